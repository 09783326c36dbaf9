package com.explorestack.iab.mraid;

/**
 * Stand-in for the MRAID view's listener (see MRAIDView).
 */
public interface MRAIDViewListener {
    void mraidViewLoaded(MRAIDView view);
}
