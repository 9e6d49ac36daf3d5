/*
 * Shows exchange records as a vertical pull-to-refresh list, or an empty-state view when there are
 * none. showRecords and appendRecords are the entry points for data. showRecords chooses between
 * the list and the empty view, while appendRecords only adds to the adapter. The lazily built
 * ExRecordAdapter turns each entry into an ExRecordHolder, which fills its row from an
 * ExchangeRecord.Record. initViews places an app bar fragment whose back arrow closes the screen.
 */
package com.x.xiaoshuo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.user.ExchangeRecord;
import com.x.xiaoshuo.di.AppComponent;
import com.xigua.wang.freebook.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ExRecoedActivity extends PullToRefreshRecyclerActivityView<ExchangeRecordPresenter> {
    /**
     * Created on the first getAdapter call and reused afterwards, so every caller works on the
     * same item list.
     */
    ExRecordAdapter adapter;

    AppBarFragment appBar;
    /**
     * Bound to the layout's empty_view, which may start as a ViewStub; after inflation this field
     * holds the inflated view instead.
     */
    @BindView(R.id.empty_view)
    View emptyView;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, ExRecoedActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Load-more is switched off at creation, so the list grows only through appendRecords or a
        // new showRecords.
        if (adapter == null) {
            adapter = new ExRecordAdapter(getRecyclerView());
            adapter.setLoadMoreEnabled(false);
        }
        return adapter;
    }

    @Override
    protected void inject() {
        AppComponent appComponent = (AppComponent) getComponent();
        appComponent.inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lst;
    }

    /**
     * The stub is inflated on first use only; later calls find the real view and just toggle
     * visibility.
     */
    public void showEmptyState() {
        if (emptyView instanceof ViewStub) {
            inflateEmptyView();
        }
        getRecyclerView().setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * If the empty view is still an uninflated ViewStub, setting it GONE does not inflate it.
     */
    public void showContent() {
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * A null or empty list shows the empty state and leaves the adapter's old items in place. For
     * example, size 0 calls showEmptyState only, while size 3 shows the list and replaces its
     * items with those 3.
     */
    public void showRecords(List records) {
        if (records != null && records.size() > 0) {
            showContent();
            getAdapter().setItems(records);
        } else {
            showEmptyState();
        }
    }

    // Pull-down is judged on the list itself rather than on the content view
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return super.checkCanDoRefresh(frame, getRecyclerView(), header);
    }

    /**
     * Adds to the current items without touching visibility, so appending while the empty state is
     * shown keeps the list hidden.
     */
    public void appendRecords(List records) {
        getAdapter().addItems(records);
    }

    @Override
    protected int getPullMode() {
        return 1;
    }

    /**
     * Base setup runs first so the layout exists before the app bar fragment is placed into
     * appbar_container. The menu listener returns false for every item, leaving menu taps
     * unhandled here.
     */
    @Override
    protected void initViews() {
        super.initViews();
        appBar = new AppBarFragment()
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBackgroundColor(R.color.white)
                .setTitle("兑换记录")
                .setNavigationIcon(R.drawable.ic_back_black)
                .setMenu(R.menu.menu_point)
                .setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return false;
                    }
                });
        appBar.applyConfig(AppBarFragment.createConfig(1, ""));
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar)
                .commit();
    }

    /**
     * ViewStub.inflate works only once, so the field is swapped for the inflated view; the
     * instanceof check keeps a second call from inflating again.
     */
    private void inflateEmptyView() {
        if (emptyView instanceof ViewStub) {
            ((ViewStub) emptyView).setLayoutResource(R.layout.empty_ex);
            emptyView = ((ViewStub) emptyView).inflate();
        }
    }

    /**
     * Single-type adapter: every row uses item_ex_record and an ExRecordHolder.
     */
    class ExRecordAdapter extends BaseRecyclerAdapter {

        public ExRecordAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected BaseViewHolder onCreateHolder(View itemView, int type) {
            return new ExRecordHolder(itemView);
        }

        @Override
        protected void onBindHolder(BaseViewHolder h, int indexInAdapter, int indexInList, boolean isEmpty) {
            // Items are read by adapter position and handed to the holder untyped; bind casts them
            // to ExchangeRecord.Record.
            h.bind(getItems().get(indexInAdapter));
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_ex_record;
        }

        @Override
        protected int getViewType(int type) {
            return 0;
        }
    }

    class ExRecordHolder extends BaseViewHolder {

        @BindView(R.id.goodsType)
        TextView goodsType;

        @BindView(R.id.dec)
        TextView dec;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.expire)
        TextView expire;

        public ExRecordHolder(View itemView) {
            super(itemView);
        }

        public void bindRecord(ExchangeRecord.Record record) {
            // Days left: at least 1 while an expiry is set, 0 when there is none
            int day = record.expireTime / (60 * 60 * 24);
            // Example: expireTime 172800 gives 2 days. 3600 gives 0, which is raised to 1. 0 stays
            // 0, because the next check overrides the raise.
            if(day==0){
                day = 1;
            }
            if(record.expireTime ==0){
                day = 0;
            }
            // The day count goes into the goodsType view and the creation time into expire,
            // whatever the view names suggest.
            goodsType.setText(day + "");
            dec.setText(record.goodsName);
            price.setText(record.amount + "积分");
            expire.setText(record.createTime);
        }

        @Override
        public void bind(Object item) {
            // An item that is not an ExchangeRecord.Record makes this cast throw
            // ClassCastException.
            bindRecord((ExchangeRecord.Record) item);
        }
    }

}
