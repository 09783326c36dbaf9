package unnamed;

import android.content.Context;

/**
 * Interim: nothing is owned until the purchases issue joins the billing stand-in.
 */
public final class PurchaseChecker {

    private PurchaseChecker() {
    }

    public static boolean isPremium(Context ctx) {
        return false;
    }

    public static boolean isPurchased(Context ctx) {
        return isPremium(ctx);
    }

    public static boolean hasPurchase(Context ctx, String sku) {
        return false;
    }
}
