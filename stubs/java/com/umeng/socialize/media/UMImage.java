// Stand-in for the share SDK's image (the SDK is not served): keeps the drawable it is made from.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
