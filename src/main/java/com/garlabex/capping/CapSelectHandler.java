/*
 * Handles a pick from the label list. It reports stats event 0, builds a new CapDialog for the
 * picked item and passes on the same select listener, so picks inside the new dialog are handled
 * too. It then swaps the layout in place.
 */
package com.garlabex.capping;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.data.CapStats;
import com.garlabex.bcp.ui.CapSelectListener;

class CapSelectHandler implements CapSelectListener
{

    final CapActivity activity;

    CapSelectHandler(CapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSelect(CapInfo info)
    {
        CapStats.getInstance().report(activity, info.id, 0);
        activity.dialog = new CapDialog(activity, info);
        activity.dialog.setCallback(activity.selectListener);
        activity.setLayout(activity.dialog.capView);
    }
}
