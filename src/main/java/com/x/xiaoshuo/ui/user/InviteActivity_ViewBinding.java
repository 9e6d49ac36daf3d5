/*
 * Connects InviteActivity's three counters and seven clickable views to the activity. Six share
 * views call onClick with the clicked view, and the rule view calls gotoSignRule. Every lookup is
 * required, so the layout must contain all ten ids or construction throws. Each clickable view is
 * kept in a field so unbind can detach its listener and drop the reference. Unbind also clears the
 * activity's fields and may run only once.
 */
package com.x.xiaoshuo.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xigua.wang.freebook.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only for unbind, which removes the listeners attached in the constructor.
     */
    private View viewWx;
    private View viewWxPyq;
    private View viewQq;
    private View viewQqZone;
    private View viewWb;
    private View viewInviteBtn;
    private View viewRule;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public InviteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.inviteCount = Utils.findRequiredViewAsType(source, R.id.inviteCount, "field 'inviteCount'", TextView.class);
        target.loginCount = Utils.findRequiredViewAsType(source, R.id.loginCount, "field 'loginCount'", TextView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wx, "method 'onClick'");
        viewWx = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxPyq, "method 'onClick'");
        viewWxPyq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqZone, "method 'onClick'");
        viewQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wb, "method 'onClick'");
        viewWb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteBtn, "method 'onClick'");
        viewInviteBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rule view uses the no-argument handler, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.rule, "method 'gotoSignRule'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSignRule();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of quietly clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inviteCount = null;
        target.loginCount = null;
        target.point = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through them.
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewWxPyq.setOnClickListener(null);
        viewWxPyq = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewQqZone.setOnClickListener(null);
        viewQqZone = null;
        viewWb.setOnClickListener(null);
        viewWb = null;
        viewInviteBtn.setOnClickListener(null);
        viewInviteBtn = null;
        viewRule.setOnClickListener(null);
        viewRule = null;

        this.target = null;
    }
}
