/*
 * Error callback for PointDetailPresenter.requestLogs. The emitted object is cast to Throwable and
 * given to handleError, which ends both the loading and refresh indicators.
 */
package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

final class PointDetailErrorConsumer implements Action1 {
    private final PointDetailPresenter presenter;

    private PointDetailErrorConsumer(PointDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointDetailPresenter presenter) {
        return new PointDetailErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
