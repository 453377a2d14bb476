/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: the
 * client's helpers for settings, files, records, downloads and other apps.
 */
package com.garlabex.bcp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.data.CapLabel;
import com.garlabex.bcp.download.DownloadManager;
import com.garlabex.bcp.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class CapUtil {

    public static final String CAP_RECORDS = "cap_records";
    public static final String LIST_RECORDS = "cap_list_records";

    private CapUtil() {
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("cap_settings", Context.MODE_PRIVATE);
    }

    public static void setChannelId(Context context, String channelId) {
        settings(context).edit().putString("channel", channelId).commit();
    }

    public static void setKey(Context context, String key) {
        settings(context).edit().putString("key", key).commit();
    }

    /** What the app asks the ad server with: its key and channel. */
    public static String getRequestKey(Context context) {
        SharedPreferences s = settings(context);
        return s.getString("key", "") + "/" + s.getString("channel", "");
    }

    /** A file of the ad's own folder. */
    public static File getFile(Context context, String name, int id) {
        return new File(new File(context.getFilesDir(), "cap/" + id), name);
    }

    public static String getPictureFileName(String pictureUrls) {
        String[] urls = split(pictureUrls, ";");
        return "picture_" + (urls == null ? "" : Uri.parse(urls[0]).getLastPathSegment());
    }

    public static String getDownloadFileName(CapInfo info) {
        return info.packageName + ".apk";
    }

    public static String[] split(String text, String separator) {
        return text == null || text.isEmpty() ? null : text.split(Pattern.quote(separator));
    }

    public static SharedPreferences records(Context context, String kind) {
        return context.getSharedPreferences(kind, Context.MODE_PRIVATE);
    }

    /** Keeps a record of a delivered ad; an ad already recorded keeps its record. */
    public static void saveRecord(Context context, CapInfo info) {
        SharedPreferences records = records(context, CAP_RECORDS);
        if (!records.contains(String.valueOf(info.id))) {
            updateCapRecord(context, info);
        }
    }

    public static void updateCapRecord(Context context, CapInfo info) {
        records(context, CAP_RECORDS).edit().putString(String.valueOf(info.id), info.serialize()).commit();
    }

    public static void updateListRecord(Context context, CapInfo info) {
        records(context, LIST_RECORDS).edit().putString(String.valueOf(info.id), info.serialize()).commit();
    }

    /** Downloads the ad's APK into its folder. */
    public static void startDownload(Context context, CapInfo info) {
        DownloadManager.init(context);
        DownloadManager.getInstance().start(
                new DownloadTask(info.downloadUrl, getFile(context, getDownloadFileName(info), info.id), 1), null);
        info.downloading = true;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            return packageName != null && context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the installed app with this name; false when there is none. */
    public static boolean tryOpen(Activity activity, String appName) {
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo app : pm.queryIntentActivities(launcher, 0)) {
            if (app.loadLabel(pm).toString().equals(appName)) {
                launchApp(activity, app.activityInfo.packageName);
                return true;
            }
        }
        return false;
    }

    public static void installApk(Context context, String path, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A row of the "more apps" list. */
    public static Map<String, Object> toListItem(CapLabel label) {
        Map<String, Object> item = new HashMap<>();
        item.put("title", label.info.appName);
        item.put("info", label.info);
        return item;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
