package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK (no ad network on this machine): its ad service.
 */
public class AppLovinSdk {
    private final AppLovinAdService adService = new AppLovinAdService();

    public AppLovinAdService getAdService() {
        return adService;
    }
}
