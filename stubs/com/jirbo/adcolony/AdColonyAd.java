package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve: an ad of one zone and how its
 * attempt ended. With no video and no user here, no ad is skipped.
 */
public abstract class AdColonyAd {
    protected final String zoneId;
    protected boolean shown;

    protected AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean shown() {
        return shown;
    }

    public boolean skipped() {
        return false;
    }
}
