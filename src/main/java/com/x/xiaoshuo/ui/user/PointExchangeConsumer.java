package com.x.xiaoshuo.ui.user;

import com.x.service.entity.Base;

/**
 * A successful exchange response leads to the toast, the event post and a full refresh.
 */
final class PointExchangeConsumer implements rx.c.b_2 {
    private final PointPresenter presenter;

    private PointExchangeConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(PointPresenter presenter) {
        return new PointExchangeConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onExchangeSuccess((Base) o);
    }
}
