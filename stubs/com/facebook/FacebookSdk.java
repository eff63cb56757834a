package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, whose AARs the registries do not serve. It only keeps the
 * application context that the app initialises it with; it has no network.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
