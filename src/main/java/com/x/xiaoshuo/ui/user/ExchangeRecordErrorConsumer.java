/*
 * Error callback for ExchangeRecordPresenter.requestRecords. It casts the emitted object to
 * Throwable and passes it to handleError, which ends both the loading and refresh indicators.
 */
package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

final class ExchangeRecordErrorConsumer implements Action1 {
    private final ExchangeRecordPresenter presenter;

    private ExchangeRecordErrorConsumer(ExchangeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ExchangeRecordPresenter presenter) {
        return new ExchangeRecordErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
