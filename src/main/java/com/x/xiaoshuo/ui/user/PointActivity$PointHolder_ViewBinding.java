/*
 * Fills a PointHolder's three text fields from its item view and clears them on unbind. Each id
 * must exist and be a TextView, or construction throws. Unbind throws if called a second time,
 * because target is already null by then.
 */
package com.x.xiaoshuo.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xigua.wang.freebook.R;

public class PointActivity$PointHolder_ViewBinding<T extends PointActivity.PointHolder> implements Unbinder {
    protected T target;

    public PointActivity$PointHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goodsType, "field 'goodsType'", TextView.class);
        target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goodsType = null;
        target.dec = null;
        target.price = null;

        this.target = null;
    }
}
