/*
 * Click handler shared by the buttons of a CapDialog, which chooses what to do from the Integer
 * tag on the clicked view. Tag 0 opens the app or its detail screen, and tag 1 is the main install
 * action. Tag 2 shows a toast, tag 3 shares the item and tag 4 starts the authorizer. The listener
 * reads and updates the dialog's activity, capItem and capView directly.
 */
package com.garlabex.capping;

import android.view.View;
import android.widget.Toast;

import com.garlabex.bcp.data.CapStats;
import com.garlabex.bcp.data.CapSync;
import com.garlabex.bcp.util.CapStrings;
import com.garlabex.bcp.util.CapUtil;

import java.io.File;

class ButtonClickListener implements View.OnClickListener
{

    final  CapDialog dialog;

    ButtonClickListener(CapDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // Every view wired to this listener needs an Integer tag; a missing tag fails when it is
        // unboxed. Tags outside 0 to 4 do nothing.
        switch((Integer) view.getTag())
        {
        default:
            break;

        case 0:
            // First tries to open the app by its name. Only when that fails does it open the
            // detail activity for the item.
            if(!CapUtil.tryOpen(dialog.activity, dialog.capItem.appName))
                CapActivity.open(dialog.activity, dialog.capItem);
            break;

        case 1:
            // The checks run in order, first installed, then downloaded, then not yet fetched. The
            // first match ends the click, so an installed app is launched even if its APK is also
            // on disk.
            if(dialog.capItem.installed)
            {
                CapUtil.launchApp(dialog.activity, dialog.capItem.packageName);
                break;
            }
            if(dialog.capItem.downloaded)
            {
                File file = CapUtil.getFile(dialog.activity, CapUtil.getDownloadFileName(dialog.capItem), dialog.capItem.id);
                CapUtil.installApk(dialog.activity, file.getAbsolutePath(), dialog.capItem.packageName);
                break;
            }
            // No local copy exists, so the download starts and the button switches to the
            // downloading label straight away.
            CapUtil.startDownload(dialog.activity, dialog.capItem);
            dialog.capView.setButtonText(CapStrings.LABEL_DOWNLOADING);
            // sourceType picks the store to update: 1 goes to the cap records and 2 to the list
            // records. Both set state 2 and then sync. Any other source only reports stats event
            // 1.
            if(dialog.capItem.sourceType == 1)
            {
                dialog.capItem.state = 2;
                CapUtil.updateCapRecord(dialog.activity, dialog.capItem);
                new CapSync().syncCapRecords(dialog.activity);
            } else
            if(dialog.capItem.sourceType == 2)
            {
                dialog.capItem.state = 2;
                CapUtil.updateListRecord(dialog.activity, dialog.capItem);
                new CapSync().syncListRecords(dialog.activity);
            } else
            {
                CapStats.getInstance().report(dialog.activity, dialog.capItem.id, 1);
            }
            break;

        case 2:
            Toast.makeText(dialog.activity, CapStrings.TOAST_PREFIX + dialog.capItem.appName + CapStrings.TOAST_SUFFIX, Toast.LENGTH_SHORT).show();
            break;

        case 3:
            // The share text is the prefix, the app name, a separator and the download URL, handed
            // to the chooser built by the dialog.
            String text = CapStrings.SHARE_PREFIX + dialog.capItem.appName + CapStrings.SHARE_SEPARATOR + dialog.capItem.downloadUrl;
            dialog.activity.startActivity(dialog.createShareIntent(text));
            break;

        case 4:
            dialog.showAuthorizer();
            break;
        }
    }
}
