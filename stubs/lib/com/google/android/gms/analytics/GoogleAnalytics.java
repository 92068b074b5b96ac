/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics), whose classes (play-services-analytics-impl)
 * no registry serves: a tracker per tracking id that stamps each hit with its own fields and logs it.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<String, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) trackers.put(trackingId, tracker = new Tracker(trackingId));
        return tracker;
    }
}
