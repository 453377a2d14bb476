/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: an entry
 * of the "more apps" list.
 */
package com.garlabex.bcp.data;

public class CapLabel {

    public final CapInfo info;

    public CapLabel(CapInfo info) {
        this.info = info;
    }
}
