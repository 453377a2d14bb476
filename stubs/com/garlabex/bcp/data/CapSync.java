/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: it would
 * send the stored ad records to the ad server; this one only logs them.
 */
package com.garlabex.bcp.data;

import android.content.Context;

import com.garlabex.bcp.util.CapLogger;
import com.garlabex.bcp.util.CapUtil;

public class CapSync {

    public void syncCapRecords(Context context) {
        CapLogger.log("sync cap records " + CapUtil.records(context, CapUtil.CAP_RECORDS).getAll().keySet());
    }

    public void syncListRecords(Context context) {
        CapLogger.log("sync list records " + CapUtil.records(context, CapUtil.LIST_RECORDS).getAll().keySet());
    }
}
