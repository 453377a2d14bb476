/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: one file
 * to fetch from a URL.
 */
package com.garlabex.bcp.download;

import java.io.File;

public class DownloadTask {

    public static final int STATE_WAITING = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_PAUSED = 5;

    private final String url;
    private final File file;
    private Object tag;
    volatile int state = STATE_WAITING;

    /** kind: 0 a picture, 1 an APK; the stand-in fetches both alike. */
    public DownloadTask(String url, File file, int kind) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }
}
