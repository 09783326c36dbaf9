/*
 * Tests MetronomeFrag on MainActivity's first tab: sound through the fragment's SoundPool, tempo
 * set by buttons, swipe and taps, the time-signature panel, and stopping when the tab is left or
 * the activity pauses. start stores tempo and meter in Hawk before the activity is built so the
 * fragment reads them, then records a purchase and selects tab 0. The private fields soundPool and
 * beatIntervalMs are read by reflection. Where hit-testing matters, touches are dispatched as
 * MotionEvents through the fragment's root view. waitFor and assertSilent mix real sleeps with
 * main-looper idling, because ticks keep coming while the test waits in real time.
 */
package com.fenrario.guitartuner.ui.frags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import unnamed.AnimateTapEvent;

@RunWith(RobolectricTestRunner.class)
public class MetronomeFragTest {

    /** Collects the tap flashes MainActivity shows. */
    public static class TapListener {
        final List<AnimateTapEvent> events = new ArrayList<>();

        @Subscribe
        public void on(AnimateTapEvent e) {
            events.add(e);
        }
    }

    private ActivityController<MainActivity> controller;
    private MetronomeFrag frag;

    /** MainActivity on the metronome tab, locked until a purchase. */
    private void start(int tempo, String beat) {
        Hawk.put("metronome_tempo", tempo);
        Hawk.put("metronome_beat", beat);
        BillingClient.setPurchased("p_guitar_tunio_ads_free");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MetronomeFrag) frag = (MetronomeFrag) f;
        }
        tab(0);
    }

    /**
     * Clicks the given child of the i4 tab strip and lets the page change settle.
     */
    private void tab(int index) {
        ((ViewGroup) controller.get().findViewById(R.id.i4)).getChildAt(index).performClick();
        settle();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        BillingClient.clearPurchases();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations and page scrolls run to their end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Idles and sleeps 5 ms in turn until done holds, failing after 8 s of wall time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(5);
        }
    }

    /**
     * Looks only at fields declared on the object's own class, not on its superclasses.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private ShadowSoundPool sounds() throws Exception {
        return shadowOf((SoundPool) field(frag, "soundPool"));
    }

    private long interval() throws Exception {
        return (long) field(frag, "beatIntervalMs");
    }

    /** After the ticks already on their way, nothing more sounds. */
    private static void assertSilent(ShadowSoundPool pool) throws InterruptedException {
        Thread.sleep(450);
        idle();
        pool.clearPlayed();
        Thread.sleep(450);
        idle();
        assertFalse(pool.wasResourcePlayed(R.raw.a) || pool.wasResourcePlayed(R.raw.b));
    }

    private int storedTempo() {
        return Hawk.get("metronome_tempo", -1);
    }

    /**
     * Goes down at x 0 and moves by fraction × width. Without ACTION_UP the shown tempo changes,
     * but the stored one is only written when the finger lifts.
     */
    private void swipe(float fraction, boolean lift) {
        View v = frag.imvSlide;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, fraction * v.getWidth(), 0, 0));
        if (lift) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Converts the target's centre to root-relative coordinates from the two window locations.
     * Dispatching through the root lets normal hit-testing pick the topmost view, which is why the
     * hidden beat panel can block touches.
     */
    private void tapAt(View target) {
        View root = frag.getView();
        int[] r = new int[2], p = new int[2];
        root.getLocationInWindow(r);
        target.getLocationInWindow(p);
        float x = p[0] - r[0] + target.getWidth() / 2f, y = p[1] - r[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void playTicksAccentOnFirstBeatThenTicks() throws Exception {
        // 300 bpm in 3/4 gives one tick every 60000 / 300 = 200 ms.
        start(300, "3/4");
        // The play button is reached through the screen: the hidden beat panel takes no touch.
        tapAt(frag.btnPlay);
        assertEquals(View.VISIBLE, frag.imvPause.getVisibility());
        ShadowSoundPool pool = sounds();
        StringBuilder heard = new StringBuilder();
        // The pool only gives play counts, so the order is rebuilt. New plays are appended as A
        // while fewer A's than a plays are recorded, otherwise as T. At 5 ms polling against 200
        // ms ticks, each poll sees at most one new play.
        waitFor(() -> {
            int a = pool.getResourcePlaybacks(R.raw.a).size(), b = pool.getResourcePlaybacks(R.raw.b).size();
            while (heard.length() < a + b) {
                long as = heard.chars().filter(c -> c == 'A').count();
                heard.append(as < a ? 'A' : 'T');
            }
            return heard.length() >= 5;
        });
        // Three beats per bar give a, b, b, then a, b for the first five plays.
        assertEquals("ATTAT", heard.substring(0, 5));
        // A second click on play stops playback and brings the play icon back.
        frag.btnPlay.performClick();
        assertEquals(View.VISIBLE, frag.imvPlay.getVisibility());
    }

    @Test
    public void plusMinusAndSwipeChangeTempoWithinRangeAndStoreIt() throws Exception {
        // 20 is the lower bound, so down leaves it at 20. Up gives 21, stored at once, with an
        // interval of 60000 / 21 = 2857 ms by integer division.
        start(20, "4/4");
        frag.btnDown.performClick();
        assertEquals("20", frag.txtTempo.getText().toString());
        frag.btnUp.performClick();
        assertEquals("21", frag.txtTempo.getText().toString());
        assertEquals(21, storedTempo());
        assertEquals(60000 / 21, interval());

        // Trace: from a stored 100, half a width shows 150 but stores nothing until the lift. A
        // lifted half-width swipe stores 150. Five widths clamp at 360, where up stays, and minus
        // nine widths clamp at 20.
        Hawk.put("metronome_tempo", 100);
        swipe(0.5f, false);
        assertEquals("150", frag.txtTempo.getText().toString());
        assertEquals(100, storedTempo());
        swipe(0.5f, true);
        assertEquals(150, storedTempo());
        swipe(5f, true);
        assertEquals(360, storedTempo());
        frag.btnUp.performClick();
        assertEquals("360", frag.txtTempo.getText().toString());
        swipe(-9f, true);
        assertEquals(20, storedTempo());
    }

    @Test
    public void tapTempoFromTheGapBetweenTwoTapsAndFlashes() throws Exception {
        start(100, "4/4");
        TapListener listener = new TapListener();
        EventBus.getDefault().register(listener);
        try {
            // Timestamps bracket each click, so the gap the fragment measured lies between before2
            // - after1 and after2 - before1. The tempo, 60000 / gap, must fall between the two
            // bounds; about 400 ms gives about 150. Math.max keeps the divisor from being 0.
            long before1 = System.currentTimeMillis();
            frag.btnTap.performClick();
            long after1 = System.currentTimeMillis();
            Thread.sleep(400);
            long before2 = System.currentTimeMillis();
            frag.btnTap.performClick();
            long after2 = System.currentTimeMillis();
            int tempo = storedTempo();
            assertTrue(tempo + "", tempo <= 60000 / Math.max(1, before2 - after1));
            assertTrue(tempo + "", tempo >= 60000 / (after2 - before1));
            assertEquals(String.valueOf(tempo), frag.txtTempo.getText().toString());
            // One event per tap, and the first asks for animation.
            assertEquals(2, listener.events.size());
            assertTrue(listener.events.get(0).shouldAnimate());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void tapTempoClampsAndForgetsAFirstTapAfterThreeSeconds() throws Exception {
        start(100, "4/4");
        frag.btnTap.performClick();
        // 3100 ms of looper time passes the 3 s after which the first tap is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The pairing was reset, so this tap starts a new measurement instead of giving a tempo.
        frag.btnTap.performClick();
        assertEquals(100, storedTempo());
        // An immediate third tap gives a gap of a few milliseconds, whose tempo is clamped to 360.
        frag.btnTap.performClick();
        assertEquals(360, storedTempo());
        // A tap also stops playback.
        frag.btnPlay.performClick();
        frag.btnTap.performClick();
        assertEquals(View.VISIBLE, frag.imvPlay.getVisibility());
    }

    @Test
    public void timeSignaturePanelListsElevenMetersAndAChoiceRebuildsTheCells() throws Exception {
        start(120, "4/4");
        // 4/4 builds 4 rhythm cells, and the beat panel starts hidden at alpha 0.
        assertEquals(4, frag.llMusicRhythm.getChildCount());
        assertEquals(0f, frag.rlBeat.getAlpha(), 0f);
        tapAt(frag.btnChooseBeat);
        settle();
        assertEquals(1f, frag.rlBeat.getAlpha(), 0f);
        // The panel lists 11 meters in the order below, and the marker gq is shown on the current
        // 4/4 row.
        assertEquals(11, frag.llBeatContainer.getChildCount());
        String[] meters = {"1/4", "2/4", "3/4", "4/4", "5/4", "7/4", "5/8", "6/8", "7/8", "9/8", "12/8"};
        for (int i = 0; i < meters.length; i++) {
            TextView label = frag.llBeatContainer.getChildAt(i).findViewById(R.id.om);
            assertEquals(meters[i], label.getText().toString());
        }
        View tick44 = frag.llBeatContainer.getChildAt(3).findViewById(R.id.gq);
        assertEquals(View.VISIBLE, tick44.getVisibility());

        // Child 7 is 6/8: it is stored and shown, 6 cells are built, the 4/4 marker is hidden and
        // the panel fades back to alpha 0.
        tapAt(frag.llBeatContainer.getChildAt(7));
        settle();
        assertEquals("6/8", Hawk.get("metronome_beat", ""));
        assertEquals("6/8", frag.txtBeat.getText().toString());
        assertEquals(6, frag.llMusicRhythm.getChildCount());
        assertEquals(View.INVISIBLE, tick44.getVisibility());
        assertEquals(0f, frag.rlBeat.getAlpha(), 0f);
        // The hidden panel lets the buttons under it be touched again.
        tapAt(frag.btnUp);
        // The tap reaches btnUp through the root, moving 120 to 121.
        assertEquals(121, storedTempo());
    }

    @Test
    public void leavingTheTabOrPausingStops() throws Exception {
        start(300, "4/4");
        ShadowSoundPool pool = sounds();
        frag.btnPlay.performClick();
        waitFor(() -> pool.wasResourcePlayed(R.raw.a));
        // Choosing the tab already shown keeps playback running; switching to tab 2 stops it.
        tab(0); // the tab shown
        assertEquals(View.VISIBLE, frag.imvPause.getVisibility());
        tab(2);
        assertEquals(View.VISIBLE, frag.imvPlay.getVisibility());
        assertSilent(pool);

        tab(0);
        frag.btnPlay.performClick();
        waitFor(() -> pool.wasResourcePlayed(R.raw.a));
        // The tempo text is written to storage when the activity pauses, which also stops
        // playback.
        frag.txtTempo.setText("200");
        controller.pause();
        assertEquals(200, storedTempo());
        assertSilent(pool);
        // Resumed so the After method's pause, stop and destroy run from a valid state.
        controller.resume();
    }

    @Test
    public void intervalIsAQuarterBeatForX4AndAnEighthForX8() throws Exception {
        start(120, "4/4");
        // For x/4 the interval is one beat: 60000 / 120 = 500 ms.
        assertEquals(500, interval());
        frag.btnChooseBeat.performClick();
        frag.llBeatContainer.getChildAt(10).performClick();
        // Child 10 is 12/8, and an eighth-note meter halves the beat: 30000 / 120 = 250 ms.
        assertEquals(250, interval());
        Hawk.put("metronome_tempo", 360);
        // Child 6 is 5/8. The tempo is read again when a meter is chosen, so the stored 360 gives
        // 30000 / 360 = 83 ms by integer division.
        frag.llBeatContainer.getChildAt(6).performClick();
        assertEquals(30000 / 360, interval());
    }
}
