/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: it would
 * report an ad's views and clicks to the ad server; this one only logs them.
 */
package com.garlabex.bcp.data;

import android.content.Context;

import com.garlabex.bcp.util.CapLogger;

public class CapStats {

    private static final CapStats INSTANCE = new CapStats();

    public static CapStats getInstance() {
        return INSTANCE;
    }

    public void report(Context context, int id, int action) {
        CapLogger.log("report ad " + id + " action " + action);
    }
}
