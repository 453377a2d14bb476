/*
 * Passes the end of a download to up to two handlers: the one given at construction and a
 * process-wide one set through setHandler. Each handler gets a Message whose Bundle holds the
 * task's tag as the int "tag". Downloader calls onFinished at once when the file already exists,
 * and otherwise when the DownloadManager run ends.
 */
package com.garlabex.capping;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.download.DownloadTask;
import com.garlabex.bcp.util.CapLogger;

/**
 * Tells its handler, and the handler set with setHandler, which download finished: the message
 * carries the task's tag as the int "tag".
 */
class DownloadListener
{

    private static Handler sharedHandler;

    private final CapInfo info;
    private final Handler handler;

    DownloadListener(Context context, CapInfo info, Handler handler)
    {
        this.info = info;
        this.handler = handler;
    }

    static void setHandler(Handler handler)
    {
        sharedHandler = handler;
    }

    void onFinished(DownloadTask task)
    {
        CapLogger.log("ad " + info.id + " downloaded " + task.getFile().getName());
        // Reads the static field once, so the comparison and the send below both use the same
        // handler even if setHandler runs in between.
        Handler shared = sharedHandler;
        // If the shared handler is this listener's own handler, the second slot becomes null, so
        // that handler gets one message and not two. Null slots are skipped.
        for(Handler target : new Handler[] {handler, shared == handler ? null : shared})
        {
            if(target != null)
            {
                Message message = target.obtainMessage();
                Bundle data = new Bundle();
                // The task's tag must be an Integer, or this cast throws.
                data.putInt("tag", ((Integer) task.getTag()).intValue());
                message.setData(data);
                target.sendMessage(message);
            }
        }
    }
}
