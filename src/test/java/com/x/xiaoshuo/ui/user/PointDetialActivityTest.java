/*
 * Checks that the list opened by R.id.pointDetial loads point logs in pages. A second client signs
 * in as the same number and makes 23 exchanges. Scrolling to the end of the first 20 rows loads
 * the other 5.
 */
package com.x.xiaoshuo.ui.user;

import android.support.v7.widget.RecyclerView;

import com.x.service.api.ServiceClient;
import com.x.xiaoshuo.ScreenTest;
import com.xigua.wang.freebook.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class PointDetialActivityTest extends ScreenTest {

    @Test
    public void logsComeTwentyAPageAndTheNextPageLoadsAtTheEnd() throws Exception {
        // 23 exchanges and the seed's 2 logs: a full page of 20, then 5.
        ServiceClient elsewhere = new ServiceClient(RuntimeEnvironment.getApplication(), System.getProperty("server.url"));
        elsewhere.sendSMSCode("13800000001", 1).toBlocking().single();
        // The code comes from the stub server's record for the number, so this client is signed in
        // as the user the screen is launched as.
        elsewhere.loginByTelCode("13800000001", server.lastSmsCode("13800000001")).toBlocking().single();
        for (int i = 0; i < 23; i++) {
            elsewhere.exchange("g1").toBlocking().single();
        }

        launchAs("13800000001");
        tap(R.id.pointDetial);
        RecyclerView logs = view(R.id.recycler_view);
        assertEquals(20, logs.getAdapter().getItemCount());

        logs.scrollToPosition(19);
        screens.settle();
        assertEquals(25, logs.getAdapter().getItemCount());
        logs.scrollToPosition(24);
        screens.settle();
        // The second page holds fewer than 20 rows, and the test expects no further rows after
        // reaching its end.
        assertEquals(25, logs.getAdapter().getItemCount());
    }
}
