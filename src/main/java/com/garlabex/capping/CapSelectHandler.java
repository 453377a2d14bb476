package com.garlabex.capping;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.data.CapStats;
import com.garlabex.bcp.ui.CapSelectListener;

class CapSelectHandler implements CapSelectListener
{

    final CapActivity activity;

    CapSelectHandler(CapActivity capactivity)
    {
        activity = capactivity;
    }

    @Override
    public void onSelect(CapInfo capTag)
    {
        CapStats.getInstance().report(activity, capTag.id, 0);
        activity.dialog = new CapDialog(activity, capTag);
        activity.dialog.setCallback(activity.selectListener);
        activity.setLayout(activity.dialog.capView);
    }
}
