package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

/**
 * Result of PurchaseChecker.querySkuDetails, on the main thread: the details by SKU, or a failure.
 */
public interface SkuDetailsListener {
    void onSkuDetailsLoaded(HashMap<String, SkuDetails> skus);

    void onFailure();
}
