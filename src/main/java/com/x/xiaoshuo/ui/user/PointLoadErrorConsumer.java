package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

/**
 * Sends getGoodsList failures to handlePointError, which shows ApiException.getMessage().
 */
final class PointLoadErrorConsumer implements Action1 {
    private final PointPresenter presenter;

    private PointLoadErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointPresenter presenter) {
        return new PointLoadErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handlePointError((Throwable) o);
    }
}
