package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, whose AARs the registries do not serve. With no network there is
 * nothing to set up, so initialising it does nothing.
 */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
