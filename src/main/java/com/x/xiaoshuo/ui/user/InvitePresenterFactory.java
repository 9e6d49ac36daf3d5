/*
 * Creates InvitePresenter objects on demand. get asks apiProvider for the service, constructs a
 * fresh presenter with it, and passes the presenter through the members injector before returning
 * it.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitePresenterFactory implements Factory<InvitePresenter> {
    private final MembersInjector<InvitePresenter> presenterMembersInjector;
    private final Provider<ServiceFacade> apiProvider;

    public InvitePresenterFactory(MembersInjector<InvitePresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        // As assert statements, these null checks are skipped unless assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<InvitePresenter> create(MembersInjector<InvitePresenter> presenterMembersInjector, Provider<ServiceFacade> apiProvider) {
        return new InvitePresenterFactory(presenterMembersInjector, apiProvider);
    }

    public InvitePresenter get() {
        return MembersInjectors.injectMembers(presenterMembersInjector, new InvitePresenter(apiProvider.get()));
    }
}
