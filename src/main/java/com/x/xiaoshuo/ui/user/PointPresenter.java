/*
 * Runs the points screen: it shows the user's points and the goods they can be exchanged for, and
 * performs exchanges. refresh, called from start, fires two independent requests on the io
 * scheduler with results on the main thread. User info goes to showUserInfo or handlePointError,
 * and the goods list goes to showGoods or handleGoodsError. Confirming in the reused dialog calls
 * exchangeGoods. A successful exchange posts a point-change event and refreshes both requests.
 */
package com.x.xiaoshuo.ui.user;

import com.x.mvp.base.recycler.RecyclerPresenter;
import com.x.service.api.ServiceFacade;
import com.x.service.api.ApiException;
import com.x.service.entity.Base;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.UserInfo;
import com.x.xiaoshuo.event.EventBus;
import com.x.xiaoshuo.ui.dialog.ExchangeDialog;
import com.x.xiaoshuo.utils.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PointPresenter extends RecyclerPresenter<PointActivity> {

    ServiceFacade api;
    /**
     * Created on first use by showExchangeDialog and reused afterwards, so its listener is
     * attached once.
     */
    ExchangeDialog exchangeDialog;

    PointPresenter(ServiceFacade api) {
        this.api = api;
    }

    void onExchangeSuccess(Base base) {
        view.hideLoading();
        view.showToast("积分兑换成功");

        // After the change is posted to the event bus, refresh reloads both points and goods, and
        // its goods request shows the loading indicator again.
        EventBus.post(new EventBus.PointChangedEvent(1));
        refresh();
    }

    void showGoods(GoodsList goods) {
        view.hideLoading();
        view.showGoods(goods);
        // Only the goods request ends the refresh indicator, here or in handleGoodsError. The
        // points response never calls finishRefresh.
        view.finishRefresh();
    }

    void showUserInfo(UserInfo userInfo) {
        view.hideLoading();
        view.showUser(userInfo.user);
    }

    void handleExchangeError(Throwable e) {
        view.hideLoading();
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    /**
     * Receives goods-list failures through GoodsListErrorConsumer.
     */
    void handleGoodsError(Throwable e) {
        view.hideLoading();
        view.finishRefresh();
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    final void handlePointError(Throwable e) {
        view.hideLoading();
        if (e instanceof ApiException) {
            view.showToast(((ApiException) e).getMsg());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    /**
     * Does nothing, because loadGoods fetches the goods as one list.
     */
    @Override
    public void loadPage(int page) {

    }

    public void exchangeGoods(GoodsList.Goods goods) {
        // goodsId is read right away, so goods must not be null; onConfirm filters out nulls
        // before calling here.
        view.showLoading();
        // Exchange failures go to handleExchangeError through PointExchangeErrorConsumer.
        addSubscription(api.exchange(goods.goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(PointExchangeConsumer.create(this), PointExchangeErrorConsumer.create(this)));
    }

    public void showExchangeDialog(GoodsList.Goods goods) {
        if (exchangeDialog == null) {
            exchangeDialog = new ExchangeDialog(view);
            exchangeDialog.setListener(new ExchangeDialog.ExchangeDialogListener() {
                @Override
                public boolean onConfirm(GoodsList.Goods goods) {
                    // A confirm without goods starts no exchange.
                    if (goods != null)
                        exchangeGoods(goods);
                    return false;
                }

                @Override
                public boolean onCancel() {
                    return false;
                }
            });
        }

        exchangeDialog.show(goods);
    }

    @Override
    public void start() {
        super.start();
        refresh();
    }

    @Override
    public void refresh() {
        // The two requests are independent, so either can finish first; loadPoints shows no
        // loading indicator of its own.
        loadPoints();
        loadGoods();
    }

    public boolean hasUser() {
        // Reads the user the service already holds; no request is made.
        return api.getUser() != null;
    }


    public void loadPoints() {
        addSubscription(api.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UserInfoConsumer.create(this), PointErrorConsumer.create(this)));
    }

    public void loadGoods() {
        // This indicator can be hidden early, because showUserInfo and handlePointError also call
        // hideLoading and the points response may arrive first.
        view.showLoading();
        addSubscription(api.getGoodsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(GoodsListConsumer.create(this), GoodsListErrorConsumer.create(this)));
    }
}
