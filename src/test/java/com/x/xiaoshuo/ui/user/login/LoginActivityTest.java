/*
 * Drives sign-in from the launcher screen. A wrong code keeps the login screen up with the
 * server's toast. The code the stub server sent opens PointActivity with 0 points.
 */
package com.x.xiaoshuo.ui.user.login;

import com.x.xiaoshuo.ScreenTest;
import com.x.xiaoshuo.ui.user.PointActivity;
import com.xigua.wang.freebook.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ScreenTest {

    @Test
    public void wrongCodeStaysWithTheServersMessageAndTheRightOneSignsIn() throws Exception {
        assertTrue(screens.launch(null) instanceof LoginActivity);
        type(R.id.tel, "13800000003");
        tap(R.id.getCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(R.id.code, "wrong");
        tap(R.id.login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The stub server drops a code only when it matches, so the sent code still works below.
        assertTrue(screens.top() instanceof LoginActivity);

        type(R.id.code, server.lastSmsCode("13800000003"));
        tap(R.id.login);
        assertTrue(screens.top() instanceof PointActivity);
        assertEquals("0", text(R.id.totalPoint));
    }
}
