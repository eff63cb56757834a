package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve; it has no network. A zone
 * given to configure() reports "active", any other zone "unknown".
 */
public final class AdColony {
    private static Activity activity;
    private static final List<String> zones = new ArrayList<String>();
    private static AdColonyAdAvailabilityListener availabilityListener;

    private AdColony() {
    }

    public static synchronized void configure(Activity activity, String options, String appId, String... zoneIds) {
        AdColony.activity = activity;
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static synchronized void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        availabilityListener = listener;
    }

    public static synchronized void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        if (availabilityListener == listener) {
            availabilityListener = null;
        }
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
