/*
 * Drives the ad paths under Robolectric. The first path is the main screen's gift button, which
 * starts AdTriggerActivity; that activity finishes when its dialog ad is closed or fails. The
 * other paths are an interstitial shown before it has loaded, a native placement that falls back
 * to a house layout when offline, and every path staying silent once a subscription is owned. The
 * tests share a looper-draining helper, an offline switch and a listener that appends one word per
 * ad event, so that callback order can be asserted as a single string. Owned SKUs live in the
 * billing client's static set, so tearDown clears them after every test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.AdTriggerActivity;
import com.fenrario.guitartuner.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gift button's ad, the interstitials and the native ad; none once premium. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each callback appends its word and a space, so one load followed by two failures reads
     * exactly "loaded failed failed ".
     */
    private final StringBuilder heard = new StringBuilder();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            heard.append("loaded ");
        }

        @Override
        public void onAdClosed() {
            heard.append("closed ");
        }

        @Override
        public void onAdFailed() {
            heard.append("failed ");
        }
    };

    @After
    public void tearDown() {
        // setPurchased writes to a static set that outlives the test, so without this clear a
        // premium test would suppress ads in the next one.
        BillingClient.clearPurchases();
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as posted ad loads and billing answers;
        // callbacks posted for later do not fire until this is called.
        shadowOf(getMainLooper()).idle();
    }

    private static void goOffline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection, which the failure and house-ad
        // paths depend on.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Requires the gift button and its caption to be visible, clicks the button, and builds
     * AdTriggerActivity from the exact intent MainActivity started, so it gets the same extras the
     * real launch would.
     */
    private static AdTriggerActivity gift(MainActivity main) {
        View gift = main.findViewById(R.id.dd);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_gift_caption).getVisibility());
        gift.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AdTriggerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AdTriggerActivity.class, started).setup().get();
    }

    @Test
    public void giftAdEndsOnCloseOrFailureAndHidesOncePremium() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AdTriggerActivity activity = gift(main.get());
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());
        // Closing the dialog must finish the trigger activity only after the looper runs.
        ad.findViewById(android.R.id.closeButton).performClick();
        idle();
        assertTrue(activity.isFinishing());

        goOffline();
        activity = gift(main.get());
        idle();
        // Offline, the latest dialog is still the first ad, so no new dialog opened; instead the
        // f5 toast is shown and the activity finishes.
        assertEquals(ad, ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.f5), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        BillingClient.setPurchased("prd_tunio_sub_yearly");
        // The pause and resume cycle is what the test relies on to have the gift views
        // re-evaluated after the purchase is set.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.dd).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.main_gift_caption).getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void interstitialRequestedBeforeItLoadsShowsOnceLoaded() {
        AppCompatActivity host = host();
        // Show is called straight after load, before any idle, so the interstitial is requested
        // while still unloaded; it must appear once the looper drains.
        AdManager.loadInterstitial(host, "__it_tuner");
        AdManager.showInterstitial(host, "__it_tuner");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineTheNativePlacementFallsThroughToTheHouseAd() {
        // Going offline before the host is built means the native load can never reach the
        // network.
        goOffline();
        AppCompatActivity host = host();
        FrameLayout rlAds = new FrameLayout(host);
        AdManager.loadAd(host, "__ad_setting", listener);
        idle();
        AdManager.showAd(host, "__ad_setting", rlAds, R.layout.b8);
        // The listener still hears "loaded" once, because the house ad counts as a successful
        // load.
        assertEquals("loaded ", heard.toString());
        assertTrue(rlAds.getChildAt(0) instanceof NativeAdContainerView);
        assertTrue(rlAds.findViewById(R.id.commerce_ad_headline) instanceof TextView);
    }

    @Test
    public void noAdPathShowsAnythingOncePremium() {
        AppCompatActivity host = host();
        FrameLayout rlAds = new FrameLayout(host);
        AdManager.loadAd(host, "__ad_setting", listener);
        idle();
        // Premium is set after a load has already completed, so the test also covers a loaded ad
        // being withheld.
        BillingClient.setPurchased("prd_tunio_sub_yearly");

        assertFalse(AdManager.isAdEnabled(host));
        AdManager.showAd(host, "__ad_setting", rlAds, R.layout.b8);
        AdManager.loadAd(host, "__ad_setting", listener);
        AdManager.showAd(host, "__it_trigger", listener);
        AdManager.loadInterstitial(host, "__it_chord");
        AdManager.showInterstitial(host, "__it_chord");
        AdTriggerActivity trigger = Robolectric.buildActivity(AdTriggerActivity.class).setup().get();
        idle();

        // The first word comes from the load made before premium; the two failures are the second
        // loadAd and the showAd for __it_trigger.
        assertEquals("loaded failed failed ", heard.toString());
        assertEquals(0, rlAds.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        // Even with no intent, the trigger activity finishes at once when premium is owned.
        assertTrue(trigger.isFinishing());
        // Unlike the offline failure, the premium path shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
