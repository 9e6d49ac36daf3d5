/*
 * Lists the user's point logs in a pull-to-refresh recycler screen. The presenter fills the screen
 * through three calls: showPoints replaces the items and hides the empty view, addPoints appends
 * items, and showEmpty shows the empty view in place of the list. inject() hands the screen to
 * AppComponent, which sets its presenter. The empty view starts as a ViewStub and is inflated with
 * the empty_point layout the first time it has to be shown.
 */
package com.x.xiaoshuo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.user.PointLogs;
import com.x.xiaoshuo.di.AppComponent;
import com.xigua.wang.freebook.R;

import java.util.List;

/**
 * The user's point logs, 20 a page with load-more, or an empty view when there are none.
 */
public class PointDetialActivity extends PullToRefreshRecyclerActivityView<PointDetailPresenter> {
    PointLogAdapter adapter;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, PointDetialActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Created on the first call and then reused, so the base class, showPoints and addPoints
        // all work on the same adapter.
        if (adapter == null) {
            adapter = new PointLogAdapter(getRecyclerView());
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

    @Override
    protected int getPullMode() {
        return 1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        AppBarFragment appBar = new AppBarFragment()
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBackgroundColor(R.color.white)
                .setTitle("积分明细")
                .setNavigationIcon(R.drawable.ic_back_black);
        // Puts into appbar_container a white bar with a back arrow, and a tap on that arrow
        // finishes this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commit();
    }

    public void showPoints(List<PointLogs.PointLog> logs) {
        // Hides the empty view first, so a screen that was showing it earlier shows the logs
        // again.
        setEmpty(false);
        getAdapter().setItems(logs);
    }

    public void addPoints(List<PointLogs.PointLog> logs) {
        getAdapter().addItems(logs);
    }

    public void showEmpty() {
        setEmpty(true);
    }

    private void setEmpty(boolean empty) {
        View emptyView = findViewById(R.id.empty_view);
        // Inflates only when the view is being shown. When hiding, a stub that was never inflated
        // just gets GONE, and a ViewStub does not inflate on GONE.
        if (empty && emptyView instanceof ViewStub) {
            ((ViewStub) emptyView).setLayoutResource(R.layout.empty_point);
            // setLayoutResource has to come before inflate, because inflate reads the layout at
            // that moment.
            emptyView = ((ViewStub) emptyView).inflate();
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The list and the empty view always take opposite visibility.
        getRecyclerView().setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    class PointLogAdapter extends BaseRecyclerAdapter {

        PointLogAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected BaseViewHolder onCreateHolder(View itemView, int type) {
            return new PointLogHolder(itemView);
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_point_log;
        }
    }

    static class PointLogHolder extends BaseViewHolder {
        final TextView dec;
        final TextView price;
        final TextView expire;

        PointLogHolder(View itemView) {
            super(itemView);
            dec = itemView.findViewById(R.id.dec);
            price = itemView.findViewById(R.id.price);
            expire = itemView.findViewById(R.id.expire);
        }

        @Override
        public void bind(Object item) {
            PointLogs.PointLog log = (PointLogs.PointLog) item;
            dec.setText(log.desc);
            // Only positive values get an explicit plus, since negatives already carry their
            // minus. For example, 50 gives "+50积分", -120 gives "-120积分" and 0 gives "0积分".
            price.setText((log.points > 0 ? "+" : "") + log.points + "积分");
            // The expire view shows the log's createTime.
            expire.setText(log.createTime);
        }
    }
}
