package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

/**
 * Each get() constructs a new InvitePresenter from the ServiceFacade taken from apiProvider.
 */
public final class InvitePresenterFactory implements a.a.b_2 {
    private final a.a_2<InvitePresenter> presenterLazy;
    private final javax.a.a_2<ServiceFacade> apiProvider;

    public InvitePresenterFactory(a.a_2<InvitePresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        // These asserts run only with assertions enabled, so null is not rejected otherwise.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<InvitePresenter> create(a.a_2<InvitePresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        return new InvitePresenterFactory(presenterLazy, apiProvider);
    }

    public InvitePresenter get() {
        return a.a.c_2.a(presenterLazy, new InvitePresenter(apiProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
