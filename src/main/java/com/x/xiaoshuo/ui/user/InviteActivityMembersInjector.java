/*
 * Gives an InviteActivity its presenter. injectMembers calls injectPresenter, which refuses a null
 * activity and otherwise passes the activity and presenterProvider to the shared
 * BaseActivityMembersInjector.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivityMembersInjector implements MembersInjector<InviteActivity> {
    private final Provider<InvitePresenter> presenterProvider;

    public InviteActivityMembersInjector(Provider<InvitePresenter> presenterProvider) {
        // This is an assert, so a null provider is caught here only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InviteActivity> create(Provider<InvitePresenter> presenterProvider) {
        return new InviteActivityMembersInjector(presenterProvider);
    }

    public void injectPresenter(InviteActivity instance) {
        if (instance == null) {
            // The exception is thrown before the provider is used, so nothing is partly injected.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

    @Override
    public void injectMembers(InviteActivity instance) {
        injectPresenter(instance);
    }
}
