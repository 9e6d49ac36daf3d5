package com.x.xiaoshuo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts from where no screen is at hand, on the application's context given to init.
 */
public final class ToastUtils {
    private static Context context;

    private ToastUtils() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
