package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

/**
 * Null instances are rejected explicitly. A wrong type passed to injectMembers fails the cast with
 * ClassCastException.
 */
public final class TodayTaskMembersInjector implements a.a_2 {
    private final javax.a.a_2<TodayTaskPresenter> presenterProvider;

    public TodayTaskMembersInjector(javax.a.a_2<TodayTaskPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<TodayTaskActivity> create(javax.a.a_2<TodayTaskPresenter> presenterProvider) {
        return new TodayTaskMembersInjector(presenterProvider);

    }

    public void injectPresenter(TodayTaskActivity instance) {
        // This check throws regardless of whether assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(Object o) {
        injectPresenter((TodayTaskActivity) o);
    }
}
