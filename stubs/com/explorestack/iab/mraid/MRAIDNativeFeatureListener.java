package com.explorestack.iab.mraid;

/**
 * Stand-in for the MRAID view's native-feature listener. The placeholder asks for no native
 * feature (call, calendar, store), so it has no member.
 */
public interface MRAIDNativeFeatureListener {
}
