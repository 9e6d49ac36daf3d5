/*
 * Loads the user's exchange records twenty at a time and feeds them to the list screen.
 * requestRecords runs the service call on the io scheduler and delivers the result on the main
 * thread. There, ExchangeRecordConsumer hands the requested page to onRecordLoaded, and
 * ExchangeRecordErrorConsumer hands failures to handleError. refresh fetches page 0 behind the
 * loading indicator, and loadPage fetches later pages.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.recycler.RecyclerPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.ServiceFacade;
import com.x.service.entity.user.ExchangeRecord;
import com.x.xiaoshuo.utils.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ExchangeRecordPresenter extends RecyclerPresenter<ExRecoedActivity> {

    ServiceFacade api;

    ExchangeRecordPresenter(ServiceFacade api) {
        this.api = api;
    }

    final void onRecordLoaded(int page, ExchangeRecord rec) {
        view.hideLoading();
        if (rec != null && rec.list != null && rec.list.size() > 0) {
            // Exactly 20 items means more may follow, while fewer mark the last page. If the
            // last page holds exactly 20, the next request returns empty and clears hasMore.
            if (rec.list.size()==20)
                hasMore = true;
            else
                hasMore = false;
            // Page 0 replaces whatever the list showed, while later pages append to it.
            if (page == 0) {
                view.showRecords(rec.list);
            } else {
                view.appendRecords(rec.list);
            }
        } else {
            hasMore = false;
            // An empty later page leaves the list as it is; only an empty page 0 shows the empty
            // state.
            if (page == 0) {
                view.showEmptyState();
            }
        }

        view.finishRefresh();
    }

    void handleError(Throwable e) {
        view.hideLoading();
        view.finishRefresh();
        // An ApiException shows its own message. Other errors show a toast only when the network
        // is unavailable, and otherwise pass silently.
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    @Override
    public void loadPage(int page) {
        requestRecords(page);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void refresh() {
        view.showLoading();
        requestRecords(0);
    }

    public void requestRecords(int page) {
        addSubscription(api.getExchangeRecords(page, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ExchangeRecordConsumer.create(this, page), ExchangeRecordErrorConsumer.create(this)));
    }
}
