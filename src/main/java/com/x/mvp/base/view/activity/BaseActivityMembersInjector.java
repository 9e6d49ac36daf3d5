package com.x.mvp.base.view.activity;

import com.x.mvp.base.presenter.BasePresenter;

public final class BaseActivityMembersInjector {
    private BaseActivityMembersInjector() {
    }

    public static <P extends BasePresenter> void injectPresenter(ActivityView<P> instance, javax.a.a_2<P> presenterProvider) {
        instance.presenter = presenterProvider.b();
    }
}
