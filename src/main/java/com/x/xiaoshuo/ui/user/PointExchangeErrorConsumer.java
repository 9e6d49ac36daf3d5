/*
 * Error half of the subscription that PointPresenter.exchangeGoods builds. The object is cast to
 * Throwable, and the handler hides the loading indicator without touching the refresh indicator.
 */
package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

/**
 * Sends exchange failures to handleExchangeError, which shows ApiException.getMessage().
 */
final class PointExchangeErrorConsumer implements Action1 {
    private final PointPresenter presenter;

    private PointExchangeErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointPresenter presenter) {
        return new PointExchangeErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleExchangeError((Throwable) o);
    }
}
