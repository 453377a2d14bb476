/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: is told
 * which ad of a list was chosen.
 */
package com.garlabex.bcp.ui;

import com.garlabex.bcp.data.CapInfo;

public interface CapSelectListener {

    void onSelect(CapInfo info);
}
