package com.garlabex.capping;

import com.garlabex.bcp.util.CapStrings;

/**
 * Runs on the UI handler after a matching result: it marks the item installed and switches the
 * button to the open label.
 */
class ReadyRunnable implements Runnable
{

    final CapDialog dialog;

    ReadyRunnable(CapDialog dialog)
    {
        this.dialog = dialog;
    }

    public void run()
    {
        dialog.capItem.installed = true;
        dialog.capView.setButtonText(CapStrings.LABEL_OPEN);
    }
}
