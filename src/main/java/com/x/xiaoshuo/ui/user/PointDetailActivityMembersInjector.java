package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

/**
 * Null instances are rejected explicitly, and any other type fails the cast in injectMembers with
 * ClassCastException.
 */
public final class PointDetailActivityMembersInjector implements a.a_2 {
    private final javax.a.a_2<PointDetailPresenter> presenterProvider;

    public PointDetailActivityMembersInjector(javax.a.a_2<PointDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<PointDetialActivity> create(javax.a.a_2<PointDetailPresenter> presenterProvider) {
        return new PointDetailActivityMembersInjector(presenterProvider);
    }

    public void injectPresenter(PointDetialActivity instance) {
        // This check throws whether or not assertions are enabled, unlike the constructor check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(Object o) {
        injectPresenter((PointDetialActivity) o);
    }
}
