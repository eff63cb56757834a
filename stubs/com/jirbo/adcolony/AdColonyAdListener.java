package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve: told when a video ad plays.
 */
public interface AdColonyAdListener {
    void onAdColonyAdStarted(AdColonyAd ad);

    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
