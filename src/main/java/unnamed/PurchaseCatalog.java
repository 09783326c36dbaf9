package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The products the app sells and which of them make the user premium.
 */
public interface PurchaseCatalog {
    String getPremiumSku();

    boolean isPurchasable(String skuId);

    List<String> getAllSkus();

    boolean hasAnyPurchase(Context context);
}
