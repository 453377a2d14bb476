/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: a popup
 * that shows an ad.
 */
package com.garlabex.bcp.ui;

import android.content.Context;
import android.widget.PopupWindow;

public class CapPopup extends PopupWindow {

    public CapPopup(Context context) {
        super(context);
    }
}
