package com.x.xiaoshuo.ui.user;

import com.x.service.api.ServiceFacade;

/**
 * Each get() constructs a new ExchangeRecordPresenter from the ServiceFacade taken from
 * apiProvider.
 */
public final class ExchangeRecordPresenterFactory implements a.a.b_2 {
    private final a.a_2<ExchangeRecordPresenter> presenterLazy;
    private final javax.a.a_2<ServiceFacade> apiProvider;

    public ExchangeRecordPresenterFactory(a.a_2<ExchangeRecordPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        // These asserts only run with assertions enabled, so a null argument is not rejected
        // otherwise.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<ExchangeRecordPresenter> create(a.a_2<ExchangeRecordPresenter> presenterLazy, javax.a.a_2<ServiceFacade> apiProvider) {
        return new ExchangeRecordPresenterFactory(presenterLazy, apiProvider);
    }

    public ExchangeRecordPresenter get() {
        return a.a.c_2.a(presenterLazy, new ExchangeRecordPresenter(apiProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
