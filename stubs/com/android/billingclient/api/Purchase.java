package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's Purchase (not served by Maven Central): one owned product.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
