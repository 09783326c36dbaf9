package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK's reward: the zone it was earned in.
 */
public class AdColonyReward {
    private final String zoneId;

    public AdColonyReward(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
