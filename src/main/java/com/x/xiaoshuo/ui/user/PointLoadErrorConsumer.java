package com.x.xiaoshuo.ui.user;

/**
 * Sends getGoodsList failures to handlePointError, which shows ApiException.getMessage().
 */
final class PointLoadErrorConsumer implements rx.c.b_2 {
    private final PointPresenter presenter;

    private PointLoadErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(PointPresenter presenter) {
        return new PointLoadErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handlePointError((Throwable) o);
    }
}
