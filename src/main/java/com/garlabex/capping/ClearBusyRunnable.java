/*
 * Clears the controller's busy flag. LoadPicturesThread posts this as a 10-second fallback.
 */
package com.garlabex.capping;

class ClearBusyRunnable implements Runnable
{

    final LoadPicturesThread owner;

    ClearBusyRunnable(LoadPicturesThread owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.owner.busy = false;
    }
}
