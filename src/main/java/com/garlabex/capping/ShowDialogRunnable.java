package com.garlabex.capping;

class ShowDialogRunnable implements Runnable
{

    final CapDialog dialog;

    ShowDialogRunnable(CapDialog capdialog)
    {
        dialog = capdialog;
    }

    public void run()
    {
        dialog.showAuthorizer();
    }
}
