package com.x.xiaoshuo.ui.user;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.x.xiaoshuo.ScreenTest;
import com.x.xiaoshuo.event.EventBus;
import com.xigua.wang.freebook.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the points screen and its sub-screens against the stub server with several seeded users.
 * PointChanges collects the PointChangedEvents posted on the default greenrobot bus, and it is
 * registered only around the exchange in one test. openGoods taps a goods cell and returns the
 * dialog it opens. The static text helper reads a view inside one child of a RecyclerView.
 */
public class PointActivityTest extends ScreenTest {

    public static class PointChanges {
        final List<EventBus.PointChangedEvent> events = new ArrayList<>();

        @Subscribe
        public void onPointChanged(EventBus.PointChangedEvent event) {
            events.add(event);
        }
    }

    private Dialog openGoods(int index) {
        RecyclerView grid = view(R.id.recycler_view);
        tap(grid.getChildAt(index));
        return screens.dialog();
    }

    private static String text(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesPointsAndGoods() throws Exception {
        // After login the login screen is gone and the points screen is on top.
        assertTrue(launchAs("13800000002") instanceof PointActivity);
        assertEquals("20", text(R.id.totalPoint));
        RecyclerView grid = view(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("3", text(grid, 1, R.id.goodsType));
    }

    @Test
    public void exchangeShowsSuccessPostsTheChangeAndReloads() throws Exception {
        PointChanges subscriber = new PointChanges();
        // Registered before the exchange so its single event is counted. It is unregistered after
        // the checks so it stops collecting events from the shared default bus.
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        launchAs("13800000001");

        Dialog dialog = openGoods(0);
        assertEquals("1天免广告", ((TextView) dialog.findViewById(R.id.dec)).getText().toString());
        // The confirm tap settles before the checks, so the exchange, the event and the reload
        // have all run.
        tap(dialog.findViewById(R.id.confirm));

        assertEquals("积分兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subscriber.events.size());
        // The screen reloads from the server after the exchange. Paying for the 50-point goods
        // leaves 1950, which means 2000 before.
        assertEquals("1950", text(R.id.totalPoint));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);

        tap(R.id.exRecord);
        RecyclerView records = view(R.id.recycler_view);
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("1天免广告", text(records, 0, R.id.dec));
        assertEquals("1", text(records, 0, R.id.goodsType));
        screens.back();

        tap(R.id.pointDetial);
        RecyclerView logs = view(R.id.recycler_view);
        // Three logs, and the first row is this exchange's -50 entry.
        assertEquals(3, logs.getAdapter().getItemCount());
        assertEquals("-50积分", text(logs, 0, R.id.price));
    }

    @Test
    public void exchangeWithTooFewPointsShowsTheServersMessage() throws Exception {
        launchAs("13800000002");
        // Goods 1 costs more than this user's 20 points, so the server refuses and its message is
        // toasted.
        tap(openGoods(1).findViewById(R.id.confirm));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(R.id.totalPoint));
    }

    @Test
    public void newUserHasNoRecordsAndNoPointLogs() throws Exception {
        launchAs("13900000009");
        assertEquals("0", text(R.id.totalPoint));

        tap(R.id.exRecord);
        assertTrue(screens.top() instanceof ExRecoedActivity);
        // A user with no history sees the inflated empty view on both list screens.
        assertEquals("暂无兑换记录", text(R.id.empty_view));
        screens.back();

        tap(R.id.pointDetial);
        assertTrue(screens.top() instanceof PointDetialActivity);
        assertEquals("暂无积分明细", text(R.id.empty_view));
    }

    @Test
    public void todayTasksShowTodaysPointsAndTheUsersTasks() throws Exception {
        launchAs("13800000001");
        screens.launch(TodayTaskActivity.class.getName());

        assertEquals("今日已赚 120 积分", text(R.id.todayPoints));
        RecyclerView tasks = view(R.id.recycler_view);
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertEquals("阅读10分钟", text(tasks, 0, R.id.dec));
        assertEquals("已完成", text(tasks, 0, R.id.status));
        assertEquals("未完成", text(tasks, 1, R.id.status));
    }

    @Test
    public void aRefreshThatFailsStillClosesThePullHeader() throws Exception {
        launchAs("13800000001");
        // Each list screen in turn: stop the server, pull to refresh, and check that the header
        // still closes after the request fails.
        for (int screen : new int[]{R.id.exRecord, R.id.pointDetial}) {
            tap(screen);
            PtrFrameLayout pull = view(R.id.ptr_frame);
            server.stop();
            pull.autoRefresh();
            // The header scrolls a frame at a time, 16 ms a frame.
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                // The sleep lets the header's frame timing advance before each queued task runs.
                // The loop ends once the main looper has nothing left to run.
                SystemClock.sleep(16);
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Restarts on the same port so the app's url still works for the next screen and for
            // later tests.
            server.start(URI.create(System.getProperty("server.url")).getPort());
            assertFalse(pull.isRefreshing());
            screens.back();
        }
    }
}
