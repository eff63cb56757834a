package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve. There is no video to play:
 * show() counts the ad as shown when its zone is active, and tells the listener at once that it
 * started and that the attempt finished.
 */
public class AdColonyVideoAd extends AdColonyAd {
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        shown = AdColony.statusForZone(zoneId).equals("active");
        if (listener != null) {
            if (shown) {
                listener.onAdColonyAdStarted(this);
            }
            listener.onAdColonyAdAttemptFinished(this);
        }
    }
}
