/*
 * Success callback for PointPresenter.exchangeGoods. It casts the response to Base and calls
 * onExchangeSuccess, which shows a toast, posts a point-change event and reloads points and goods.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class PointExchangeConsumer implements Action1 {
    private final PointPresenter presenter;

    private PointExchangeConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointPresenter presenter) {
        return new PointExchangeConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onExchangeSuccess((Base) o);
    }
}
