package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's ad (see AppLovinAdService).
 */
public interface AppLovinAd {
}
