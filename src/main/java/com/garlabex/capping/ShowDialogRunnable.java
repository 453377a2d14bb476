/*
 * Runs 400 ms after a CapDialog is built and starts its authorizer.
 */
package com.garlabex.capping;

class ShowDialogRunnable implements Runnable
{

    final CapDialog dialog;

    ShowDialogRunnable(CapDialog dialog)
    {
        this.dialog = dialog;
    }

    public void run()
    {
        dialog.showAuthorizer();
    }
}
