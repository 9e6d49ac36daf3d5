/*
 * Shows today's earned points in a header text and the user's tasks in a pull-to-refresh list with
 * load-more turned off. TodayTaskPresenter fills the header through showPointsToday and the list
 * through showTasks, each fed by its own request. inject() hands the screen to AppComponent, which
 * sets that presenter. The adapter is made on first use and then reused.
 */
package com.x.xiaoshuo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.user.MyTask;
import com.x.xiaoshuo.di.AppComponent;
import com.xigua.wang.freebook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's points above the list of the user's tasks.
 */
public class TodayTaskActivity extends PullToRefreshRecyclerActivityView<TodayTaskPresenter> {
    TaskAdapter adapter;
    TextView todayPoints;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, TodayTaskActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TaskAdapter(getRecyclerView());
            // Load-more stays off because the presenter's loadPage does nothing. The whole task
            // list comes from refresh.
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
        return R.layout.activity_today_task;
    }

    @Override
    protected int getPullMode() {
        return 1;
    }

    @Override
    protected void initViews() {
        // Looked up before super.initViews, so the field is set before any of the base set-up
        // runs.
        todayPoints = findViewById(R.id.todayPoints);
        super.initViews();
        AppBarFragment appBar = new AppBarFragment()
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBackgroundColor(R.color.white)
                .setTitle("今日任务")
                .setNavigationIcon(R.drawable.ic_back_black);
        // Puts into appbar_container a white bar with a back arrow, and a tap on that arrow
        // finishes this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commit();
    }

    void showPointsToday(int points) {
        // A value of 120 is shown as "今日已赚 120 积分".
        todayPoints.setText("今日已赚 " + points + " 积分");
    }

    void showTasks(List<MyTask.Task> tasks) {
        // A null list is turned into an empty one, so the adapter never receives null and any
        // earlier rows are cleared.
        getAdapter().setItems(tasks != null ? tasks : new ArrayList<MyTask.Task>());
    }

    class TaskAdapter extends BaseRecyclerAdapter {

        TaskAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected BaseViewHolder onCreateHolder(View itemView, int type) {
            return new TaskHolder(itemView);
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_task;
        }
    }

    static class TaskHolder extends BaseViewHolder {
        final TextView dec;
        final TextView price;
        final TextView status;

        TaskHolder(View itemView) {
            super(itemView);
            dec = itemView.findViewById(R.id.dec);
            price = itemView.findViewById(R.id.price);
            status = itemView.findViewById(R.id.status);
        }

        @Override
        public void bind(Object item) {
            MyTask.Task task = (MyTask.Task) item;
            dec.setText(task.taskName);
            // The plus is added whatever the value, so 10 gives "+10积分" and 0 gives "+0积分".
            price.setText("+" + task.points + "积分");
            // done true shows 已完成, and false shows 未完成.
            status.setText(task.done ? "已完成" : "未完成");
        }
    }
}
