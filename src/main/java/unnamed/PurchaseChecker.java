package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

/**
 * What the user owns, asked of the billing client each time, and the prices of the products.
 * Premium is the ads-free product or a subscription: it unlocks the tabs and tunings and turns
 * the ads off. Any purchase, a tuning pack too, unlocks the tabs.
 */
public final class PurchaseChecker {

    private static final PurchaseCatalog CATALOG = new PremiumProducts();
    private static BillingClient billingClient;

    private PurchaseChecker() {
    }

    public static synchronized BillingClient getBillingClient(Context ctx) {
        if (billingClient == null) {
            billingClient = new BillingClient(ctx.getApplicationContext());
        }
        return billingClient;
    }

    public static boolean hasPurchase(Context ctx, String sku) {
        for (Purchase purchase : getBillingClient(ctx).queryPurchases()) {
            if (purchase.getSku().equals(sku)) return true;
        }
        return false;
    }

    public static boolean isPremium(Context ctx) {
        if (hasPurchase(ctx, CATALOG.getPremiumSku())) return true;
        for (String sku : PremiumProducts.SUBSCRIPTION_SKUS) {
            if (hasPurchase(ctx, sku)) return true;
        }
        return false;
    }

    public static boolean isPurchased(Context ctx) {
        return isPremium(ctx) || CATALOG.hasAnyPurchase(ctx);
    }

    public static void querySkuDetails(Context ctx, List<String> skus, SkuDetailsListener listener) {
        getBillingClient(ctx).querySkuDetailsAsync(skus, (responseCode, list) -> {
            if (responseCode != BillingClient.OK || list == null) {
                listener.onFailure();
                return;
            }
            HashMap<String, SkuDetails> details = new HashMap<>();
            for (SkuDetails sku : list) {
                details.put(sku.getSku(), sku);
            }
            listener.onSkuDetailsLoaded(details);
        });
    }

    public static void querySkuDetails(Context ctx, List<String> skus, SkuDetailsCallback callback) {
        querySkuDetails(ctx, skus, new SkuDetailsListener() {
            @Override
            public void onSkuDetailsLoaded(HashMap<String, SkuDetails> details) {
                callback.onSkuDetails(details);
            }

            @Override
            public void onFailure() {
                callback.onError();
            }
        });
    }

    /** The yearly price spread over twelve months, in the product's currency. */
    public static String getMonthlyPrice(SkuDetails yearly) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(yearly.getPriceCurrencyCode()));
        return format.format(yearly.getPriceAmountMicros() / 12d / 1_000_000d);
    }

    /** How much cheaper a year is than twelve months, in whole percent. */
    public static int discountPercent(long monthlyMicros, long yearlyMicros) {
        if (monthlyMicros <= 0) return 0;
        return (int) Math.round(100 * (1 - yearlyMicros / (12d * monthlyMicros)));
    }
}
