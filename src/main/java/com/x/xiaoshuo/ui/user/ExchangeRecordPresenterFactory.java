/*
 * Produces ExchangeRecordPresenter instances for the dependency graph. Each get call builds a new
 * presenter around the service taken from apiProvider, then runs the members injector on it and
 * returns that same instance.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExchangeRecordPresenterFactory implements Factory<ExchangeRecordPresenter> {
    private final MembersInjector<ExchangeRecordPresenter> presenterMembersInjector;
    private final Provider<ServiceFacade> apiProvider;

    public ExchangeRecordPresenterFactory(MembersInjector<ExchangeRecordPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        // These checks are Java assert statements, so they run only when assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<ExchangeRecordPresenter> create(MembersInjector<ExchangeRecordPresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        return new ExchangeRecordPresenterFactory(presenterMembersInjector, apiProvider);
    }

    public ExchangeRecordPresenter get() {
        // Construction comes first, so the service is in place before any injected members are
        // set.
        return MembersInjectors.injectMembers(presenterMembersInjector, new ExchangeRecordPresenter(apiProvider.get()));
    }
}
