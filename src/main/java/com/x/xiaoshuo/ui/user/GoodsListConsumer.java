/*
 * Success callback for PointPresenter.loadGoods. It casts the emitted value to GoodsList and hands
 * it to showGoods, which also ends the refresh indicator.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.GoodsList;

import rx.functions.Action1;

final class GoodsListConsumer implements Action1 {
    private final PointPresenter presenter;

    private GoodsListConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointPresenter presenter) {
        return new GoodsListConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showGoods((GoodsList) o);
    }
}
