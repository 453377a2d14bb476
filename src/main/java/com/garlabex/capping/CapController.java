package com.garlabex.capping;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garlabex.bcp.data.CapInfo;

import java.io.File;

/**
 * Loads the app's ads and their pictures, then has PictureHandler show them. One controller per
 * application; it also listens for installed packages for InstallNotifier.
 */
public class CapController
{

    static File pictureFile;
    private static CapController instance;

    final Context context;
    final PictureHandler handler;
    boolean busy;
    CapInfo items[];
    int mode;

    private CapController(Context context)
    {
        this.context = context;
        handler = new PictureHandler(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(new InstallNotifier(), filter);
    }

    public static synchronized CapController getInstance(Context context)
    {
        Context app = context.getApplicationContext();
        if(instance == null || instance.context != app)
            instance = new CapController(app);
        return instance;
    }

    /** mode 0 shows the ads full screen, 1 in the floating window; ignored while a load runs. */
    public void show(int mode)
    {
        if(busy)
            return;
        this.mode = mode;
        new LoadPicturesThread(this, 0).start();
    }
}
