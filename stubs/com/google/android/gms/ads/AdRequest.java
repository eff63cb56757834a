package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads SDK, which the registries do not serve: a request that carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
