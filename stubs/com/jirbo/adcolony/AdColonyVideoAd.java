package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve. There is no video to play:
 * show() tells the listener at once that the ad started and that the attempt finished.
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
        if (listener != null) {
            listener.onAdColonyAdStarted(this);
            listener.onAdColonyAdAttemptFinished(this);
        }
    }
}
