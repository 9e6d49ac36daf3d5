package com.x.mvp.base.recycler;

import com.x.mvp.base.presenter.BasePresenter;

/**
 * The logic of a list screen: refresh loads the first page, loadPage a further one while hasMore.
 */
public abstract class RecyclerPresenter<V> extends BasePresenter<V> {
    protected boolean hasMore;

    public abstract void loadPage(int page);

    public abstract void refresh();
}
