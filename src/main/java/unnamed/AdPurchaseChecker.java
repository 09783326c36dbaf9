package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeDialog;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeNo2Dialog;

import java.util.Collections;
import java.util.HashMap;

/**
 * The purchase check. When the user owns premium, the callback runs later on the main thread (its
 * subscribers touch views). Otherwise the VIP offer opens: continue buys the chosen plan, "later"
 * offers the yearly plan once more with its discount. A completed purchase closes the offer and
 * runs the callback; a cancelled one leaves the offer open.
 */
public class AdPurchaseChecker implements VipPrivilegeDialog.VipListener, VipPrivilegeNo2Dialog.SkuSelectListener {

    private final Activity activity;
    private final Runnable onPurchased;
    private Dialog offer;

    public AdPurchaseChecker(Activity activity, Runnable onPurchased) {
        this.activity = activity;
        this.onPurchased = onPurchased;
    }

    public void check() {
        if (PurchaseChecker.isPremium(activity)) {
            new Handler(Looper.getMainLooper()).post(onPurchased);
            return;
        }
        if (activity.isFinishing()) return;
        offer = new VipPrivilegeDialog(activity, this);
        offer.show();
    }

    @Override
    public void onContinue(String selectedSku) {
        buy(selectedSku);
    }

    @Override
    public void onCancelled() {
        if (activity.isFinishing()) return;
        offer = new VipPrivilegeNo2Dialog(activity, this);
        offer.show();
    }

    @Override
    public void onSkuSelected(String sku) {
        buy(sku);
    }

    private void buy(String sku) {
        PurchaseChecker.querySkuDetails(activity, Collections.singletonList(sku), new SkuDetailsListener() {
            @Override
            public void onSkuDetailsLoaded(HashMap<String, SkuDetails> skus) {
                SkuDetails details = skus.get(sku);
                if (details == null || activity.isFinishing()) return;
                PurchaseChecker.getBillingClient(activity).launchBillingFlow(activity, details, (code, purchases) -> {
                    if (code == BillingClient.OK && purchases != null && !purchases.isEmpty()) {
                        offer.dismiss();
                        onPurchased.run();
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
