/*
 * Error half of the PointPresenter.loadPoints subscription. The emitted object is cast to
 * Throwable, and the handler hides the loading indicator but never ends a refresh.
 */
package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

/**
 * Sends getUserInfo failures to handlePointError, which shows ApiException.getMsg().
 */
final class PointErrorConsumer implements Action1 {
    private final PointPresenter presenter;

    private PointErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointPresenter presenter) {
        return new PointErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handlePointError((Throwable) o);
    }
}
