package com.garlabex.capping;

class ClearBusyRunnable implements Runnable
{

    final LoadPicturesThread owner;

    ClearBusyRunnable(LoadPicturesThread loadpicturesthread)
    {
        owner = loadpicturesthread;
    }

    public void run()
    {
        owner.owner.busy = false;
    }
}
