package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

/**
 * Each get() constructs a new PointDetailPresenter from the ServiceFacade taken from apiProvider.
 */
public final class PointDetailPresenterFactory implements a.a.b_2 {
    private final a.a_2<PointDetailPresenter> presenterLazy;
    private final javax.a.a_2<ServiceFacade> apiProvider;

    public PointDetailPresenterFactory(a.a_2<PointDetailPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        // These asserts only run with assertions enabled, so a null argument is otherwise
        // accepted.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<PointDetailPresenter> create(a.a_2<PointDetailPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        return new PointDetailPresenterFactory(presenterLazy, apiProvider);
    }

    public PointDetailPresenter get() {
        return a.a.c_2.a(presenterLazy, new PointDetailPresenter(apiProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
