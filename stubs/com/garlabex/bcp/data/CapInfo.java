/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: one ad
 * as the promotion client reads and writes it.
 */
package com.garlabex.bcp.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CapInfo {

    public int id;
    public String appName;
    public String packageName;
    public String title;
    public String summary;
    public String version;
    public String category;
    public String description;
    public String size;
    public String downloadUrl;
    public String iconUrl;
    /** URLs separated by ';'. */
    public String screenshotUrls;
    /** URLs separated by ';'. */
    public String pictureUrls;
    public double rating;
    public int sourceType;
    public int state;
    public int clickType;
    public boolean installed;
    public boolean downloaded;
    public boolean downloading;

    /** The ad as one string, for an Intent extra or a stored record; deserialize reverses it. */
    public String serialize() {
        try {
            return new JSONObject().put("id", id).put("appName", appName).put("packageName", packageName)
                    .put("title", title).put("summary", summary).put("version", version)
                    .put("category", category).put("description", description).put("size", size)
                    .put("downloadUrl", downloadUrl).put("iconUrl", iconUrl)
                    .put("screenshotUrls", screenshotUrls).put("pictureUrls", pictureUrls)
                    .put("rating", rating).put("sourceType", sourceType).put("state", state)
                    .put("clickType", clickType).put("installed", installed)
                    .put("downloaded", downloaded).put("downloading", downloading).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CapInfo deserialize(String text) {
        try {
            JSONObject o = new JSONObject(text);
            CapInfo info = new CapInfo();
            info.id = o.getInt("id");
            info.appName = o.optString("appName", null);
            info.packageName = o.optString("packageName", null);
            info.title = o.optString("title", null);
            info.summary = o.optString("summary", null);
            info.version = o.optString("version", null);
            info.category = o.optString("category", null);
            info.description = o.optString("description", null);
            info.size = o.optString("size", null);
            info.downloadUrl = o.optString("downloadUrl", null);
            info.iconUrl = o.optString("iconUrl", null);
            info.screenshotUrls = o.optString("screenshotUrls", null);
            info.pictureUrls = o.optString("pictureUrls", null);
            info.rating = o.optDouble("rating", 0);
            info.sourceType = o.optInt("sourceType");
            info.state = o.optInt("state");
            info.clickType = o.optInt("clickType");
            info.installed = o.optBoolean("installed");
            info.downloaded = o.optBoolean("downloaded");
            info.downloading = o.optBoolean("downloading");
            return info;
        } catch (JSONException e) {
            throw new IllegalArgumentException("not an ad: " + text, e);
        }
    }
}
