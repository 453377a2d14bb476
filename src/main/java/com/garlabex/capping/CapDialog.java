/*
 * Detail screen for one CapInfo, built on a CapLayout. The constructor starts downloads for the
 * icon and screenshots, fills in the view and sets the button label from the app's current install
 * or download state. It then posts the authorizer to start 400 ms later. Button clicks go to
 * ButtonClickListener, and results from CapAuthorizer come back through onResult. UI changes are
 * posted to uiHandler.
 */
package com.garlabex.capping;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.garlabex.bcp.data.CapAuthorizer;
import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.data.CapLabel;
import com.garlabex.bcp.data.CapStateListener;
import com.garlabex.bcp.download.DownloadManager;
import com.garlabex.bcp.download.DownloadTask;
import com.garlabex.bcp.util.CapStrings;
import com.garlabex.bcp.util.CapUtil;
import com.garlabex.bcp.ui.CapLayout;
import com.garlabex.bcp.ui.CapSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CapDialog implements CapStateListener, CappingCallback
{

    /**
     * Number of screenshots found in the item, used both to start their downloads and to size the
     * view's screenshot area; it stays 0 when none are listed.
     */
    private int blockCount;
    Activity activity;
    public CapLayout capView;
    CapInfo capItem;

    public CapDialog(Activity activity, CapInfo capItem)
    {
        this.activity = activity;
        this.capItem = capItem;
        capView = new CapLayout(activity);
        // buildButtons must run before bindView, because it sets blockCount, which bindView passes
        // to the view as the screenshot count.
        buildButtons(capItem);
        bindView();
        // The handler fields are declared at the bottom but initialized before this constructor
        // body runs, so they are already non-null here.
        uiHandler.postDelayed(new ShowDialogRunnable(this), 400L);
        // The picture handler is passed to DownloadListener through a static setter, so this
        // replaces the handler of any dialog built earlier.
        DownloadListener.setHandler(pictureHandler);
        InstallNotifier.register(this);
        checkState();
    }

    Intent createShareIntent(String text)
    {
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that receives
        // the share text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Mobile Solution");
        return Intent.createChooser(intent, CapStrings.SHARE_TITLE);
    }

    private void buildButtons(CapInfo info)
    {
        DownloadListener listener = new DownloadListener(activity, info, uiHandler);
        DownloadTask iconTask = new DownloadTask(info.iconUrl, CapUtil.getFile(activity, CapStrings.ICON_FILE, info.id), 0);
        // The icon download gets tag -1 and screenshots get tags 0, 1, 2 and so on, so the
        // listener can tell which image finished.
        iconTask.setTag(-1);
        Downloader.start(activity, iconTask, listener);
        // The screenshot URLs come from one string split on ";". If the split returns null,
        // blockCount stays 0 and no screenshot download starts.
        String screenshotUrls[] = CapUtil.split(info.screenshotUrls, ";");
        if(screenshotUrls != null)
            blockCount = screenshotUrls.length;
        for(int i = 0; i < blockCount; i++)
        {
            // The screenshot file name is the index followed by the shared suffix, e.g. "0" plus
            // SCREENSHOT_FILE for the first, stored under the item's id.
            DownloadTask screenshotTask = new DownloadTask(screenshotUrls[i], CapUtil.getFile(activity, i + CapStrings.SCREENSHOT_FILE, info.id), 0);
            screenshotTask.setTag(i);
            Downloader.start(activity, screenshotTask, listener);
        }

    }

    private void checkState()
    {
        // Label priority runs installed, then downloaded file present, then a running task, then a
        // paused task. If none match, the label is left as the layout set it.
        if(CapUtil.isInstalled(activity, capItem.packageName))
        {
            capItem.installed = true;
            capView.setButtonText(CapStrings.LABEL_OPEN);
            return;
        }
        if(CapUtil.getFile(activity, CapUtil.getDownloadFileName(capItem), capItem.id).exists())
        {
            capItem.downloaded = true;
            capView.setButtonText(CapStrings.LABEL_INSTALL);
            return;
        }
        if(DownloadManager.getInstance() != null)
        {
            for(DownloadTask task : DownloadManager.getInstance().getTasks())
            {
                // A task is matched to this item by comparing its file name with the expected
                // download file name; tasks without a file are skipped.
                if(task.getFile() != null && task.getFile().getName().equals(CapUtil.getDownloadFileName(capItem)))
                {
                    if(task.getState() == DownloadTask.STATE_RUNNING)
                    {
                        capItem.downloading = true;
                        capView.setButtonText(CapStrings.LABEL_DOWNLOADING);
                        return;
                    }
                    if(task.getState() == DownloadTask.STATE_PAUSED)
                    {
                        capView.setButtonText(CapStrings.LABEL_PAUSED);
                        return;
                    }
                }
            }
        }
    }

    final void showAuthorizer()
    {
        // The dialog registers itself as the callback, so a result reaches onResult, which checks
        // that the id matches.
        CapAuthorizer authorizer = new CapAuthorizer(activity);
        authorizer.setInfo(capItem);
        authorizer.setCallback(this);
        capView.startAuthorize();
    }

    private void bindView()
    {
        capView.setTitle(capItem.title);
        capView.setSummary(capItem.summary);
        capView.setAppName(capItem.appName);
        capView.setSize(capItem.size);
        capView.setVersion(capItem.version);
        capView.setScreenshotCount(blockCount);
        capView.setCategory(capItem.category);
        capView.setDescription(capItem.description);
        capView.setRating((float) capItem.rating);
        capView.setDownloadCount(new Random().nextInt(100000) + 200000);
        capView.setButtonListener(clickListener);
    }

    public void show()
    {
        // Requires the activity to be a CapActivity, because the cast fails for any other
        // activity.
        activity.setContentView(capView);
        ((CapActivity)activity).setLayout(capView);
    }

    @Override
    public void onResult(CapInfo info)
    {
        // Results for other items are ignored. A match is posted to the UI thread, where
        // ReadyRunnable marks the item installed and relabels the button.
        if(info.id == capItem.id)
            uiHandler.post(new ReadyRunnable(this));
    }

    public void setCallback(CapSelectListener listener)
    {
        capView.setSelectListener(listener);
    }

    @Override
    public void showItems(CapLabel labels[])
    {
        List list = new ArrayList();
        for(CapLabel label : labels)
            list.add(CapUtil.toListItem(label));

        // If there are no labels, the view's current list stays unchanged. Otherwise the labels
        // replace it and the list redraws.
        if(capView == null || list == null || list.size() == 0)
        {
        } else
        {
            capView.setLabels(list);
            capView.refreshList();
        }
    }

    public boolean isReady()
    {
        return capView.isReady();
    }

    private Handler pictureHandler = new DialogPictureHandler(this);
    private Handler uiHandler = new DialogUiHandler(this);
    private View.OnClickListener clickListener = new ButtonClickListener(this);

}
