/*
 * Wires PointActivity to its presenter. injectMembers delegates to injectPresenter, which passes
 * the activity and presenterProvider on to the shared BaseActivityMembersInjector.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Null instances are rejected explicitly.
 */
public final class PointActivityMembersInjector implements MembersInjector<PointActivity> {
    private final Provider<PointPresenter> presenterProvider;

    public PointActivityMembersInjector(Provider<PointPresenter> presenterProvider) {
        // The provider check is an assert and runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same result as the constructor.
     */
    public static MembersInjector<PointActivity> create(Provider<PointPresenter> presenterProvider) {
        return new PointActivityMembersInjector(presenterProvider);

    }

    public void injectPresenter(PointActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on rather than a presenter, so no presenter is created
            // in this class.
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(PointActivity instance) {
        injectPresenter(instance);
    }
}
