/* Stand-in for Google Analytics' Tracker (see GoogleAnalytics): sends a hit by logging it with the tracker's fields. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void setAppVersion(String version) {
        set("&av", version);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        Log.d("GoogleAnalytics", all.toString());
    }

}
