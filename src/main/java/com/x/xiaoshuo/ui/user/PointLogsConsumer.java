/*
 * Success callback for PointDetailPresenter.requestLogs that keeps the requested page number. This
 * lets onLogsLoaded replace the list for page 0 and append for later pages.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.PointLogs;

import rx.functions.Action1;

final class PointLogsConsumer implements Action1 {
    private final PointDetailPresenter presenter;
    private final int page;

    private PointLogsConsumer(PointDetailPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static Action1 create(PointDetailPresenter presenter, int page) {
        return new PointLogsConsumer(presenter, page);
    }

    @Override
    public void call(Object o) {
        presenter.onLogsLoaded(page, (PointLogs) o);
    }
}
