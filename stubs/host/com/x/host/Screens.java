// Stand-in for the Android device's activity manager, under Robolectric: keeps the stack of screens that the
// app starts and finishes, runs their lifecycles, and lets the app's pending work finish.
package com.x.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

public class Screens {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public Screens() {
        // Requests run as they are made, so their answers are waiting on the main looper when settle() idles it.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    /** Starts the screen the manifest names as launcher, or the screen of the class given. */
    public Activity launch(String screenClass) throws ClassNotFoundException {
        Intent intent = screenClass == null || screenClass.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), screenClass);
        open(intent);
        settle();
        return top();
    }

    /** The screens open, bottom first. */
    public String path() {
        StringBuilder path = new StringBuilder();
        for (java.util.Iterator<ActivityController<? extends Activity>> i = stack.descendingIterator(); i.hasNext(); ) {
            path.append(path.length() == 0 ? "" : " > ").append(i.next().get().getClass().getSimpleName());
        }
        return path.toString();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The dialog open over the top screen, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Back: closes the open dialog, else the top screen. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** Runs what the app has posted, opening the screens it started and closing those it finished. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
            } else if (!stack.isEmpty() && top().isFinishing()) {
                close();
            } else {
                return;
            }
        }
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            previous.pause();
        }
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(screen, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no screen " + intent.getComponent(), e);
        }
        if (previous != null) {
            previous.stop();
        }
    }

    private void close() {
        ActivityController<? extends Activity> closing = stack.pop();
        closing.pause();
        if (!stack.isEmpty()) {
            stack.peek().restart().resume();
        }
        closing.stop().destroy();
    }
}
