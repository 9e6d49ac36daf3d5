/*
 * Starts one StubServer for each test class and points the app at it through the server.url
 * property, which App reads in onCreate. Subclasses drive screens through Screens. view and text
 * look up ids on the top screen, type sets text directly, and tap clicks and then settles, so
 * posted work finishes before the next assertion. launchAs signs a number in through the real
 * login screen.
 */
package com.x.xiaoshuo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.x.host.Screens;
import com.x.stubserver.StubServer;
import com.x.xiaoshuo.ui.user.login.LoginActivity;
import com.xigua.wang.freebook.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Paths;

import static org.junit.Assert.assertTrue;

/**
 * The app under Robolectric against the stub server, one server a test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static StubServer server;
    protected final Screens screens = new Screens();

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(Paths.get("stubs/seed.json"));
        // Has to be set before the app starts, because App.onCreate reads server.url when it
        // builds the client.
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the app at its launcher and signs in on the login screen that it opens. */
    protected Activity launchAs(String tel) throws Exception {
        assertTrue(screens.launch(null) instanceof LoginActivity);
        type(R.id.tel, tel);
        tap(R.id.getCode);
        // The tap on getCode has settled by now, so the stub server has already recorded the code
        // for this number.
        type(R.id.code, server.lastSmsCode(tel));
        tap(R.id.login);
        // The screen left on top once login has finished the login screen.
        return screens.top();
    }

    protected <T extends View> T view(int id) {
        return screens.top().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void tap(View view) {
        view.performClick();
        screens.settle();
    }

    protected void tap(int id) {
        tap(view(id));
    }
}
