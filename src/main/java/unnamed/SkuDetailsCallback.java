package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

/**
 * Result of PurchaseChecker.querySkuDetails, on the main thread: the details by SKU, or an error.
 */
public interface SkuDetailsCallback {
    void onSkuDetails(HashMap<String, SkuDetails> skuDetails);

    void onError();
}
