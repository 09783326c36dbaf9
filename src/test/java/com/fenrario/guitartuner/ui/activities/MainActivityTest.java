/*
 * These Robolectric tests reach MainActivity the way a user does, through the splash screen's
 * start button, then drive it by tapping the R.id.i4 children, pressing back, clicking dialog
 * buttons and feeding the microphone a synthetic sine. Every test goes through start, which keeps
 * the ActivityController so tearDown can close the activity and clear the purchases and recording
 * source a test set. The main looper is advanced only through idle, so posted work and animations
 * run only when a test lets time pass. Dialogs are found through ShadowDialog and answered
 * directly.
 */
package com.fenrario.guitartuner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.dialog.RateDialog;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FeedbackDialog;
import unnamed.RippleChoiceDialog;

/** The main screen as the start opens it: tabs, back navigation, rating, install source, microphone. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so that tearDown and the rating test can pause, stop and destroy the activity; it stays
     * null if start fails before building it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void grantMicrophone() {
        // Granted before every test, so the app sees RECORD_AUDIO as held from the first screen
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // Purchases and the audio source live in static state, so they are reset here or they
        // would carry over into later tests.
        if (controller != null) controller.pause().stop().destroy();
        BillingClient.clearPurchases();
        ShadowAudioRecord.clearSource();
    }

    /** The start: the splash screen's start button opens the main screen. */
    private void start() {
        // setup runs create, start and resume; idle(0) then runs only the work already due,
        // without moving the clock.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        splash.findViewById(R.id.da).performClick();
        // The click only records the launch intent, so the test builds MainActivity from that
        // intent itself, extras included.
        Intent next = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        idle(0);
    }

    /**
     * Moves the main looper's clock forward by millis and runs everything due by then; 0 runs only
     * what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the index-th child of R.id.i4, then lets 600 ms pass so the page switch and anything
     * it posts can run.
     */
    private void tab(int index) {
        ((ViewGroup) main.findViewById(R.id.i4)).getChildAt(index).performClick();
        idle(600);
    }

    private int page() {
        return ((ViewPager) main.findViewById(R.id.qe)).getCurrentItem();
    }

    /**
     * Dismisses every dialog ShadowDialog has recorded so none blocks the next tap; dismissing one
     * that is already closed does nothing.
     */
    private static void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        idle(0);
    }

    @Test
    public void fivePagesOpenOnTheTunerAndLockedTabsRunThePurchaseCheck() {
        start();
        assertEquals(5, ((ViewPager) main.findViewById(R.id.qe)).getAdapter().getCount());
        assertEquals(2, page());
        // The start shows dialogs, such as the install-source notice, which must be cleared before
        // tabs are tapped.
        closeDialogs();

        // With nothing purchased, tab 0 stays locked: the page remains 2 and VipPrivilegeDialog
        // opens instead.
        tab(0);
        assertEquals(2, page());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPrivilegeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeDialogs();

        // Owning this product unlocks the locked tabs, so the same tap now switches to page 0.
        BillingClient.setPurchased("p_guitar_tunio_ads_free");
        tab(0);
        assertEquals(0, page());
        tab(1);
        assertEquals(1, page());
        tab(3);
        assertEquals(3, page());
    }

    @Test
    public void backClosesTheMetronomePanelThenWalksTheTabsThenAsksForARatingThenExits() {
        BillingClient.setPurchased("p_guitar_tunio_ads_free");
        start();
        closeDialogs();
        // Visits page 4 and then page 0, so back is expected to retrace 0, 4, 2 through this
        // history.
        tab(4);
        tab(0);
        // Opens what R.id.cb shows; the first back must close it, leaving R.id.kj at alpha 0,
        // before any page changes.
        main.findViewById(R.id.cb).performClick();
        idle(600);

        main.onBackPressed();
        idle(600);
        assertEquals(0, page());
        assertEquals(0f, main.findViewById(R.id.kj).getAlpha(), 0f);
        main.onBackPressed();
        assertEquals(4, page());
        main.onBackPressed();
        assertEquals(2, page());

        // On the starting page 2 with no rating stored, back offers RateDialog instead of exiting.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        closeDialogs();
        // With is_rate set, back no longer asks for a rating: the first press only shows the
        // R.string.cz toast and the second one finishes.
        Hawk.put("is_rate", true);
        main.onBackPressed();
        assertEquals(main.getString(R.string.cz), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lowRatingSavesFeedbackAndHighRatingOpensTheStore() {
        start();
        closeDialogs();
        // Two stars leads to FeedbackDialog; submitting it stores the stars and the typed comment
        // and finishes the activity.
        rate(2);
        FeedbackDialog feedback = (FeedbackDialog) ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.settings_feedback_text)).setText("too quiet");
        feedback.findViewById(R.id.settings_feedback_submit).performClick();
        assertEquals(2, (int) Hawk.get("rating_stars"));
        assertEquals("too quiet", Hawk.get("rating_comment"));
        assertTrue(main.isFinishing());

        // The first rating set is_rate, which would stop back from offering the dialog, so it is
        // removed before a fresh start.
        Hawk.delete("is_rate");
        controller.pause().stop().destroy();
        start();
        closeDialogs();
        // Five stars skips feedback: an empty comment is stored and this package's store page
        // opens.
        rate(5);
        assertEquals(5, (int) Hawk.get("rating_stars"));
        assertEquals("", Hawk.get("rating_comment"));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
    }

    /**
     * Presses back on the start page to get RateDialog, taps the child at stars - 1 in R.id.jz,
     * then confirms with R.id.c2; for example, stars 2 clicks child 1.
     */
    private void rate(int stars) {
        main.onBackPressed();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        ViewGroup bar = dialog.findViewById(R.id.jz);
        bar.getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.c2).performClick();
        idle(0);
        // Every confirmed rating must set is_rate, whatever the number of stars.
        assertTrue(Hawk.get("is_rate", false));
    }

    @Test
    public void installSourceNoticeShowsOnEveryResumeAndItsButtonsWork() {
        start();
        // The notice must be up straight after start; latestNotice throws if none is showing.
        AlertDialog notice = latestNotice();
        assertEquals(main.getString(R.string.fs),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(notice.isShowing());

        // A pause and resume alone must bring the notice back, even after it was dismissed with
        // the negative button.
        controller.pause().resume();
        idle(0);
        notice = latestNotice();
        assertTrue(notice.isShowing());
        // The positive button opens this package's store page.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Returns the first AlertDialog still showing among all recorded dialogs; it throws instead of
     * returning null, so a missing notice fails with a clear message.
     */
    private static AlertDialog latestNotice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) return (AlertDialog) dialog;
        }
        throw new AssertionError("no install-source notice");
    }

    @Test
    public void microphoneToneEndsAsTheCurrentPitchAndAFailedCaptureOffersRetry() throws Exception {
        // Keeps one sample counter per AudioRecord, so each recorder hears a continuous sine from
        // its own start; the map is concurrent because reads may come from another thread.
        Map<AudioRecord, long[]> positions = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                long[] n = positions.computeIfAbsent(record, r -> new long[1]);
                for (int i = 0; i < size; i++, n[0]++) {
                    // The sine has amplitude 10000 of 32767 at 82.41 Hz, with its phase computed
                    // over the recorder's own sample rate, so the pitch stays the same whatever
                    // rate the app picks.
                    data[offset + i] = (short) (10000 * Math.sin(2 * Math.PI * 82.41 * n[0] / record.getSampleRate()));
                }
                return size;
            }
        });
        start();
        // Polls for up to 300 × 10 ms, about 3 s, until currentPitch is within 0.1 Hz of the tone.
        for (int i = 0; i < 300 && Math.abs(MainActivity.currentPitch - 82.41f) > 0.1f; i++) Thread.sleep(10);
        // The error in cents, 1200·log2(measured/82.41), must be within ±2; for example, 82.5 Hz
        // gives about 1.9 cents.
        assertEquals(0, 1200 * Math.log(MainActivity.currentPitch / 82.41) / Math.log(2), 2);
        // The source provider is replaced between pause and resume, and every read after that
        // returns ERROR_INVALID_OPERATION.
        controller.pause();

        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        controller.resume();
        RippleChoiceDialog retry = null;
        // Waits up to about 3 s for a showing RippleChoiceDialog, idling the main looper each
        // round so the failure's dialog can be shown.
        for (int i = 0; i < 300 && retry == null; i++) {
            Thread.sleep(10);
            idle(0);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof RippleChoiceDialog && dialog.isShowing()) retry = (RippleChoiceDialog) dialog;
            }
        }
        // Completing R.id.cs must close the first dialog; since reads still fail, a second
        // RippleChoiceDialog is expected after it.
        complete(retry.findViewById(R.id.cs));
        assertFalse(retry.isShowing());
        RippleChoiceDialog second = null;
        for (int i = 0; i < 300 && second == null; i++) {
            Thread.sleep(10);
            idle(0);
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != retry && latest instanceof RippleChoiceDialog) second = (RippleChoiceDialog) latest;
        }
        // Completing R.id.cr on the second dialog must finish the activity.
        complete(second.findViewById(R.id.cr));
        assertTrue(main.isFinishing());
    }

    /** RippleView reports a tap when its ripple ends, from draw(); here the ripple's end is called. */
    private static void complete(View button) throws Exception {
        // onCompletionListener is a private field, so reflection reads it; it must already be set
        // on the button, or the call throws NullPointerException.
        Field field = RippleView.class.getDeclaredField("onCompletionListener");
        field.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) field.get(button)).onComplete((RippleView) button);
    }
}
