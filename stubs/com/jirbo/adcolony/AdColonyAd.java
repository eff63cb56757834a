package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve: an ad of one zone.
 */
public abstract class AdColonyAd {
    protected final String zoneId;

    protected AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
