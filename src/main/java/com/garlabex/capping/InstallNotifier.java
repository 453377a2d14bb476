package com.garlabex.capping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlabex.bcp.data.CapDatabase;
import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.util.CapUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered callbacks when the package of one of the app's ads gets installed.
 * CapController registers it for the added-package broadcast.
 */
class InstallNotifier extends BroadcastReceiver
{

    private static final List<CappingCallback> callbacks = new CopyOnWriteArrayList<CappingCallback>();

    static void register(CappingCallback callback)
    {
        callbacks.add(callback);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String packageName = intent.getData().getSchemeSpecificPart();
        for(CapInfo info : CapDatabase.getInstance(context).query(CapUtil.getRequestKey(context), 0))
        {
            if(packageName.equals(info.packageName))
            {
                for(CappingCallback callback : callbacks)
                    callback.onResult(info);
            }
        }
    }
}
