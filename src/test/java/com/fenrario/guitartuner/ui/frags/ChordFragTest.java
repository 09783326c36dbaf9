/*
 * Tests the chords tab by building MainActivity with a purchase recorded, clicking the tab strip's
 * fourth child and finding ChordFrag among the fragments. Setup then waits until the chord strip
 * has been filled. The tests work on the fragment's views: the root and chord strips, the shape
 * pager and its prev and next buttons, the sound button, the flat/sharp, eyes and rotate toggles,
 * and the instrument dialog. Private state such as chordRepository is read by reflection through
 * field. Timing is driven by idling Robolectric's main looper, and waitUntil also sleeps in real
 * time so background loading can finish.
 */
package com.fenrario.guitartuner.ui.frags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ChordsManager;
import unnamed.FingerView;
import unnamed.GuitarChordsView;
import unnamed.NoteView;
import unnamed.ShadowAssetSoundPool;
import unnamed.UkuleleChordsView;

/**
 * The chords tab: the chord library, playing a chord, its display options and the instrument
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetSoundPool.class)
public class ChordFragTest {

    /**
     * Set by the Before method and shared by all the tests and helpers; controller is also what
     * the After method tears down.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ChordFrag frag;

    /** The app's main screen with the chords tab opened; the tab is locked until a purchase. */
    @Before
    public void openChordsTab() {
        // Recorded before the activity is built so the lock check during setup already sees it.
        BillingClient.setPurchased("p_guitar_tunio_ads_free");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.i4)).getChildAt(3).performClick();
        // 600 ms of looper time lets the tab switch and page scroll finish before the fragments
        // are searched.
        idle(600);
        // If more than one ChordFrag were present, the last one listed would be kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChordFrag) frag = (ChordFrag) fragment;
        }
        // The chord strip holds four children that are not chords, two at each end (see
        // chordNames), so a count above 4 means at least one chord has been added.
        waitUntil(() -> frag.llChords.getChildCount() > 4);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.qe)).getCurrentItem());
    }

    @After
    public void clearPurchases() {
        // Ends the screen so its microphone, tick threads and bus subscribers do not run on into
        // the next tests.
        if (controller != null) controller.pause().stop().destroy();
        BillingClient.clearPurchases();
    }

    @Test
    public void browsesRootsChordsAndShapes() {
        // Notes start at child 2 after the two leading extras, so the strip holds 12 notes plus
        // those 4 extras.
        assertEquals("c", name(frag.llNotes, 2));
        assertEquals(12 + 4, frag.llNotes.getChildCount());
        assertEquals(Arrays.asList("major", "minor", "7", "m7", "maj7", "sus4", "dim", "aug"), chordNames());
        assertEquals(0, frag.vpgGuitarChord.getCurrentItem());
        assertEquals(3, frag.indicator.getChildCount());

        // c is at child 2, and e is four semitones above it (c, c♯, d, d♯, e), so it is child 2 +
        // 4 = 6.
        frag.llNotes.getChildAt(2 + 4).performClick(); // e
        idle(600);
        assertEquals(8, chordNames().size());
        // m7 is the fourth chord name (index 3) after the two leading extras, so it is child 5.
        frag.llChords.getChildAt(2 + 3).performClick(); // m7
        idle(600);
        // The pager lands on the index computeStats reports as this chord's start. The indicator's
        // 2 children show it has two shapes, at first and first + 1.
        int first = start("e", "m7");
        assertEquals(first, frag.vpgGuitarChord.getCurrentItem());
        assertEquals(2, frag.indicator.getChildCount());

        // Trace: prev at the first shape stays at first, next moves to first + 1, and next again
        // stays there. A jump to first + 2 is pulled back to first + 1, and prev returns to first.
        frag.btnPrev.performClick();
        idle(300);
        assertEquals(first, frag.vpgGuitarChord.getCurrentItem());
        frag.btnNext.performClick();
        idle(300);
        assertEquals(first + 1, frag.vpgGuitarChord.getCurrentItem());
        frag.btnNext.performClick();
        idle(300);
        assertEquals(first + 1, frag.vpgGuitarChord.getCurrentItem());
        frag.vpgGuitarChord.setCurrentItem(first + 2); // a swipe past the last shape comes back
        idle(300);
        assertEquals(first + 1, frag.vpgGuitarChord.getCurrentItem());
        frag.btnPrev.performClick();
        idle(300);
        assertEquals(first, frag.vpgGuitarChord.getCurrentItem());
    }

    @Test
    public void soundButtonPlaysTheShownShape() throws Exception {
        // Plays go through the sound pool behind chordRepository. playedNotes reads them as note
        // numbers against the sample files listed under the sound asset folder.
        ShadowAssetSoundPool pool = ShadowAssetSoundPool.of(field(frag, "chordRepository"));
        String[] samples = activity.getAssets().list("sound");
        frag.btnOnSound.performClick(); // open C: x 3 2 0 1 0
        List<Integer> notes = new ArrayList<>();
        // Sound starts off the main thread, so this polls every 10 ms for up to 500 rounds (about
        // 5 s) until five notes are heard.
        for (int i = 0; i < 500 && notes.size() < 5; i++) {
            Thread.sleep(10);
            notes = pool.playedNotes(samples);
        }
        // The open C shape x 3 2 0 1 0 sounds five strings, the muted one giving nothing: C3 = 48,
        // E3 = 52, G3 = 55, C4 = 60 and E4 = 64 in MIDI numbering.
        assertEquals(Arrays.asList(48, 52, 55, 60, 64), notes);
    }

    @Test
    public void togglesChangeTheDiagrams() {
        // The strip starts in sharp mode. Child 3 is the note one semitone above c, labelled C♯
        // and then D♭ after the toggle, while its name stays "c♯".
        assertEquals("♯", frag.txtFlatSharp.getText().toString());
        assertEquals("C♯", label(frag.llNotes, 3));
        frag.btnFlatSharp.performClick();
        assertEquals("♭", frag.txtFlatSharp.getText().toString());
        assertEquals("D♭", label(frag.llNotes, 3));
        assertEquals("c♯", name(frag.llNotes, 3));

        List<FingerView> fingers = new ArrayList<>();
        collect(frag.vpgGuitarChord, FingerView.class, fingers);
        assertFalse(fingers.isEmpty());
        // The first finger starts with a drawable other than chords_finger_0.
        assertNotEquals(R.drawable.chords_finger_0, background(fingers.get(0)));
        frag.btnEyes.performClick();
        idle(300);
        // The eyes toggle is stored under "chords_eyes", which defaults to true when unset, and
        // after it every finger uses chords_finger_0.
        assertFalse(Hawk.get("chords_eyes", true));
        for (FingerView finger : fingers) assertEquals(R.drawable.chords_finger_0, background(finger));

        List<GuitarChordsView> pages = new ArrayList<>();
        collect(frag.vpgGuitarChord, GuitarChordsView.class, pages);
        // Rotation is read from the first guitar page before and after the rotate button: 0
        // degrees, then -90.
        assertEquals(0f, pages.get(0).getRotation(), 0.01f);
        frag.btnRotate.performClick();
        idle(300);
        assertEquals(-90f, pages.get(0).getRotation(), 0.01f);
    }

    @Test
    public void chordsDialogSwitchesToUkulele() throws Exception {
        frag.btnSelectMusical.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RippleView ukulele = dialog.findViewById(R.id.de);
        // The ripple's completion listener is fetched by reflection and called directly instead of
        // simulating a touch.
        RippleView.OnRippleCompleteListener listener = field(ukulele, "onCompletionListener");
        // With the chord area not laid out yet, the pages are set once its layout runs.
        frag.rlChordString.layout(0, 0, 0, 0);
        listener.onComplete(ukulele);
        assertFalse(dialog.isShowing());
        // The instrument choice is stored under "musical_chords".
        assertEquals("ukulele_chords", Hawk.get("musical_chords", ""));

        // Waits until the ukulele pager's adapter has pages, which happens once the chord area is
        // laid out.
        waitUntil(() -> frag.vpgUkuChord.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, frag.vpgUkuChord.getVisibility());
        assertEquals(View.GONE, frag.vpgGuitarChord.getVisibility());
        assertEquals(activity.getString(R.string.az), frag.txtSelectMusical.getText().toString());
        List<UkuleleChordsView> pages = new ArrayList<>();
        collect(frag.vpgUkuChord, UkuleleChordsView.class, pages);
        assertFalse(pages.isEmpty());
        assertEquals(4 + 1, ((Integer[][]) field(pages.get(0), "chords"))[0].length);
    }

    /**
     * Asks the fragment's own ChordsManager for the pager index of the first shape of root and
     * chord, so the test does not hard-code it.
     */
    private int start(String root, String chord) {
        ChordsManager manager = field(frag, "chordRepository");
        return manager.computeStats(root, chord).getStart();
    }

    /**
     * Skips the two leading and two trailing children that are not chords, so the default strip
     * gives the 8 names checked above.
     */
    private List<String> chordNames() {
        List<String> names = new ArrayList<>();
        for (int i = 2; i < frag.llChords.getChildCount() - 2; i++) names.add(name(frag.llChords, i));
        return names;
    }

    /**
     * The NoteView's own name, which stays lower case and sharp whatever the display mode.
     */
    private static String name(ViewGroup strip, int index) {
        return ((NoteView) strip.getChildAt(index)).getName();
    }

    /**
     * The text actually shown in the cell's p_ view, which follows the flat/sharp toggle.
     */
    private static String label(ViewGroup strip, int index) {
        return ((TextView) strip.getChildAt(index).findViewById(R.id.p_)).getText().toString();
    }

    /**
     * Compares drawables by the resource id Robolectric recorded when each was created.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Depth-first walk that includes the starting view itself, so it finds matches at any depth in
     * the pager.
     */
    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Advances the paused main-looper clock by millis and runs every task that falls due in that
     * window, so delayed animations and scrolls finish.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the chord loading task and the layout passes run until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms sleep. A last idle and assertTrue then make a
        // timeout fail the test instead of hanging.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        try {
            Class<?> type = target.getClass();
            while (true) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return (T) field.get(target);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) throw e;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
