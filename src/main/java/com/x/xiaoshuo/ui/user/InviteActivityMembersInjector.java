package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

public final class InviteActivityMembersInjector implements a.a_2 {
    private final javax.a.a_2<InvitePresenter> presenterProvider;

    public InviteActivityMembersInjector(javax.a.a_2<InvitePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<InviteActivity> create(javax.a.a_2<InvitePresenter> presenterProvider) {
        return new InviteActivityMembersInjector(presenterProvider);
    }

    public void injectPresenter(InviteActivity instance) {
        // This check throws on null even when assertions are off, before anything is passed to
        // BaseActivityMembersInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(Object o) {
        // An argument that is not an InviteActivity throws ClassCastException before any
        // injection.
        injectPresenter((InviteActivity) o);
    }
}
