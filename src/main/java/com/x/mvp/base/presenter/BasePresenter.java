package com.x.mvp.base.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen's logic. The screen attaches itself as view, starts it on each onStart and detaches it
 * when destroyed, which ends the requests still running.
 */
public class BasePresenter<V> {
    protected V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void start() {
    }
}
