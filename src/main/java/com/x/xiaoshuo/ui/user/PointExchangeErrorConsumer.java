package com.x.xiaoshuo.ui.user;

/**
 * Sends exchange failures to handleError, which shows ApiException.getMessage().
 */
final class PointExchangeErrorConsumer implements rx.c.b_2 {
    private final PointPresenter presenter;

    private PointExchangeErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(PointPresenter presenter) {
        return new PointExchangeErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
