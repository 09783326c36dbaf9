/*
 * Tests ChromaticFrag on MainActivity's second tab by writing the pitch straight into the static
 * MainActivity.currentPitch. The shadowed AudioRecord returns no samples, so only the test sets
 * that pitch. play writes a slightly varying value every 15 ms and idles the main looper until a
 * condition on the shown views holds. The assertions then read the frequency and cents text, the
 * ruler's tint from its PorterDuffColorFilter, and cells of the note ruler. start and tearDown
 * reset currentPitch, purchases and the audio source, because that static state outlives each
 * test.
 */
package com.fenrario.guitartuner.ui.frags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.PremiumProducts;
import unnamed.PromoAdapter;
import unnamed.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class ChromaticFragTest {

    private ActivityController<MainActivity> controller;
    private ChromaticFrag frag;

    /** MainActivity; with a purchase (tab 1 is locked without one) on the chromatic tab. */
    private void start(boolean purchased) {
        if (purchased) BillingClient.setPurchased("p_guitar_tunio_ads_free");
        // -1 stands for no pitch, so nothing from an earlier test is shown at start.
        MainActivity.currentPitch = -1;
        // The microphone gives no samples: play() sets the pitch as the detector would.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return 0;
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ChromaticFrag) frag = (ChromaticFrag) f;
        }
        // Skipped without a purchase; the last test taps the tab itself after recording a
        // different product.
        if (purchased) tapChromaticTab();
    }

    private void tapChromaticTab() {
        ((ViewGroup) controller.get().findViewById(R.id.i4)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @After
    public void tearDown() {
        // Destroys the activity before the statics are reset, so the screen cannot read the
        // cleared values while still running.
        if (controller != null) controller.pause().stop().destroy();
        MainActivity.currentPitch = -1;
        BillingClient.clearPurchases();
        ShadowAudioRecord.clearSource();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays a tone near hz (a slightly different reading each frame, as a detector gives) until done. */
    private static void play(float hz, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Fails after 10 s of wall time instead of looping forever when the condition never
            // holds.
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(15);
            // The offset cycles from 0 to 0.0011 Hz, too small to change the one-decimal frequency
            // text.
            MainActivity.currentPitch = hz + (i % 12) * 1e-4f;
            idle();
        }
    }

    private String text(TextView v) {
        return v.getText().toString();
    }

    private int rulerColor() {
        return ((PorterDuffColorFilter) frag.imvRuler.getColorFilter()).getColor();
    }

    /**
     * Ruler children start at MIDI 19, so A4 (69) is child 50, and the 93 children cover notes 19
     * through 111.
     */
    private TextView cell(int midi) {
        return frag.llString.getChildAt(midi - 19).findViewById(R.id.pk);
    }

    /**
     * Waits until both texts match, then checks the tint, which is built with ViewUtils.rgb(red,
     * green, 0).
     */
    private void showsReading(float hz, String freq, String cents, int red, int green) throws InterruptedException {
        play(hz, () -> text(frag.txtFrequency).equals(freq) && text(frag.txtCents).equals(cents));
        assertEquals(ViewUtils.rgb(red, green, 0), rulerColor());
    }

    @Test
    public void pitchCentresTheRulerOnItsNoteAndShowsFrequencyCentsAndColour() throws Exception {
        start(true);
        assertEquals(93, frag.llString.getChildCount());
        assertEquals("A4", text(cell(69)));
        View a4 = frag.llString.getChildAt(69 - 19);
        int half = frag.scvString.getWidth() / 2;
        // scrollX + half is the screen centre in content coordinates, so the loop ends when A4's
        // centre is within 10 px of it.
        play(440f, () -> Math.abs(frag.scvString.getScrollX() + half - (a4.getLeft() + a4.getWidth() / 2)) < 10);
        assertEquals("440.0 Hz", text(frag.txtFrequency));
        assertEquals("0 Cents", text(frag.txtCents));
        // An exact 440 Hz gives 0 cents and the tint rgb(138, 255, 0).
        assertEquals(ViewUtils.rgb(138, 255, 0), rulerColor());
        assertEquals(View.INVISIBLE, frag.txtStartPlaying.getVisibility());
        assertEquals(View.VISIBLE, cell(69).getVisibility());

        // Sharper tones turn the ruler from green to red.
        showsReading(445f, "445.0 Hz", "19 Cents", 255, 226);
    }

    @Test
    public void silenceShowsThePlaceholder() throws Exception {
        start(true);
        // 329.63 Hz is E4, MIDI 64, the cell checked after the silence.
        play(329.63f, () -> text(frag.txtFrequency).equals("329.6 Hz"));
        MainActivity.currentPitch = -1;
        long end = System.currentTimeMillis() + 5000;
        // Polls every 20 ms, with up to 5 s of real time, because the placeholder appears only
        // after the pitch has stayed at -1 for a while.
        while (frag.txtStartPlaying.getVisibility() != View.VISIBLE) {
            if (System.currentTimeMillis() > end) fail("no placeholder");
            Thread.sleep(20);
            idle();
        }
        assertEquals("— Hz", text(frag.txtFrequency));
        assertEquals("— Cents", text(frag.txtCents));
        assertEquals(frag.getResources().getColor(R.color.c4), rulerColor());
        assertEquals(View.INVISIBLE, cell(64).getVisibility());
    }

    @Test
    public void notationChangeRelabelsTheRuler() {
        start(true);
        // Both keys are read on resume: the notation is applied and "need_init_chromatic" is
        // cleared, so the ruler is relabelled only when that flag is set.
        Hawk.put("name_note_notation", "Fixed Do Solfège (♯)");
        Hawk.put("need_init_chromatic", true);
        controller.pause().resume();
        assertEquals("La4", text(cell(69)));
        // In this notation MIDI 69 reads La4 and MIDI 61 reads Do4♯.
        assertEquals("Do4♯", text(cell(61)));
        assertEquals(false, Hawk.get("need_init_chromatic", true));
    }

    @Test
    public void centsAreTruncatedAndTheColourRunsFromGreenToRedThenStaysAtTheFloor() throws Exception {
        start(true);
        // Cents are 1200·log2(f/440) truncated: 442 Hz gives 7.85, shown as 7, and 452 Hz gives
        // 46.58, shown as 46. The tint moves from (196, 255) at 7 cents, through (255, 226) at 19,
        // to (255, 50) at 46.
        showsReading(442f, "442.0 Hz", "7 Cents", 196, 255);
        showsReading(452f, "452.0 Hz", "46 Cents", 255, 50);
    }

    @Test
    public void aTuningPackUnlocksTheTabWithAdsOnSoThePromoPagerShowsTheAppsNotInstalledUntilPremium() {
        // Marks another app's package as installed, so the promo pager leaves it out and has one
        // page left.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.eartrainer.metronomepro";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        BillingClient.setPurchased("prd_tuning_ukulele");
        // Without the full purchase, the tuning pack alone is what unlocks the tab here.
        start(false);
        tapChromaticTab();
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.qe)).getCurrentItem());
        assertEquals(View.VISIBLE, frag.viewPager.getVisibility());
        PromoAdapter adapter = (PromoAdapter) frag.viewPager.getAdapter();
        assertEquals(1, adapter.getCount());
        ImageView page = (ImageView) frag.viewPager.getChildAt(0);
        // The remaining page shows drawable k4, and a click on it opens its link with ACTION_VIEW.
        assertEquals(R.drawable.k4, shadowOf(page.getDrawable()).getCreatedFromResId());
        page.performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://links.example/promo2", opened.getDataString());

        // With the premium product recorded, a pause and resume is enough to hide the promo pager.
        BillingClient.setPurchased(new PremiumProducts().getPremiumSku());
        controller.pause().resume();
        assertEquals(View.GONE, frag.viewPager.getVisibility());
    }
}
