package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

/**
 * Each get() constructs a new TodayTaskPresenter from the ServiceFacade taken from apiProvider.
 */
public final class TodayTaskPresenterFactory implements a.a.b_2 {
    private final a.a_2<TodayTaskPresenter> presenterLazy;
    private final javax.a.a_2<ServiceFacade> apiProvider;

    public TodayTaskPresenterFactory(a.a_2<TodayTaskPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        // Java asserts run only when assertions are enabled, so a null argument otherwise gets
        // through here unchecked.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<TodayTaskPresenter> create(a.a_2<TodayTaskPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        return new TodayTaskPresenterFactory(presenterLazy, apiProvider);
    }

    public TodayTaskPresenter get() {
        return a.a.c_2.a(presenterLazy, new TodayTaskPresenter(apiProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
