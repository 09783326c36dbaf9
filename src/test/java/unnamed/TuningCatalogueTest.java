/*
 * Checks the tuning catalogue. Note strings must parse to MIDI numbers with the accidental before
 * or after the octave digit, every catalogue note must lie within the sampled range, and each
 * group's list must open with a header row. namesFor must return only the non-header names, and
 * named tunings must hold the notes given. TuningFactory supplies the lists by group name, and
 * semitones flattens a tuning into MIDI numbers for comparison. This is plain JUnit with no
 * Android runtime.
 */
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

    /**
     * These are the six group names the catalogue is read through; any other name falls back to
     * the guitar list.
     */
    private static final List<String> GROUPS = Arrays.asList("Guitar", "Guitar 7&12-string", "Ukulele",
            "Guitar Bass", "Folk Instrument", "Violin Family");

    @Test
    public void accidentalParsesBeforeOrAfterTheOctave() {
        Tuning t = new Tuning("x", "A♯2", "A2♯", "E2♭", "E♭2", "F♯0", "B0", "E4", "C♯5");
        // For example, A2 is 45, so "A♯2" and "A2♯" both give 46; E2 is 40, so both flat spellings
        // give 39; and E4 is 64.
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
            // Every group list must start with its header row.
            assertEquals(group, 0, list.get(0).getViewType());
            List<String> tuningNames = new ArrayList<>();
            for (Tuning t : list) {
                // A row counts as a header exactly when it has no notes, and its view type must
                // then be 0 rather than 1.
                boolean header = t.getNotes().isEmpty();
                assertEquals(t.getName(), header ? 0 : 1, t.getViewType());
                if (!header) tuningNames.add(t.getName());
            }
            assertEquals(group, tuningNames, TuningFactory.namesFor(group));
        }
        List<String> bass = TuningFactory.namesFor("Guitar Bass");
        // Seventeen names are expected for the bass group, and "Bass 4-string" must not be among
        // them.
        assertEquals(17, bass.size());
        assertFalse(bass.contains("Bass 4-string"));
        // An unknown group falls back to the guitar list.
        assertEquals(TuningFactory.namesFor("Guitar"), TuningFactory.namesFor("Lute"));
    }

    @Test
    public void tuningsHoldTheNotesTheirNamesGive() {
        String[][] expected = {
                {"Guitar", "New Standard", "C2 G2 D3 A3 E4 G4"},
                {"Guitar", "E HighTuned", "E3 A3 D4 G4 B4 E5"},
                {"Guitar", "Drop E", "E1 B1 E2 A2 C♯3 F♯3"},
                {"Guitar", "Drop D♯", "D♯1 A♯1 D♯2 G♯2 C3 F3"},
                {"Guitar", "Double Drop E", "E1 B1 E2 A2 C♯3 E3"},
                {"Guitar", "Double Drop D♯", "D♯1 A♯1 D♯2 G♯2 C3 D♯3"},
                {"Guitar", "Half step up", "F2 A♯2 D♯3 G♯3 C4 F4"},
                {"Guitar", "Open A", "E2 A2 C♯3 E3 A3 E4"},
                {"Guitar", "Open B", "B1 F♯2 B2 F♯3 B3 D♯4"},
                {"Guitar", "Open D", "D2 A2 D3 F♯3 A3 D4"},
                {"Guitar", "Open F♯", "F♯2 A♯2 C♯3 F♯3 C♯4 F♯4"},
                {"Guitar", "Extended Cmaj7", "C2 G2 C3 G3 B3 E4"},
                {"Guitar", "All fourths", "E2 A2 D3 G3 C4 F4"},
                {"Guitar", "All fifths", "C2 G2 D3 A3 E4 B4"},
                {"Guitar", "DADGAD", "D2 A2 D3 G3 A3 D4"},
                {"Folk Instrument", "Mandolin: Standard", "G3 G3 D4 D4 A4 A4 E5 E5"},
                {"Violin Family", "Violin: Old Timey", "A3 D4 A4 E5"},
        };
        for (String[] e : expected) {
            List<Integer> found = null;
            // found stays null when no entry has that name, so a renamed tuning fails the
            // assertion; if two entries shared a name, the later one would win.
            for (Tuning t : TuningFactory.tuningsFor(e[0])) if (t.getName().equals(e[1])) found = semitones(t);
            // The expected notes go through the same Tuning parser, so only the resulting MIDI
            // numbers are compared, not their spelling.
            assertEquals(e[1], semitones(new Tuning(e[1], e[2].split(" "))), found);
        }
    }

    private static List<Integer> semitones(Tuning t) {
        // Lists each note's MIDI number in string order.
        List<Integer> out = new ArrayList<>();
        for (PitchOffset p : t.getNotes()) out.add(p.getSemitones());
        return out;
    }
}
