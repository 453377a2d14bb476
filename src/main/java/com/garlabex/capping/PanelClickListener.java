package com.garlabex.capping;

import android.view.View;

/**
 * The panel's close view (tagged with the panel's type) closes the window; its "more" view opens
 * the list of ads.
 */
class PanelClickListener implements View.OnClickListener
{

    final FloatingCapWindow window;

    PanelClickListener(FloatingCapWindow window)
    {
        this.window = window;
    }

    public void onClick(View view)
    {
        if(view.getTag() instanceof Integer)
            window.dismiss(((Integer) view.getTag()).intValue());
        else
            window.openMoreList();
    }
}
