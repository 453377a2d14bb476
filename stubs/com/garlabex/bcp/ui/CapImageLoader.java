/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: reads a
 * downloaded picture.
 */
package com.garlabex.bcp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CapImageLoader {

    private CapImageLoader() {
    }

    /** Null when the file is missing or no picture. */
    public static Bitmap loadBitmap(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }
}
