/*
 * Signs a user in and opens the invite screen. It then checks the counts shown, that the wx button
 * and an entry on the share board both toast success, and that the rule button opens the in-app
 * browser with the rule page's url.
 */
package com.x.xiaoshuo.ui.user;

import android.app.AlertDialog;
import android.content.Intent;

import com.x.mvp.appbrowser.AppBrowserActivity;
import com.x.xiaoshuo.ScreenTest;
import com.xigua.wang.freebook.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteActivityTest extends ScreenTest {

    @Test
    public void showsInviteCountsSharesTheInviteLinkAndOpensTheRule() throws Exception {
        launchAs("13800000001");
        screens.launch(InviteActivity.class.getName());
        assertEquals("邀请 2 人", text(R.id.inviteCount));
        assertEquals("登录 1 人", text(R.id.loginCount));
        assertEquals("已赚 100 积分", text(R.id.point));

        tap(R.id.wx);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        tap(R.id.inviteBtn);
        // The invite button opens a list dialog with five share targets.
        AlertDialog board = (AlertDialog) screens.dialog();
        assertEquals(5, board.getListView().getCount());
        // Cleared so the toast checked next can only come from the board item, not from the
        // earlier wx share.
        ShadowToast.reset();
        // Clicks the entry at position 1.
        board.getListView().performItemClick(null, 1, 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        tap(R.id.rule);
        assertTrue(screens.top() instanceof AppBrowserActivity);
        Intent intent = screens.top().getIntent();
        assertEquals("http://app.example/Reg/rule.html", intent.getStringExtra("url"));
    }
}
