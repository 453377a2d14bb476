/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: the
 * inventory of ads that the ad server would have delivered, kept on the device in preferences,
 * one list per request key. add is the server's part.
 */
package com.garlabex.bcp.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class CapDatabase {

    private static CapDatabase instance;
    private final Context context;
    private final SharedPreferences store;

    private CapDatabase(Context context) {
        this.context = context;
        store = context.getSharedPreferences("cap_inventory", Context.MODE_PRIVATE);
    }

    /** One inventory for the application. */
    public static synchronized CapDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new CapDatabase(app);
        }
        return instance;
    }

    /** The ads delivered for this request key, from index start on. */
    public synchronized CapInfo[] query(String requestKey, int start) {
        JSONArray ads = ads(requestKey);
        CapInfo[] infos = new CapInfo[Math.max(0, ads.length() - start)];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = CapInfo.deserialize(ads.optString(start + i));
        }
        return infos;
    }

    /** The ad server's part: delivers one more ad for this request key. */
    public synchronized void add(String requestKey, CapInfo info) {
        store.edit().putString(requestKey, ads(requestKey).put(info.serialize()).toString()).commit();
    }

    private JSONArray ads(String requestKey) {
        try {
            return new JSONArray(store.getString(requestKey, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
