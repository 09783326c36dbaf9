package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetSoundPool.class)
public class ChordLibraryTest {

    private static final List<String> ROOTS = Arrays.asList(
            "c", "c♯", "d", "d♯", "e", "f", "f♯", "g", "g♯", "a", "a♯", "b");
    private static final String[] TYPES = {"major", "minor", "7", "m7", "maj7", "sus4", "dim", "aug"};
    private static final int[][] INTERVALS = {
            {0, 4, 7}, {0, 3, 7}, {0, 4, 7, 10}, {0, 3, 7, 10}, {0, 4, 7, 11}, {0, 5, 7}, {0, 3, 6}, {0, 4, 8}};

    /**
     * Every shape of both files, played through ChordsManager, sounds exactly its chord's notes.
     * Playing waits 12 ms a note, so four players per instrument, three roots each, share the work.
     */
    @Test
    public void everyShapeSoundsItsChord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] samples = context.getAssets().list("sound");
        List<Thread> workers = new ArrayList<>();
        List<Throwable> failures = Collections.synchronizedList(new ArrayList<>());
        for (String instrument : new String[]{"guitar_chords", "ukulele_chords"}) {
            Map<Integer, Integer> openNotes = instrument.startsWith("guitar")
                    ? NoteUtils.STANDARD_GUITAR_NOTES : NoteUtils.UKULELE_NOTES;
            for (int w = 0; w < 4; w++) {
                ChordsManager manager = new ChordsManager(context);
                List<ChordGroup> groups = manager.loadChords(instrument);
                manager.addGroups(groups);
                List<Integer[][]> pages = manager.collectShapes(groups);
                assertEquals(instrument, ROOTS, manager.getGroupNames());
                List<String> roots = ROOTS.subList(w * 3, w * 3 + 3);
                // the player threads a worker starts join its group, so it can wait for them
                workers.add(new Thread(new ThreadGroup(instrument + w), () -> {
                    try {
                        for (String root : roots) checkRoot(manager, pages, instrument, root, openNotes, samples);
                    } catch (Throwable e) {
                        failures.add(e);
                    }
                }));
            }
        }
        for (Thread worker : workers) worker.start();
        for (Thread worker : workers) {
            worker.join(120000);
            assertFalse(worker.isAlive());
        }
        if (!failures.isEmpty()) throw new AssertionError(failures.get(0));
    }

    private static void checkRoot(ChordsManager manager, List<Integer[][]> pages, String instrument, String root,
                                  Map<Integer, Integer> openNotes, String[] samples) throws Exception {
        ShadowAssetSoundPool pool = ShadowAssetSoundPool.of(manager);
        assertEquals(instrument + " " + root, Arrays.asList(TYPES), manager.getChordNames(root));
        for (int t = 0; t < TYPES.length; t++) {
            TreeSet<Integer> expected = new TreeSet<>();
            for (int interval : INTERVALS[t]) expected.add((ROOTS.indexOf(root) + interval) % 12);
            PitchRange range = manager.computeStats(root, TYPES[t]);
            assertTrue(range.getHigh() >= 2);
            for (int p = range.getLow(); p < range.getLow() + range.getHigh(); p++) {
                Integer[][] shape = pages.get(p);
                assertEquals(4, shape.length);
                List<FingerPosition> sounding = soundingStrings(shape, openNotes.size());
                pool.clearPlayed();
                manager.playSequence(sounding, openNotes);
                joinPlayers();
                TreeSet<Integer> heard = new TreeSet<>();
                for (int midi : pool.playedNotes(samples)) heard.add(midi % 12);
                assertEquals(instrument + " " + root + " " + TYPES[t] + " shape " + p, expected, heard);
            }
        }
    }

    /** How the chords screen reads a shape: per string, the lowest row that marks it decides. */
    static List<FingerPosition> soundingStrings(Integer[][] shape, int strings) {
        assertEquals(strings + 1, shape[0].length);
        List<FingerPosition> positions = new ArrayList<>();
        for (int j = 1; j < shape[0].length; j++) {
            for (int i = shape.length - 1; i >= 0; i--) {
                if (shape[i][j] == -2) break;
                if (shape[i][j] == -1) {
                    positions.add(new FingerPosition(j, 0));
                    break;
                }
                if (shape[i][j] > 0) {
                    positions.add(new FingerPosition(j, shape[i][0]));
                    break;
                }
            }
        }
        return positions;
    }

    /** Waits for the threads that the current thread started in its group. */
    static void joinPlayers() throws InterruptedException {
        Thread[] threads = new Thread[16];
        int count = Thread.currentThread().getThreadGroup().enumerate(threads, false);
        for (int i = 0; i < count; i++) {
            if (threads[i] != Thread.currentThread()) threads[i].join(5000);
        }
    }
}
