/*
 * Stand-in for the app store's DRM client (Amazon's Kiwi). The real client is not available here;
 * this one holds only the static members PaperPlaneX calls. It checks no licence: were a check
 * asked for, it always refuses and the activity does not go on.
 */
package com.amazon.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

public final class Kiwi {

    private Kiwi() {
    }

    public static void onCreate(Activity activity, boolean checkLicense) {
        if (checkLicense) {
            activity.finish();
        }
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** Returns false: no result belongs to the stand-in. */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Returns null: the stand-in has no dialogs. */
    public static Dialog onCreateDialog(Activity activity, int id) {
        return null;
    }
}
