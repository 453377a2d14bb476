/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: the
 * client's texts, file names and the Intent extra that carries an ad.
 */
package com.garlabex.bcp.util;

public final class CapStrings {

    public static final String EXTRA_INFO = "cap_info";
    public static final String ICON_FILE = "icon.png";
    /** Preceded by the screenshot's index. */
    public static final String SCREENSHOT_FILE = "_screenshot.png";
    public static final String LABEL_DOWNLOAD = "Download";
    public static final String LABEL_DOWNLOADING = "Downloading";
    public static final String LABEL_PAUSED = "Paused";
    public static final String LABEL_INSTALL = "Install";
    public static final String LABEL_OPEN = "Open";
    public static final String TOAST_PREFIX = "You like ";
    public static final String TOAST_SUFFIX = "!";
    public static final String SHARE_TITLE = "Share";
    public static final String SHARE_PREFIX = "Try ";
    public static final String SHARE_SEPARATOR = ": ";

    private CapStrings() {
    }
}
