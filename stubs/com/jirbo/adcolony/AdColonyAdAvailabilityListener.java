package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK, which the registries do not serve: told when a zone's ads come
 * and go.
 */
public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
