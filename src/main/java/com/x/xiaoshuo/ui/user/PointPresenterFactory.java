package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

/**
 * Each get() constructs a new PointPresenter from the ServiceFacade taken from apiProvider.
 */
public final class PointPresenterFactory implements a.a.b_2 {
    private final a.a_2<PointPresenter> presenterLazy;
    private final javax.a.a_2<ServiceFacade> apiProvider;

    public PointPresenterFactory(a.a_2<PointPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        // These asserts run only with assertions enabled, so null is not rejected otherwise.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<PointPresenter> create(a.a_2<PointPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        return new PointPresenterFactory(presenterLazy, apiProvider);
    }

    public PointPresenter get() {
        return a.a.c_2.a(presenterLazy, new PointPresenter(apiProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
