package com.x.xiaoshuo.ui.user;

final class ExchangeRecordErrorConsumer implements rx.c.b_2 {
    private final ExchangeRecordPresenter presenter;

    private ExchangeRecordErrorConsumer(ExchangeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(ExchangeRecordPresenter presenter) {
        return new ExchangeRecordErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Throwable, or the cast throws ClassCastException.
        presenter.handleError((Throwable) o);
    }
}
