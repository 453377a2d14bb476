/*
 * Receives picture-ready messages for the controller and shows the floating window once every
 * item's picture is on disk. Fullscreen or floating is chosen from the controller's mode. After
 * showing, it clears the controller's busy flag.
 */
package com.garlabex.capping;

import android.os.Handler;
import android.os.Message;

import com.garlabex.bcp.util.CapLogger;
import com.garlabex.bcp.util.CapUtil;

class PictureHandler extends Handler
{

    final CapController owner;

    PictureHandler(CapController controller)
    {
        owner = controller;
    }

    private boolean allImagesExist()
    {
        boolean allExist = false;
        // The loop goes on only while each file exists, so reaching the last index proves that all
        // exist. A missing file or an empty item list returns false.
        for(int i = 0; i < owner.items.length
                && CapUtil.getFile(owner.context,
                        CapUtil.getPictureFileName(owner.items[i].pictureUrls), owner.items[i].id).exists(); i++)
        {
            if(i == owner.items.length - 1)
            {
                allExist = true;
                break;
            }
        }
        return allExist;
    }

    public void handleMessage(Message message)
    {
        int tag = message.getData().getInt("tag");
        CapLogger.log("pic tag is " + tag);
        // Messages tagged -1 are skipped. Repeated messages after showing do no harm, because both
        // show methods return early while a panel is up.
        if(tag > -1 && allImagesExist())
        {
            switch(owner.mode)
            {
            case CapManager.CAP_FULL:
                FloatingCapWindow.getInstance(owner.context).showFullscreen(owner.items);
                break;

            case CapManager.CAP_NOT_FULL:
                FloatingCapWindow.getInstance(owner.context).show(owner.items);
                break;

            default:
                break;
            }
            owner.busy = false;
        }
    }
}
