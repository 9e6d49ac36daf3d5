/*
 * Pages through the user's point log, twenty entries per request, for the point detail screen.
 * requestLogs subscribes on the io scheduler and delivers the result on the main thread.
 * PointLogsConsumer carries the page number into onLogsLoaded, and PointDetailErrorConsumer calls
 * handleError. refresh loads page 0 behind the loading indicator, and loadPage serves later pages.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.recycler.RecyclerPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.ServiceFacade;
import com.x.service.entity.user.PointLogs;
import com.x.xiaoshuo.utils.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PointDetailPresenter extends RecyclerPresenter<PointDetialActivity> {

    ServiceFacade api;


    PointDetailPresenter(ServiceFacade api) {
        this.api = api;
    }

    final void onLogsLoaded(int page, PointLogs rec) {
        view.hideLoading();
        if (rec != null && rec.list != null && rec.list.size() > 0) {
            // A full page of 20 means more may follow, while fewer end paging. A final page of
            // exactly 20 costs one extra, empty request.
            if (rec.list.size()==20)
                hasMore = true;
            else
                hasMore = false;
            // Page 0 swaps in a fresh list, and any later page is added after what is shown.
            if (page == 0) {
                view.showPoints(rec.list);
            } else {
                view.addPoints(rec.list);
            }
        } else {
            hasMore = false;
            // A later page that comes back empty only clears hasMore, leaving the list untouched.
            if (page == 0) {
                view.showEmpty();
            }
        }

        view.finishRefresh();
    }

    void handleError(Throwable e) {
        view.hideLoading();
        // Both indicators end on failure. An ApiException shows its message, and other errors show
        // a toast only when the network is unavailable.
        view.finishRefresh();
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    @Override
    public void loadPage(int page) {
        requestLogs(page);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void refresh() {
        view.showLoading();
        requestLogs(0);
    }

    public void requestLogs(int page) {
        addSubscription(api.getPointLogsPage(page, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(PointLogsConsumer.create(this, page), PointDetailErrorConsumer.create(this)));
    }
}
