// Stand-in for the Android device's screen and touch: runs the app under Robolectric, prints what the top
// screen shows and takes "tap <id or text>", "type <id> <text>", "back" and "open <screen class>" (a screen that
// the rest of the app would open) from standard input.
package com.x.host;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Console {
    private final Screens screens = new Screens();
    private int toastsShown;

    /** Arguments: the screen's class name (the manifest's launcher when absent). */
    public static void main(String[] args) {
        System.setProperty("console.screen", args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(Console.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        screens.launch(System.getProperty("console.screen"));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                if (words[0].equals("back")) {
                    screens.back();
                } else if (words[0].equals("tap") && words.length > 1) {
                    tap(find(line.trim().substring(4).trim()));
                } else if (words[0].equals("type") && words.length > 2) {
                    ((TextView) find(words[1])).setText(words[2]);
                } else if (words[0].equals("open") && words.length > 1) {
                    screens.launch(words[1]);
                } else {
                    System.out.println("? tap <id or text> | type <id> <text> | back | open <screen class>");
                    continue;
                }
            } catch (IllegalArgumentException | ClassNotFoundException e) {
                System.out.println("? " + e.getMessage());
                continue;
            }
            screens.settle();
            print();
        }
    }

    private View root() {
        Dialog dialog = screens.dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : screens.top().getWindow().getDecorView();
    }

    private View find(String idOrText) {
        View view = find(root(), idOrText);
        if (view == null) {
            throw new IllegalArgumentException("nothing on screen is " + idOrText);
        }
        return view;
    }

    private static View find(View view, String idOrText) {
        // Only the visibility flag is checked here, not position or size. A view scrolled off
        // screen, or laid out with no area, can still be found and tapped, which a finger on a
        // device could not reach.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (idOrText.equals(idName(view))
                || view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest one around it that takes taps (a list's cell, a dialog's item). */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            // performClick runs the click listener even when the view is disabled, whereas a touch
            // on a device does not click a disabled view.
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("nothing takes a tap there");
    }

    private void print() {
        Activity top = screens.top();
        System.out.println("== " + (top == null ? "(no screen)" : screens.path()));
        if (top != null) {
            print(top.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = screens.dialog();
        if (dialog != null) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.flush();
    }

    private static void print(View view, String indent) {
        // Under the host a web view is laid out with no area; its page is shown all the same.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof WebView) && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView) {
            System.out.println(indent + (id == null ? "" : "[" + id + "] ") + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println(indent + "(web page) " + ((WebView) view).getUrl());
        } else if (id != null && view.isClickable()) {
            System.out.println(indent + "[" + id + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
