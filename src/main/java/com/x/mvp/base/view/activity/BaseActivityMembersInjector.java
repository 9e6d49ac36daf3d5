/*
 * Puts the Provider's presenter into an ActivityView's protected field, which this class can reach
 * because it is in the same package. Meant for use from inject, which onCreate runs before
 * attachView.
 */
package com.x.mvp.base.view.activity;

import com.x.mvp.base.presenter.BasePresenter;

import javax.inject.Provider;

public final class BaseActivityMembersInjector {
    private BaseActivityMembersInjector() {
    }

    public static <P extends BasePresenter> void injectPresenter(ActivityView<P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
