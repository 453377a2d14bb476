/*
 * Works in one of two modes chosen by the boolean extra "more_list". With it, the activity fills a
 * CapLayout with the labels that CapAuthorizer hands back and shows them as a list. Without it, it
 * rebuilds a CapInfo from the EXTRA_INFO string and shows it in a CapDialog. One CapSelectHandler
 * takes the selections in both modes. open starts the dialog mode, so a CapInfo must come back
 * whole from serialize followed by deserialize.
 */
package com.garlabex.capping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlabex.bcp.data.CapAuthorizer;
import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.data.CapLabel;
import com.garlabex.bcp.data.CapStateListener;
import com.garlabex.bcp.ui.CapLayout;
import com.garlabex.bcp.ui.CapSelectListener;
import com.garlabex.bcp.util.CapStrings;
import com.garlabex.bcp.util.CapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the page of the ad in its extra, or, started with "more_list", the list of the app's ads.
 */
public class CapActivity extends Activity
{

    CapDialog dialog;
    CapSelectListener selectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        selectListener = new CapSelectHandler(this);
        // The list mode returns early, so dialog stays null for the whole life of a list-mode
        // activity.
        if(getIntent().getBooleanExtra("more_list", false))
        {
            final CapLayout layout = new CapLayout(this);
            layout.setSelectListener(selectListener);
            setLayout(layout);
            new CapAuthorizer(this).setCallback(new CapStateListener() {
                // Turns each label into a list item, keeping their order, then gives the whole
                // list to the layout and refreshes it so the rows appear.
                public void showItems(CapLabel labels[])
                {
                    List list = new ArrayList();
                    for(CapLabel label : labels)
                        list.add(CapUtil.toListItem(label));
                    layout.setLabels(list);
                    layout.refreshList();
                }
            });
            return;
        }
        dialog = new CapDialog(this, CapInfo.deserialize(getIntent().getStringExtra(CapStrings.EXTRA_INFO)));
        dialog.setCallback(selectListener);
        dialog.show();
    }

    void setLayout(CapLayout layout)
    {
        setContentView(layout);
    }

    /**
     * Puts in no "more_list" extra, so the default of false selects the dialog mode.
     */
    static void open(Activity activity, CapInfo info)
    {
        Intent intent = new Intent(activity, CapActivity.class);
        intent.putExtra(CapStrings.EXTRA_INFO, info.serialize());
        activity.startActivity(intent);
    }
}
