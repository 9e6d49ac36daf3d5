/*
 * Binds the activity's emptyView to the empty_view id as a plain View, so it may be a ViewStub,
 * and clears it on unbind. A missing id throws, and unbinding twice throws.
 */
package com.x.xiaoshuo.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xigua.wang.freebook.R;

public class ExRecoedActivity_ViewBinding<T extends ExRecoedActivity> implements Unbinder {
    protected T target;

    public ExRecoedActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.emptyView = null;

        this.target = null;
    }
}
