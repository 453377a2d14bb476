package com.garlabex.capping;

import android.content.Context;

import com.garlabex.bcp.download.DownloadManager;
import com.garlabex.bcp.download.DownloadTask;

/**
 * Starts a download and tells the listener when its file is there; a file already there is not
 * fetched again.
 */
final class Downloader
{

    private Downloader()
    {
    }

    static void start(Context context, final DownloadTask task, final DownloadListener listener)
    {
        if(task.getFile().exists())
        {
            listener.onFinished(task);
            return;
        }
        DownloadManager.init(context);
        DownloadManager.getInstance().start(task, new Runnable() {
            public void run()
            {
                listener.onFinished(task);
            }
        });
    }
}
