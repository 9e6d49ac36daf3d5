/*
 * Wires an ExRecordHolder's four text fields to views found inside the holder's item view, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view is not a
 * TextView, so the item layout must contain all four. Unbind may run only once: a second call
 * finds target already null and throws.
 */
package com.x.xiaoshuo.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xigua.wang.freebook.R;

public class ExRecoedActivity$ExRecordHolder_ViewBinding<T extends ExRecoedActivity.ExRecordHolder> implements Unbinder {
    protected T target;

    public ExRecoedActivity$ExRecordHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goodsType, "field 'goodsType'", TextView.class);
        target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.expire = Utils.findRequiredViewAsType(source, R.id.expire, "field 'expire'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goodsType = null;
        target.dec = null;
        target.price = null;
        target.expire = null;

        this.target = null;
    }
}
