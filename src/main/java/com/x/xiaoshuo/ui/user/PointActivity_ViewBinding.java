/*
 * Connects PointActivity's totalPoint text view and its two navigation views. Both exRecord and
 * pointDetial send their clicks to onClick with the clicked view, which switches on the id. A
 * missing id makes construction throw. The clickable views are kept in fields so unbind can remove
 * their listeners. Unbind also clears totalPoint and throws if called twice.
 */
package com.x.xiaoshuo.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xigua.wang.freebook.R;

public class PointActivity_ViewBinding<T extends PointActivity> implements Unbinder {
    protected T target;

    private View viewExRecord;
    private View viewPointDetial;

    public PointActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.totalPoint = Utils.findRequiredViewAsType(source, R.id.totalPoint, "field 'totalPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exRecord, "method 'onClick'");
        viewExRecord = view;
        // Debounced listener: a click that arrives before the main thread has handled the previous
        // one is dropped, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pointDetial, "method 'onClick'");
        viewPointDetial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.totalPoint = null;

        viewExRecord.setOnClickListener(null);
        viewExRecord = null;
        viewPointDetial.setOnClickListener(null);
        viewPointDetial = null;

        this.target = null;
    }
}
