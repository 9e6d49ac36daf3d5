package com.x.mvp.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.x.mvp.base.view.activity.ActivityView;
import com.xigua.wang.freebook.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A list screen: its layout holds a PtrFrameLayout (ptr_frame) around a RecyclerView
 * (recycler_view). Pull mode 0 takes no pull; any other mode refreshes on a pull and loads the
 * first page as the screen opens.
 */
public abstract class PullToRefreshRecyclerActivityView<P extends RecyclerPresenter> extends ActivityView<P> implements PtrHandler {
    private PtrFrameLayout ptrFrame;
    private RecyclerView recyclerView;
    private int page;
    private boolean loadingPage;

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract BaseRecyclerAdapter getAdapter();

    protected abstract int getPullMode();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initViews() {
        ptrFrame = findViewById(R.id.ptr_frame);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        BaseRecyclerAdapter adapter = getAdapter();
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (presenter.hasMore && !loadingPage) {
                    loadingPage = true;
                    presenter.loadPage(++page);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        ptrFrame.setPtrHandler(this);
        if (getPullMode() != 0) {
            presenter.refresh();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return getPullMode() != 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page = 0;
        presenter.refresh();
    }

    public void refreshComplete() {
        ptrFrame.refreshComplete();
    }

    /** A page has come in, or failed: the pull header closes and a next page may be asked for. */
    public void finishRefresh() {
        loadingPage = false;
        refreshComplete();
    }
}
