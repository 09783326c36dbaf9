package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' request: the placeholder network needs no targeting.
 */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
