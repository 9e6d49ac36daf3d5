/*
 * Adapts an RxJava success callback for ExchangeRecordPresenter. Each instance remembers the page
 * number its request asked for, and passes that page with the cast ExchangeRecord response to
 * onRecordLoaded.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.ExchangeRecord;

import rx.functions.Action1;

final class ExchangeRecordConsumer implements Action1 {
    private final ExchangeRecordPresenter presenter;
    private final int page;

    private ExchangeRecordConsumer(ExchangeRecordPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(ExchangeRecordPresenter presenter, int page) {
        return new ExchangeRecordConsumer(presenter, page);
    }

    @Override
    public void call(Object o) {
        presenter.onRecordLoaded(page, (ExchangeRecord) o);
    }
}
