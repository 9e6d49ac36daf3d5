package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

/**
 * Null instances are rejected explicitly. A wrong type passed to injectMembers fails the cast with
 * ClassCastException.
 */
public final class PointActivityMembersInjector implements a.a_2 {
    private final javax.a.a_2<PointPresenter> presenterProvider;

    public PointActivityMembersInjector(javax.a.a_2<PointPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<PointActivity> create(javax.a.a_2<PointPresenter> presenterProvider) {
        return new PointActivityMembersInjector(presenterProvider);

    }

    public void injectPresenter(PointActivity instance) {
        // This check throws regardless of whether assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(Object o) {
        injectPresenter((PointActivity) o);
    }
}
