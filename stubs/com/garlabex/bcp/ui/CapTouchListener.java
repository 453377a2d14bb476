/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: is told of
 * each touch on a panel's ad.
 */
package com.garlabex.bcp.ui;

import android.view.MotionEvent;

public interface CapTouchListener {

    boolean onPanelTouch(MotionEvent event, int type, int position);
}
