/*
 * Builds the guitar tuning list as one static, mutable ArrayList shared by every caller.
 * Single-name entries are section titles, per createTuning's doc, so an entry's section is set by
 * its position below a title. TuningFactory.tuningsFor returns this list for "Guitar" and for any
 * unknown instrument, and namesFor walks it in order, keeping only entries with a nonzero string
 * count. Each tuning lists six notes from the lowest up.
 */
package unnamed;

import static unnamed.TuningFactory.createTuning;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of Guitar Tunings including DADGAD, dropped tunings and more.
 *
 */
public class GuitarTunings {

    /**
     * The double-brace form makes an anonymous ArrayList subclass whose initializer runs each add
     * in order, so moving a line moves that tuning to another section.
     */
    public static final List<Tuning> guitarTunings = new ArrayList<Tuning>(){{
        add(createTuning("Standard Tuning"));
        add(createTuning("Standard", "E2", "A2", "D3", "G3", "B3", "E4"));
        // Standard C holds exactly the same notes as C DownTuned further down; entries may repeat
        // notes and differ only by name.
        add(createTuning("Standard C", "C2", "F2", "A♯2", "D♯3", "G3", "C4"));
        // Low C in Other Tunings repeats these six notes.
        add(createTuning("New Standard", "C2", "G2", "D3", "A3", "E4", "G4"));


        // Each down-tuned row shifts every standard string down by the same count, one more per
        // line: D♯ DownTuned is one semitone down (E2 to D♯2), B DownTuned five (E2 to B1), Octave
        // DownTuned twelve (E2 to E1).
        add(createTuning("Lower Tunings"));
        add(createTuning("D♯ DownTuned", "D♯2", "G♯2", "C♯3", "F♯3", "A♯3", "D♯4"));
        add(createTuning("D DownTuned", "D2", "G2", "C3", "F3", "A3", "D4"));
        add(createTuning("C♯ DownTuned", "C♯2", "F♯2", "B2", "E3", "G♯3", "C♯4"));
        add(createTuning("C DownTuned", "C2", "F2", "A♯2", "D♯3", "G3", "C4"));
        add(createTuning("B DownTuned", "B1", "E2", "A2", "D3", "F♯3", "B3"));
        add(createTuning("A♯ DownTuned", "A♯1", "D♯2", "G♯2", "C♯3", "F3", "A♯3"));
        add(createTuning("A DownTuned", "A1", "D2", "G2", "C3", "E3", "A3"));
        add(createTuning("G♯ DownTuned", "G♯1", "C♯2", "F♯2", "B2", "D♯3", "G♯3"));
        add(createTuning("G DownTuned", "G1", "C2", "F2", "A♯2", "D3", "G3"));
        add(createTuning("F♯ DownTuned", "F♯1", "B1", "E2", "A2", "C♯3", "F♯3"));
        add(createTuning("F DownTuned", "F1", "A♯1", "D♯2", "G♯2", "C3", "F3"));
        add(createTuning("Octave DownTuned", "E1", "A1", "D2", "G2", "B2", "E3"));

        // From F onward, each entry raises every standard string by one more semitone than the
        // line before. F HighTuned is one semitone up, so E2 becomes F2. A HighTuned is five up,
        // so E2 becomes A2. E HighTuned is twelve up, the octave above standard.
        add(createTuning("Higher Tunings"));
        add(createTuning("E HighTuned", "E3", "A3", "D4", "G4", "B4", "E5"));
        add(createTuning("F HighTuned", "F2", "A♯2", "D♯3", "G♯3", "C4", "F4"));
        add(createTuning("F♯ HighTuned", "F♯2", "B2", "E3", "A3", "C♯4", "F♯4"));
        add(createTuning("G HighTuned", "G2", "C3", "F3", "A♯3", "D4", "G4"));
        add(createTuning("G♯ HighTuned", "G♯2", "C♯3", "F♯3", "B3", "D♯4", "G♯4"));
        add(createTuning("A HighTuned", "A2", "D3", "G3", "C4", "E4", "A4"));
        // A♯ HighTuned is six semitones up: E2 becomes A♯2 and B3 becomes F4.
        add(createTuning("A♯ HighTuned", "A♯2", "D♯3", "G♯3", "C♯4", "F4", "A♯4"));


        // Each drop row takes a down-tuned row and lowers only its lowest string two more
        // semitones, leaving seven semitones between the bottom two strings: Drop C♯ is D♯
        // DownTuned with D♯2 lowered to C♯2, and C♯2 to G♯2 spans seven.
        add(createTuning("Dropped Tunings"));
        add(createTuning("Drop D", "D2", "A2", "D3", "G3", "B3", "E4"));
        add(createTuning("Drop C♯", "C♯2", "G♯2", "C♯3", "F♯3", "A♯3", "D♯4"));
        add(createTuning("Drop C", "C2", "G2", "C3", "F3", "A3", "D4"));
        add(createTuning("Drop B", "B1", "F♯2", "B2", "E3", "G♯3", "C♯4"));
        add(createTuning("Drop A♯", "A♯1", "F2", "A♯2", "D♯3", "G3", "C4"));
        add(createTuning("Drop A", "A1", "E2", "A2", "D3", "F♯3", "B3"));
        add(createTuning("Drop A (Alt.)", "A1", "G2", "C3", "F3", "A3", "D4"));
        add(createTuning("Drop G♯", "G♯1", "D♯2", "G♯2", "C♯3", "F3", "A♯3"));
        add(createTuning("Drop G", "G1", "D2", "G2", "C3", "E3", "A3"));
        add(createTuning("Drop F♯", "F♯1", "C♯2", "F♯2", "B2", "D♯3", "G♯3"));
        add(createTuning("Drop F", "F1", "C2", "F2", "A♯2", "D3", "G3"));
        add(createTuning("Drop E", "E1", "B1", "E2", "A2", "C♯3", "F♯3"));
        add(createTuning("Drop D♯", "D♯1", "A♯1", "D♯2", "G♯2", "C3", "F3"));

        // Double drops take the matching drop row and also lower the top string two semitones:
        // Drop D's E4 becomes D4, and Drop B's C♯4 becomes B3.
        add(createTuning("Double Dropped Tunings"));
        add(createTuning("Double Drop D", "D2", "A2", "D3", "G3", "B3", "D4"));
        add(createTuning("Double Drop C♯", "C♯2", "G♯2", "C♯3", "F♯3", "A♯3", "C♯4"));
        add(createTuning("Double Drop C", "C2", "G2", "C3", "F3", "A3", "C4"));
        add(createTuning("Double Drop B", "B1", "F♯2", "B2", "E3", "G♯3", "B3"));
        add(createTuning("Double Drop A♯", "A♯1", "F2", "A♯2", "D♯3", "G3", "A♯3"));
        add(createTuning("Double Drop A", "A1", "E2", "A2", "D3", "F♯3", "A3"));
        add(createTuning("Double Drop G♯", "G♯1", "D♯2", "G♯2", "C♯3", "F3", "G♯3"));
        add(createTuning("Double Drop G", "G1", "D2", "G2", "C3", "E3", "G3"));
        add(createTuning("Double Drop F♯", "F♯1", "C♯2", "F♯2", "B2", "D♯3", "F♯3"));
        add(createTuning("Double Drop F", "F1", "C2", "F2", "A♯2", "D3", "F3"));
        add(createTuning("Double Drop E", "E1", "B1", "E2", "A2", "C♯3", "E3"));
        add(createTuning("Double Drop D♯", "D♯1", "A♯1", "D♯2", "G♯2", "C3", "D♯3"));

        // These rows sound pitches already listed: Half step down matches D♯ DownTuned, Full step
        // down matches D DownTuned, and Half step up matches F HighTuned. Some notes here put the
        // accidental after the octave digit, as in E2♭, while most rows write it before.
        add(createTuning("Step Tunings"));
        add(createTuning("Half step down", "E2♭", "A2♭", "D3♭", "G3♭", "B3♭", "E4♭"));
        add(createTuning("Full step down", "D2", "G2", "C3", "F3", "A3", "D4"));
        add(createTuning("Half step up", "F2", "A2♯", "D3♯", "G3♯", "C4", "F4"));

        // Open rows sound a major chord on the open strings: Open D uses only D, A and F♯, the D
        // major triad.
        add(createTuning("Open Tunings"));
        add(createTuning("Open A", "E2", "A2", "C♯3", "E3", "A3", "E4"));
        add(createTuning("Open A (Alt.)", "E2", "A2", "C♯3", "E3", "A3", "C♯4"));
        add(createTuning("Open B", "B1", "F♯2", "B2", "F♯3", "B3", "D♯4"));
        add(createTuning("Open B (Alt.)", "F♯2", "B2", "D♯3", "F♯3", "B3", "D♯4"));
        add(createTuning("Open C", "C2", "G2", "C3", "G3", "C4", "E4"));
        add(createTuning("Open D", "D2", "A2", "D3", "F♯3", "A3", "D4"));
        add(createTuning("Open E", "E2", "B2", "E3", "G3♯", "B3", "E4"));
        add(createTuning("Open F", "F2", "A2", "C3", "F3", "C4", "F4"));
        add(createTuning("Open F♯", "F♯2", "A♯2", "C♯3", "F♯3", "C♯4", "F♯4"));
        add(createTuning("Open G", "D2", "G2", "D3", "G3", "B3", "D4"));

        // Cross Note E differs from Open E only in G3 against G♯3, giving E, G and B, the E minor
        // triad.
        add(createTuning("Cross-Notes Tunings"));
        add(createTuning("Cross Note A", "E2", "A2", "E3", "A3", "C4", "E4"));
        add(createTuning("Cross Note A (Alt.)", "E2", "A2", "C3", "E3", "A3", "E4"));
        add(createTuning("Cross Note C", "C2", "G2", "C3", "G3", "C4", "D♯4"));
        add(createTuning("Cross Note D", "D2", "A2", "D3", "F3", "A3", "D4"));
        add(createTuning("Cross Note E", "E2", "B2", "E3", "G3", "B3", "E4"));
        add(createTuning("Cross Note F", "F2", "G♯2", "C3", "F3", "C4", "F4"));
        add(createTuning("Cross Note F (Alt.)", "F2", "C3", "F3", "G♯3", "C4", "F4"));
        add(createTuning("Cross Note G", "D2", "G2", "D3", "G3", "A♯3", "D4"));

        // Dsus4 Modal uses D, G and A, a chord with no third, and holds the same notes as DADGAD
        // and Nashville below.
        add(createTuning("Modal Tunings"));
        add(createTuning("Asus2 Modal", "E2", "A2", "B2", "E3", "A3", "E4"));
        add(createTuning("Asus4 Modal", "E2", "A2", "D3", "E3", "A3", "E4"));
        add(createTuning("C6 Modal", "C2", "A2", "C3", "G3", "C4", "E4"));
        add(createTuning("Csus2 Modal", "C2", "G2", "C3", "G3", "C4", "D4"));
        add(createTuning("Csus4 Modal", "C2", "G2", "C3", "G3", "C4", "F4"));
        add(createTuning("C15 Modal", "C2", "G2", "D3", "G3", "C4", "D4"));
        add(createTuning("Dsus2 Modal", "D2", "A2", "D3", "E3", "A3", "D4"));
        add(createTuning("Dsus4 Modal", "D2", "A2", "D3", "G3", "A3", "D4"));
        add(createTuning("Esus2 Modal", "E2", "A2", "E3", "F3", "B3", "E4"));
        add(createTuning("Esus4 Modal", "E2", "A2", "E3", "A3", "B3", "E4"));
        add(createTuning("Gsus2 Modal", "D2", "G2", "D3", "G3", "B3", "E4"));
        add(createTuning("Gsus4 Modal", "D2", "G2", "D3", "G3", "A3", "D4"));
        add(createTuning("E Modal", "D2", "G2", "D3", "G3", "C4", "D4"));
        add(createTuning("G Modal", "E2", "B2", "E3", "E3", "B3", "E4"));
        add(createTuning("B Modal", "G2", "G2", "D3", "G3", "B3", "D4"));

        // Extended Cmaj7 sounds C, G, B and E, the four notes of a C major seventh chord.
        add(createTuning("Extended Tunings"));
        add(createTuning("Extended Dmaj7", "B1", "F2", "C3", "F3", "B3", "D4"));
        add(createTuning("Extended Dmin7", "D2", "A2", "D3", "F3", "A3", "C4"));
        add(createTuning("Extended Em7", "D2", "A2", "D3", "F3", "A3", "C4"));
        add(createTuning("Extended G6", "E2", "B2", "D3", "G3", "B3", "E4"));
        add(createTuning("Extended G7", "D2", "G2", "D3", "G3", "B3", "E4"));
        add(createTuning("Extended G7 (Alt.)", "D2", "G2", "D3", "G3", "B3", "F4"));
        add(createTuning("Extended G7 (Alt. 2)", "D2", "G2", "D3", "F3", "B3", "D4"));
        add(createTuning("Extended G13", "F2", "G2", "D3", "G3", "B3", "D4"));
        add(createTuning("Extended Cmin7", "F2", "G2", "D3", "G3", "B3", "E4"));
        add(createTuning("Extended Cmaj7", "C2", "G2", "C3", "G3", "B3", "E4"));

        add(createTuning("Other Tunings"));
        // All fourths keeps five semitones between neighbours (E2 to A2 up to C4 to F4); All
        // fifths keeps seven (C2 to G2 up to E4 to B4).
        add(createTuning("All fourths", "E2", "A2", "D3", "G3", "C4", "F4"));
        add(createTuning("All fifths", "C2", "G2", "D3", "A3", "E4", "B4"));
        add(createTuning("Low C", "C2", "G2", "D3", "A3", "E4", "G4"));
        add(createTuning("Dad,Gad", "C2", "G2", "D3", "G3", "A3", "D4"));
        add(createTuning("Gorac", "D2", "A2", "D3", "G3", "A3", "D4"));
        add(createTuning("Flamenco", "B1", "G2", "D3", "G3", "A3", "E4"));
        add(createTuning("Irish", "D2", "A2", "D3", "F♯3", "B3", "E4"));
        // Gorac, Nashville, DADGAD and Guitarlele hold identical notes, D2 A2 D3 G3 A3 D4, and
        // differ only in name.
        add(createTuning("Nashville", "D2", "A2", "D3", "G3", "A3", "D4"));
        add(createTuning("DADGAD", "D2", "A2", "D3", "G3", "A3", "D4"));
        add(createTuning("Guitarlele", "D2", "A2", "D3", "G3", "A3", "D4"));

    }};
}
