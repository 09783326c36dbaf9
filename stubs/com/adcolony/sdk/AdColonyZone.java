package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK's ad zone.
 */
public class AdColonyZone {
}
