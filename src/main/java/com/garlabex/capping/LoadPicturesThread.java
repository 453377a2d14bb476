/*
 * Background thread that loads the stored ad items and makes sure each one's picture is on disk.
 * It marks the controller busy and schedules a reset after 10 seconds, so the flag clears even if
 * no picture ever arrives. Each item from the database is tagged as source 1 and saved. If its
 * picture already exists, messageWhat goes to the controller's handler. Otherwise every picture
 * URL is downloaded with a listener posting to that same handler. The handler can show the window
 * only once all pictures exist.
 */
package com.garlabex.capping;

import com.garlabex.bcp.data.CapDatabase;
import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.download.DownloadManager;
import com.garlabex.bcp.download.DownloadTask;
import com.garlabex.bcp.util.CapLogger;
import com.garlabex.bcp.util.CapUtil;

class LoadPicturesThread extends Thread
{

    final int messageWhat;
    final CapController owner;

    LoadPicturesThread(CapController controller, int what)
    {
        owner = controller;
        messageWhat = what;
    }

    public void run()
    {
        super.run();
        owner.busy = true;
        // Fallback: if no picture message ever clears busy, ClearBusyRunnable clears it after 10
        // 000 ms.
        owner.handler.postDelayed(new ClearBusyRunnable(this), 10000L);
        DownloadManager.init(owner.context);
        String key = CapUtil.getRequestKey(owner.context);
        CapInfo infos[] = CapDatabase.getInstance(owner.context).query(key, 0);
        if(infos != null && infos.length > 0)
        {
            CapLogger.log("adbody size is " + infos.length);
            // Items are published to the controller before any picture is checked, because the
            // handler reads owner.items to check that all images are present.
            owner.items = infos;
            for(CapInfo info : infos)
            {
                // Source 1 later makes ButtonClickListener update and sync the cap records for
                // this item.
                info.sourceType = 1;
                CapUtil.saveRecord(owner.context, info);
                // The file is stored in a static field on CapController, so it ends up as the last
                // item's picture after the loop.
                CapController.pictureFile = CapUtil.getFile(owner.context, CapUtil.getPictureFileName(info.pictureUrls), info.id);
                if(CapController.pictureFile.exists())
                {
                    // Sent with no data, the message's "tag" reads as 0 in PictureHandler, so it
                    // counts as a picture event and is not rejected.
                    owner.handler.sendEmptyMessage(messageWhat);
                } else
                {
                    String urls[] = CapUtil.split(info.pictureUrls, ";");
                    if(urls != null && urls.length >= 1)
                    {
                        for(int n = 0; n < urls.length; n++)
                        {
                            DownloadTask task = new DownloadTask(urls[n], CapUtil.getFile(owner.context, CapUtil.getPictureFileName(urls[n]), info.id), 0);
                            // Tag 0 marks a picture download, as opposed to -1, which
                            // PictureHandler ignores.
                            task.setTag(0);
                            DownloadListener listener = new DownloadListener(owner.context, info, owner.handler);
                            Downloader.start(owner.context, task, listener);
                        }

                    }
                }
            }

        }
    }
}
