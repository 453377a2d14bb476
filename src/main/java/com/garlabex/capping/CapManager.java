/*
 * Entry point that stores settings through CapUtil and starts the floating display through
 * CapController. getInstance creates the one manager lazily on first use. showCaping accepts
 * CAP_FULL or CAP_NOT_FULL; the dialog mode, 2, is ignored here.
 */
package com.garlabex.capping;

import android.content.Context;

import com.garlabex.bcp.util.CapUtil;

public class CapManager {

    public static final int CAP_FULL = 0;
    public static final int CAP_NOT_FULL = 1;
    protected static final int CP_DIALOG  = 2;
    private static CapManager instance = null ;

    public static CapManager getInstance()
    {
        if ( instance == null )
            instance = new CapManager();
        return instance;
    }

    public void setLChId(Context context, String chId){
        CapUtil.setChannelId(context, chId);
    }
    
    public void setLKey(Context context, String key){
    	CapUtil.setKey(context, key);
    }
 
    /**
     * Moves the floating window and stores the position, so later shows reuse it instead of
     * centring.
     */
    public void setPosition(Context context, int x, int y){
        FloatingCapWindow.getInstance(context).moveTo(x, y);
    }

    public void showCaping(Context context, int mode){
        // the dialog mode is not shown from here
        if (mode != CP_DIALOG)
            CapController.getInstance(context).show(mode);
    }
}
