/*
 * Tests the purchase check and the VIP offer dialogs against the billing client. That client owns
 * nothing unless a test calls setPurchased, prices monthly SKUs at 2.99 USD and yearly SKUs at
 * 19.99 USD, and posts its answers to the main looper. check() runs an AdPurchaseChecker whose
 * callback increments purchased, then drains the looper so that the offer dialog or the callback
 * has happened.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeDialog;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeNo2Dialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The purchase check, the VIP offers and the price rules. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private AppCompatActivity host;
    /**
     * Counts how many times the purchase callback has run.
     */
    private int purchased;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BillingClient.clearPurchases();
    }

    private void check() {
        new AdPurchaseChecker(host, () -> purchased++).check();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void nothingBoughtOffersVipAtStandInPricesThenYearlyDiscountAndStaysUnpaid() {
        check();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipPrivilegeDialog);
        assertEquals("$2.99 / month", text(vip, R.id.o5));
        // The yearly price per month is 19.99/12 ≈ 1.67.
        assertEquals("Only $1.67 / month, billed $19.99 a year", text(vip, R.id.o1));

        // With nothing owned, the billing flow ends as USER_CANCELED, so the dialog stays open and
        // the callback does not run.
        vip.findViewById(R.id.hf).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(vip.isShowing());
        assertEquals(0, purchased);

        // The looper is advanced five seconds before o3 is clicked; the test relies on that wait
        // for o3 to dismiss the offer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        vip.findViewById(R.id.o3).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(vip.isShowing());
        Dialog yearly = ShadowDialog.getLatestDialog();
        assertTrue(yearly instanceof VipPrivilegeNo2Dialog);
        // The discount is 1 − 19.99/(12·2.99) = 1 − 19.99/35.88 ≈ 0.443, shown as 44%.
        assertEquals(" -44%", text(yearly, R.id.o4));
        assertTrue(text(yearly, R.id.o2).endsWith(" -44%"));

        yearly.findViewById(R.id.hf).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(yearly.isShowing());
        assertEquals(0, purchased);
        assertFalse(PurchaseChecker.isPremium(host));
        assertFalse(PurchaseChecker.isPurchased(host));
    }

    @Test
    public void ownedPremiumRunsTheCallbackLaterOnTheMainThreadWithoutAnOffer() {
        BillingClient.setPurchased("p_guitar_tunio_ads_free");
        new AdPurchaseChecker(host, () -> purchased++).check();
        // The callback is posted rather than run inside check, so it has run zero times until the
        // looper drains.
        assertEquals(0, purchased);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, purchased);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(PurchaseChecker.isPurchased(host));
        // The ads-free product also counts as owning the violin family tuning pack.
        assertTrue(PremiumProducts.isOwned(host, "prd_tuning_violin_family"));
    }

    @Test
    public void aPurchaseTheStoreCompletesClosesTheOfferAndRunsTheCallback() {
        check();
        Dialog vip = ShadowDialog.getLatestDialog();
        vip.findViewById(R.id.hg).performClick();
        // The monthly SKU is made owned before hf is clicked, because the billing flow checks
        // ownership only when its posted task runs.
        BillingClient.setPurchased("prd_tunio_sub_monthly");
        vip.findViewById(R.id.hf).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(vip.isShowing());
        assertEquals(1, purchased);
        assertTrue(PurchaseChecker.isPremium(host));
    }

    @Test
    public void aTuningPackUnlocksItsTuningsAndTheTabsButIsNotPremium() {
        BillingClient.setPurchased("prd_tuning_guitar");
        assertTrue(PurchaseChecker.isPurchased(host));
        assertFalse(PurchaseChecker.isPremium(host));
        assertTrue(AdManager.isAdEnabled(host));
        assertTrue(PremiumProducts.isOwned(host, "prd_tuning_guitar"));
        assertFalse(PremiumProducts.isOwned(host, "prd_tuning_ukulele"));
    }

    @Test
    public void noDiscountWithoutAMonthlyPrice() {
        // A monthly price of 0 must give a discount of 0.
        assertEquals(0, PurchaseChecker.discountPercent(0L, 12_000_000L));
    }
}
