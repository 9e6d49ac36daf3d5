/*
 * Provides TodayTaskPresenter instances. get constructs one around the service from apiProvider
 * and runs presenterMembersInjector on it before returning it, so each call makes a new presenter.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayTaskPresenterFactory implements Factory<TodayTaskPresenter> {
    private final MembersInjector<TodayTaskPresenter> presenterMembersInjector;
    private final Provider<ServiceFacade> apiProvider;

    public TodayTaskPresenterFactory(MembersInjector<TodayTaskPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        // Both null checks use assert, so they take effect only with assertions enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<TodayTaskPresenter> create(MembersInjector<TodayTaskPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        return new TodayTaskPresenterFactory(presenterMembersInjector, apiProvider);
    }

    public TodayTaskPresenter get() {
        // Injection follows construction, so injected members are set after the constructor has
        // received the service.
        return MembersInjectors.injectMembers(presenterMembersInjector, new TodayTaskPresenter(apiProvider.get()));
    }
}
