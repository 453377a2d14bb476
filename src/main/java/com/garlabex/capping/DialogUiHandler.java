package com.garlabex.capping;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garlabex.bcp.ui.CapImageLoader;
import com.garlabex.bcp.util.CapStrings;
import com.garlabex.bcp.util.CapUtil;

/**
 * A CapDialog's handler on the main thread: runs what is posted, and shows the icon (tag -1) and
 * each screenshot (tag 0 on) as its download arrives.
 */
class DialogUiHandler extends Handler
{

    final CapDialog dialog;

    DialogUiHandler(CapDialog dialog)
    {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    public void handleMessage(Message message)
    {
        int tag = message.getData().getInt("tag");
        String name = tag < 0 ? CapStrings.ICON_FILE : tag + CapStrings.SCREENSHOT_FILE;
        Bitmap bitmap = CapImageLoader.loadBitmap(dialog.activity,
                CapUtil.getFile(dialog.activity, name, dialog.capItem.id).getAbsolutePath());
        if(bitmap == null)
            return;
        if(tag < 0)
            dialog.capView.setIcon(bitmap);
        else
            dialog.capView.setScreenshot(tag, bitmap);
    }
}
