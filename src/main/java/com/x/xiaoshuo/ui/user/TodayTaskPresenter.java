/*
 * Loads the points earned today and the task list for TodayTaskActivity as two independent
 * requests, both started by refresh. Each request is subscribed on the io scheduler and delivers
 * on the main thread. Each success path updates its own part of the screen. A failure of either
 * request goes to handleError, which ends the loading state and the pull header and may show a
 * toast.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.recycler.RecyclerPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.ServiceFacade;
import com.x.service.entity.user.PointsToday;
import com.x.service.entity.user.TaskList;
import com.x.xiaoshuo.utils.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the points earned today and the user's tasks, in one page.
 */
class TodayTaskPresenter extends RecyclerPresenter<TodayTaskActivity> {

    ServiceFacade api;

    TodayTaskPresenter(ServiceFacade api) {
        this.api = api;
    }

    void showPointsToday(PointsToday pointsToday) {
        view.showPointsToday(pointsToday.points);
    }

    void showTasks(TaskList taskList) {
        // Loading and the pull header end here, when the task list arrives. The points request
        // does not touch either one.
        view.hideLoading();
        view.showTasks(taskList.list);
        view.finishRefresh();
    }

    void handleError(Throwable e) {
        view.hideLoading();
        view.finishRefresh();
        // Server errors toast their message. Other failures toast only when no network is
        // connected, and otherwise nothing is shown.
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    @Override
    public void loadPage(int page) {
    }

    @Override
    public void refresh() {
        view.showLoading();
        addSubscription(api.getPointsToday()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showPointsToday, this::handleError));
        addSubscription(api.getTaskList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showTasks, this::handleError));
    }
}
