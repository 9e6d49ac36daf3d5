/*
 * Supplies PointDetailPresenter to the dependency graph. Every get builds a new presenter from the
 * service that apiProvider returns, then applies presenterMembersInjector and hands back the
 * injected instance.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PointDetailPresenterFactory implements Factory<PointDetailPresenter> {
    private final MembersInjector<PointDetailPresenter> presenterMembersInjector;
    private final Provider<ServiceFacade> apiProvider;

    public PointDetailPresenterFactory(MembersInjector<PointDetailPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        // Both checks are assert statements, so null arguments are caught here only when
        // assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<PointDetailPresenter> create(MembersInjector<PointDetailPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        return new PointDetailPresenterFactory(presenterMembersInjector, apiProvider);
    }

    public PointDetailPresenter get() {
        // The members injector sees a fully constructed presenter, with the service already set.
        return MembersInjectors.injectMembers(presenterMembersInjector, new PointDetailPresenter(apiProvider.get()));
    }
}
