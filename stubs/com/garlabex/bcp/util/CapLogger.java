/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: the
 * client's log.
 */
package com.garlabex.bcp.util;

import android.util.Log;

public final class CapLogger {

    private CapLogger() {
    }

    public static void log(String message) {
        Log.d("Capping", message);
    }
}
