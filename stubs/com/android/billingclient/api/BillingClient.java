package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Play Billing client: this machine has no store. It answers unpaid: nothing is
 * owned and a billing flow ends without a purchase, unless a test has called setPurchased. SKU
 * details carry plain USD prices: 2.99 for a monthly SKU, 19.99 for a yearly one, 4.99 for any
 * other. Answers arrive later on the main thread, as the store's would.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    private static final Set<String> OWNED = Collections.synchronizedSet(new LinkedHashSet<>());

    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingClient(Context context) {
    }

    /** For tests only: makes the SKU owned, as a completed purchase in the store would. */
    public static void setPurchased(String sku) {
        OWNED.add(sku);
    }

    /** For tests only: forgets every purchase a test has set. */
    public static void clearPurchases() {
        OWNED.clear();
    }

    public List<Purchase> queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (OWNED) {
            for (String sku : OWNED) {
                purchases.add(new Purchase(sku));
            }
        }
        return purchases;
    }

    public void querySkuDetailsAsync(List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            long micros = sku.contains("monthly") ? 2_990_000L : sku.contains("yearly") ? 19_990_000L : 4_990_000L;
            details.add(new SkuDetails(sku, micros, "USD"));
        }
        main.post(() -> listener.onSkuDetailsResponse(OK, details));
    }

    /** Ends with the purchase only when a test has set it; otherwise the user cancels. */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails, PurchasesUpdatedListener listener) {
        main.post(() -> {
            if (OWNED.contains(skuDetails.getSku())) {
                listener.onPurchasesUpdated(OK, Collections.singletonList(new Purchase(skuDetails.getSku())));
            } else {
                listener.onPurchasesUpdated(USER_CANCELED, null);
            }
        });
    }
}
