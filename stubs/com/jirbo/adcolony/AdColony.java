package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve; it has no network. A zone
 * given to configure() reports "active", any other zone "unknown". A zone's status never changes,
 * so availability listeners are never told anything and none is kept.
 */
public final class AdColony {
    private static Activity activity;
    private static final List<String> zones = new ArrayList<String>();

    private AdColony() {
    }

    public static synchronized void configure(Activity activity, String options, String appId, String... zoneIds) {
        AdColony.activity = activity;
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    public static synchronized String statusForZone(String zoneId) {
        return zones.contains(zoneId) ? "active" : "unknown";
    }

    public static synchronized boolean isTablet() {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static synchronized void resume(Activity activity) {
        AdColony.activity = activity;
    }

    public static synchronized void pause() {
        activity = null;
    }
}
