package com.x.xiaoshuo.ui.user;

/**
 * Sends getUserInfo failures to handleExchangeError, which shows ApiException.getMsg().
 */
final class PointErrorConsumer implements rx.c.b_2 {
    private final PointPresenter presenter;

    private PointErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(PointPresenter presenter) {
        return new PointErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleExchangeError((Throwable) o);
    }
}
