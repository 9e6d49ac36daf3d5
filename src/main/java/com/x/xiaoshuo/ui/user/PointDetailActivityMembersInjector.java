/*
 * Injects PointDetialActivity with a presenter drawn from presenterProvider. injectMembers only
 * forwards to injectPresenter, and the work is left to the shared BaseActivityMembersInjector.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Null instances are rejected explicitly.
 */
public final class PointDetailActivityMembersInjector implements MembersInjector<PointDetialActivity> {
    private final Provider<PointDetailPresenter> presenterProvider;

    public PointDetailActivityMembersInjector(Provider<PointDetailPresenter> presenterProvider) {
        // Checked by assert, so only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static MembersInjector<PointDetialActivity> create(Provider<PointDetailPresenter> presenterProvider) {
        return new PointDetailActivityMembersInjector(presenterProvider);
    }

    public void injectPresenter(PointDetialActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Receives the provider rather than a presenter, so no presenter is created in this
            // class.
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(PointDetialActivity instance) {
        injectPresenter(instance);
    }
}
