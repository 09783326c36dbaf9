package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Note parsing and the catalogue rules the tuning lists rest on.
 */
public class TuningCatalogueTest {

    private static final List<String> GROUPS = Arrays.asList("Guitar", "Guitar 7&12-string", "Ukulele",
            "Guitar Bass", "Folk Instrument", "Violin Family");

    @Test
    public void accidentalParsesBeforeOrAfterTheOctave() {
        Tuning t = new Tuning("x", "A♯2", "A2♯", "E2♭", "E♭2", "F♯0", "B0", "E4", "C♯5");
        int[] midi = {46, 46, 39, 39, 18, 23, 64, 73};
        for (int i = 0; i < midi.length; i++) {
            assertEquals(midi[i], t.getNotes().get(i).getSemitones());
        }
        assertEquals(Arrays.asList(40, 45, 50, 55, 59, 64),
                semitones(TuningFactory.tuningsFor("Guitar").get(1)));
    }

    @Test
    public void everyCatalogueNoteParsesToASampledPitch() {
        // The catalogue lists are built when first read, so a note that does not parse throws here.
        for (String group : GROUPS) {
            for (Tuning t : TuningFactory.tuningsFor(group)) {
                for (int midi : semitones(t)) {
                    // assets/sound holds the reference samples for midi 18..100.
                    assertTrue(group + " " + t.getName() + " " + midi, midi >= 18 && midi <= 100);
                }
            }
        }
    }

    @Test
    public void headersOpenEachGroupAndNamesForLeavesThemOut() {
        for (String group : GROUPS) {
            List<Tuning> list = TuningFactory.tuningsFor(group);
            assertEquals(group, 0, list.get(0).getViewType());
            List<String> tuningNames = new ArrayList<>();
            for (Tuning t : list) {
                boolean header = t.getNotes().isEmpty();
                assertEquals(t.getName(), header ? 0 : 1, t.getViewType());
                if (!header) tuningNames.add(t.getName());
            }
            assertEquals(group, tuningNames, TuningFactory.namesFor(group));
        }
        List<String> bass = TuningFactory.namesFor("Guitar Bass");
        assertEquals(17, bass.size());
        assertFalse(bass.contains("Bass 4-string"));
        // An unknown group falls back to the guitar list.
        assertEquals(TuningFactory.namesFor("Guitar"), TuningFactory.namesFor("Lute"));
    }

    private static List<Integer> semitones(Tuning t) {
        List<Integer> out = new ArrayList<>();
        for (PitchOffset p : t.getNotes()) out.add(p.getSemitones());
        return out;
    }
}
