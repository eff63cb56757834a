package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's ads SDK, which the registries do not serve. With no ad network an ad never
 * loads, so isLoaded() answers false and show() does nothing.
 */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
