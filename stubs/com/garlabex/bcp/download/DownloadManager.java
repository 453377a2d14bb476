/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: copies
 * each task's URL (file:// works without a network) to its file on a worker thread.
 */
package com.garlabex.bcp.download;

import android.content.Context;

import com.garlabex.bcp.util.CapLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {

    private static DownloadManager instance;
    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    /** The tasks not yet finished. */
    public List<DownloadTask> getTasks() {
        return tasks;
    }

    /** Fetches the task's file; done, if any, runs on the worker once the file is complete. */
    public void start(DownloadTask task, Runnable done) {
        tasks.add(task);
        new Thread(() -> {
            task.state = DownloadTask.STATE_RUNNING;
            try {
                copy(task.getUrl(), task.getFile());
                task.state = DownloadTask.STATE_DONE;
            } catch (IOException e) {
                CapLogger.log("download failed: " + task.getUrl() + " " + e);
                task.state = DownloadTask.STATE_FAILED;
            }
            tasks.remove(task);
            if (task.state == DownloadTask.STATE_DONE && done != null) {
                done.run();
            }
        }).start();
    }

    /** Writes to a part file first, so the file exists only once it is whole. */
    private static void copy(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        File part = File.createTempFile(file.getName(), ".part", file.getParentFile());
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot write " + file);
        }
    }
}
