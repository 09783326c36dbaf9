/*
 * Purchase catalog of product ids: an ads-free id, two subscriptions and seven tuning packs.
 * Ownership of a product is granted by premium status, the all-instrument pack or the product
 * itself.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PremiumProducts implements PurchaseCatalog {

    public static final List<String> SUBSCRIPTION_SKUS = new ArrayList<String>() {{
        add("prd_tunio_sub_monthly");
        add("prd_tunio_sub_yearly");
    }};

    private static final List<String> TUNING_SKUS = new ArrayList<String>() {{
        add("prd_tuning_guitar");
        add("prd_tuning_guitar_712string");
        add("prd_tuning_ukulele");
        add("prd_tuning_guitar_basses");
        add("prd_tuning_folk_instrument");
        add("prd_tuning_violin_family");
        add("prd_tuning_all_instrument");
    }};

    /**
     * Order is the ads-free id, then subscriptions, then tuning packs; getAllSkus returns this
     * same list.
     */
    public static final List<String> ALL_SKUS = new ArrayList<String>() {{
        add("p_guitar_tunio_ads_free");
        addAll(SUBSCRIPTION_SKUS);
        addAll(TUNING_SKUS);
    }};

    @Override
    public String getPremiumSku() {
        return "p_guitar_tunio_ads_free";
    }

    @Override
    public boolean isPurchasable(String skuId) {
        return false;
    }

    @Override
    public List<String> getAllSkus() {
        return ALL_SKUS;
    }

    @Override
    public boolean hasAnyPurchase(Context context) {
        // Only subscriptions and tuning packs count here; the ads-free id is not checked.
        for (String id : SUBSCRIPTION_SKUS) {
            if (PurchaseChecker.hasPurchase(context, id)) return true;
        }

        for (String id : TUNING_SKUS) {
            if (PurchaseChecker.hasPurchase(context, id)) return true;
        }

        return false;
    }

    /**
     * Checks in order premium status, the all-instrument pack, then id itself; the first that
     * holds returns true.
     */
    public static boolean isOwned(Context context, String id) {
        if (PurchaseChecker.isPremium(context)) return true;
        if (PurchaseChecker.hasPurchase(context, "prd_tuning_all_instrument")) return true;
        return PurchaseChecker.hasPurchase(context, id);
    }
}
