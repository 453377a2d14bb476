/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: is handed
 * the entries of the "more apps" list.
 */
package com.garlabex.bcp.data;

public interface CapStateListener {

    void showItems(CapLabel[] labels);
}
