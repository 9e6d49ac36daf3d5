/*
 * Builds PointPresenter for injection. get takes the service from apiProvider, passes it to a new
 * presenter, and returns that presenter after presenterMembersInjector has run on it.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PointPresenterFactory implements Factory<PointPresenter> {
    private final MembersInjector<PointPresenter> presenterMembersInjector;
    private final Provider<ServiceFacade> apiProvider;

    public PointPresenterFactory(MembersInjector<PointPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        // Assert-based checks, active only when assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<PointPresenter> create(MembersInjector<PointPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        return new PointPresenterFactory(presenterMembersInjector, apiProvider);
    }

    public PointPresenter get() {
        // A new presenter is made on each call, and no instance is cached here.
        return MembersInjectors.injectMembers(presenterMembersInjector, new PointPresenter(apiProvider.get()));
    }
}
