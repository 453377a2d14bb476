/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: finds the
 * other ads of the inventory for the "more apps" list of an ad's page.
 */
package com.garlabex.bcp.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garlabex.bcp.util.CapUtil;

import java.util.ArrayList;
import java.util.List;

public class CapAuthorizer {

    private final Context context;
    private CapInfo info;

    public CapAuthorizer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setInfo(CapInfo info) {
        this.info = info;
    }

    /** Hands the inventory's ads other than this one to the listener, on the main thread. */
    public void setCallback(CapStateListener listener) {
        List<CapLabel> labels = new ArrayList<>();
        for (CapInfo other : CapDatabase.getInstance(context).query(CapUtil.getRequestKey(context), 0)) {
            if (info == null || other.id != info.id) {
                labels.add(new CapLabel(other));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.showItems(labels.toArray(new CapLabel[0])));
    }
}
