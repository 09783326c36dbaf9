/*
 * Checks that every headstock view builds with the first real tuning in its list and shows one
 * visible peg and one correctly named label per string. Each key maps to a constructor reference
 * and a tuning list, held in two insertion-ordered maps filled by add. The main loop builds each
 * view, adds it and then its labels to a container, and advances the main looper in small steps
 * until every peg and label is visible or five seconds pass. At the end, the last view built is
 * detached to check that its reference-tone player has been released.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Headstock views: every instrument layout builds with its first tuning and, once its headstock
 * drawing is loaded, shows one peg and one note label per string, as the Tuner hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class InstrumentViewsTest {

    /**
     * Matches each view's constructor as a method reference: the context, a height (800 here) and
     * the tuning name.
     */
    interface Factory {
        StringInstrumentView create(Context c, int height, String tuning);
    }

    /**
     * Insertion order makes the loop visit instruments in registration order; since every key must
     * build, the last view built is the violin family view.
     */
    private final Map<String, Factory> layouts = new LinkedHashMap<>();
    private final Map<String, List<Tuning>> tunings = new LinkedHashMap<>();

    private void add(String key, Factory factory, List<Tuning> list) {
        layouts.put(key, factory);
        tunings.put(key, list);
    }

    @Test
    public void everyLayoutShowsPegsAndLabelsForItsFirstTuning() throws Exception {
        add("guitar", GuitarLayout::new, GuitarTunings.guitarTunings);
        add("electric", ElectricGuitarLayout::new, GuitarTunings.guitarTunings);
        add("7-string", SevenStringLayout::new, GuitarVariantTunings.Companion.getSevenStringTunings());
        add("12-string", TwelveStringLayout::new, GuitarVariantTunings.Companion.getTwelveStringTunings());
        add("ukulele", UkuleleView::new, UkuleleTunings.ukuleleTunings);
        add("bass4", BassFourStringView::new, TuningPresets.Companion.getFourStringTunings());
        add("bass5", BassFiveStringView::new, TuningPresets.Companion.getFiveStringTunings());
        add("bass6", BassSixStringView::new, TuningPresets.Companion.getSixStringTunings());
        add("bass7", BassSevenStringLayout::new, TuningPresets.Companion.getSevenStringTunings());
        add("mandolin", MandolinView::new, InstrumentTunings.Companion.getMandolinTunings());
        add("mandola", MandolaView::new, InstrumentTunings.Companion.getMandolaTunings());
        add("mandocello", MandocelloView::new, InstrumentTunings.Companion.getMandocelloTunings());
        add("mandobass", MandobassView::new, InstrumentTunings.Companion.getMandobassTunings());
        add("balalaika", BalalaikaView::new, InstrumentTunings.Companion.getBalalaikaTunings());
        // The banjo list is split so that entry 0 goes to the four-string view and entry 1 to the
        // five-string view. Each sublist has one element, so if that element were a header the
        // layout would build nothing and the final count would fail.
        add("banjo4", BanjoFourStringView::new, InstrumentTunings.Companion.getBanjoTunings().subList(0, 1));
        add("banjo5", BanjoFiveStringView::new, InstrumentTunings.Companion.getBanjoTunings().subList(1, 2));
        add("violin", ViolinFamilyView::new, ViolinTunings.violinTunings);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);

        int built = 0;
        StringInstrumentView last = null;
        for (String key : layouts.keySet()) {
            for (Tuning tuning : tunings.get(key)) {
                // View type 0 marks group header rows, which have no notes and so no strings to
                // draw.
                if (tuning.getViewType() == 0) continue;
                container.removeAllViews();
                // As the Tuner does: the view goes into the container, then its labels beside it.
                StringInstrumentView view = layouts.get(key).create(activity, 800, tuning.getName());
                container.addView(view);
                for (NoteLabel label : view.getTuningNoteViews()) container.addView(label);

                List<NoteLabel> labels = view.getTuningNoteViews();
                String what = key + " / " + tuning.getName();
                // There must be exactly one label per string of the tuning.
                assertEquals(what, tuning.getStringCount(), labels.size());
                waitUntilVisible(labels, view.pegViews, what);
                for (int i = 0; i < labels.size(); i++) {
                    String note = NoteUtils.midiToNoteName(tuning.getNotes().get(i).getSemitones());
                    // Digits are stripped so only the letter and accidental are compared; for
                    // example "C♯3" compares as "C♯".
                    assertEquals(what, note.replaceAll("[0-9]", ""), labels.get(i).getText().toString());
                }
                built++;
                last = view;
                // Only the first non-header tuning of each layout is built.
                break;
            }
        }
        // This count proves that every registered layout produced one view.
        assertEquals(layouts.size(), built);

        // Taken off the screen, the view releases its reference-tone player.
        Field player = StringInstrumentView.class.getDeclaredField("soundPlayer");
        player.setAccessible(true);
        // The player is read through reflection before detaching, because after removal the view
        // can no longer be asked for it.
        MediaPlayer tone = (MediaPlayer) player.get(last);
        container.removeView(last);
        // The END state shows that the player was released when the view left the window.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tone).getState());
    }

    /**
     * Joins labels and pegs into one list. Each pass advances the looper by 20 ms of virtual time,
     * succeeds once every view is visible, and fails after 5 s of wall time. The short real sleep
     * gives any work off the main looper time to progress.
     */
    private static void waitUntilVisible(List<NoteLabel> labels, List<FretImage> pegs, String what) {
        List<View> all = new ArrayList<>(labels);
        all.addAll(pegs);
        // Requires as many pegs as labels, so the peg list cannot be short.
        assertEquals(what, labels.size() * 2, all.size());
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean shown = true;
            for (View v : all) shown &= v.getVisibility() == View.VISIBLE;
            if (shown) return;
            assertTrue(what + ": pegs and labels not shown", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
