package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.ExchangeRecord;

/**
 * Keeps the page it was created for, so each response is applied as that page whatever order
 * responses arrive in.
 */
final class ExchangeRecordConsumer implements rx.c.b_2 {
    private final ExchangeRecordPresenter presenter;
    private final int page;

    private ExchangeRecordConsumer(ExchangeRecordPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static rx.c.b_2 create(ExchangeRecordPresenter presenter, int page) {
        return new ExchangeRecordConsumer(presenter, page);
    }

    @Override
    public void call(Object o) {
        // A value that is not an ExchangeRecord throws ClassCastException.
        presenter.onRecordLoaded(page, (ExchangeRecord) o);
    }
}
