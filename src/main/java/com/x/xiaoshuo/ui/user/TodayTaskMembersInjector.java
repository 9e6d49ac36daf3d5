/*
 * Supplies a TodayTaskActivity with its presenter. injectMembers goes through injectPresenter,
 * which hands the activity and presenterProvider to the shared BaseActivityMembersInjector.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Null instances are rejected explicitly.
 */
public final class TodayTaskMembersInjector implements MembersInjector<TodayTaskActivity> {
    private final Provider<TodayTaskPresenter> presenterProvider;

    public TodayTaskMembersInjector(Provider<TodayTaskPresenter> presenterProvider) {
        // This assert runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that simply calls the constructor.
     */
    public static MembersInjector<TodayTaskActivity> create(Provider<TodayTaskPresenter> presenterProvider) {
        return new TodayTaskMembersInjector(presenterProvider);

    }

    public void injectPresenter(TodayTaskActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Only the provider is passed on, and no presenter is obtained in this class.
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(TodayTaskActivity instance) {
        injectPresenter(instance);
    }
}
