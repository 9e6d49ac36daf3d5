/*
 * Shows the user's point total and a two-column grid of goods that can be exchanged for points.
 * Tapping a goods cell hands that item to the presenter's showExchangeDialog. The exRecord and
 * pointDetial views open the exchange record and point detail screens. showGoods and showUser fill
 * the grid and the total. initViews places the app bar and, when the presenter reports no user,
 * starts LoginActivity on top of this screen. A pull-to-refresh gesture is ended as soon as it
 * begins.
 */
package com.x.xiaoshuo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.UserInfo;
import com.x.xiaoshuo.di.AppComponent;
import com.x.xiaoshuo.ui.user.login.LoginActivity;
import com.xigua.wang.freebook.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class PointActivity extends PullToRefreshRecyclerActivityView<PointPresenter> {
    /**
     * Built on the first getAdapter call; the item click listener is attached only then, so every
     * click goes through this one instance.
     */
    PointAdapter adapter;
    @BindView(R.id.totalPoint)
    TextView totalPoint;
    AppBarFragment appBar;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, PointActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two cells per row.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PointAdapter(getRecyclerView());
            adapter.setLoadMoreEnabled(false);
            // The clicked item is cast to GoodsList.Goods and passed on; any other item type would
            // throw ClassCastException.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View root, Object item, int index) {
                    presenter.showExchangeDialog((GoodsList.Goods) item);
                }
            });
        }
        return adapter;
    }

    /**
     * A null GoodsList or a null list clears the grid with a fresh empty list instead of keeping
     * stale goods.
     */
    public void showGoods(GoodsList goodsList) {
        if (goodsList != null && goodsList.list != null) {
            getAdapter().setItems(goodsList.list);
        } else {
            getAdapter().setItems(new ArrayList<GoodsList.Goods>());
        }
    }

    /**
     * A null user leaves the previous total on screen. The points value is cast to int before it
     * becomes text.
     */
    void showUser(UserInfo.User user) {
        if (user != null) {
            totalPoint.setText((int) user.points + "");
        }
    }

    @Override
    protected void inject() {
        AppComponent appComponent = (AppComponent) getComponent();
        appComponent.inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point;
    }

    /**
     * Ids other than exRecord and pointDetial are ignored.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exRecord:
                ExRecoedActivity.start(this);
                break;
            case R.id.pointDetial:
                PointDetialActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    class PointAdapter extends BaseRecyclerAdapter {

        public PointAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected BaseViewHolder onCreateHolder(View itemView, int type) {
            return new PointHolder(itemView);
        }

        @Override
        protected void onBindHolder(BaseViewHolder h, int indexInAdapter, int indexInList, boolean isEmpty) {
            // Items are read by adapter position; bind casts them to GoodsList.Goods.
            h.bind(getItems().get(indexInAdapter));
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_point_goods;
        }

        @Override
        protected int getViewType(int type) {
            return 0;
        }
    }

    class PointHolder extends BaseViewHolder {
        @BindView(R.id.goodsType)
        TextView goodsType;
        @BindView(R.id.dec)
        TextView dec;
        @BindView(R.id.price)
        TextView price;

        public PointHolder(View itemView) {
            super(itemView);
        }

        public void bindGoods(GoodsList.Goods goods) {
            // Validity in days, shown as at least 1
            int day = (int) (goods.time / (60 * 60 * 24));
            // Example: time 259200 gives 3. 43200 gives 0, which is shown as 1. Unlike the
            // exchange record rows, a time of 0 also shows 1.
            if(day==0){
                day = 1;
            }
            // The day count lands in goodsType and the goods name in dec.
            goodsType.setText(day + "");
            dec.setText(goods.goodsName);
            price.setText(goods.price + "积分");

        }


        @Override
        public void bind(Object item) {
            bindGoods((GoodsList.Goods) item);
        }
    }

    @Override
    protected int getPullMode() {
        return 0;
    }

    @Override
    protected void initViews() {
        // super.initViews runs first so the container view exists before the fragment transaction.
        // The menu listener returns false, leaving menu taps unhandled here.
        super.initViews();
        appBar = new AppBarFragment()
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBackgroundColor(R.color.white)
                .setTitle("我的积分")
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

        // LoginActivity is started without finishing this screen, which stays in the back stack
        // beneath the login screen.
        if (!presenter.hasUser()) {
            LoginActivity.start(this);
        }

    }

    /**
     * The base handling runs, then the refresh is closed at once, so a pull-down ends immediately;
     * any reload must come from the base class call.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
        refreshComplete();
    }
}
