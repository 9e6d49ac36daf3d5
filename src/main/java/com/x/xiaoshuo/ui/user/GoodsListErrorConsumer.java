/*
 * Adapts an Rx error callback to PointPresenter.handleGoodsError by casting the untyped value it
 * receives to Throwable.
 */
package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

/**
 * Sends getGoodsList failures to handleGoodsError, which shows ApiException.getMessage().
 */
final class GoodsListErrorConsumer implements Action1 {
    private final PointPresenter presenter;

    private GoodsListErrorConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returned as a raw Action1 so it fits an untyped subscribe error slot.
     */
    public static Action1 create(PointPresenter presenter) {
        return new GoodsListErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleGoodsError((Throwable) o);
    }
}
