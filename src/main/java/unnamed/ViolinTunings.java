/*
 * Builds the bowed-string tuning list that TuningFactory.tuningsFor returns for "Violin Family",
 * grouped under single-name titles for violin, viola, cello, fiddle and double bass. Each
 * four-note row rises from its lowest note.
 */
package unnamed;

import static unnamed.TuningFactory.createTuning;

import java.util.ArrayList;
import java.util.List;

public class ViolinTunings {

    public static final List<Tuning> violinTunings = new ArrayList<Tuning>() {{
        add(createTuning("Violin"));
        // Standard steps seven semitones between neighbours: G3 to D4, D4 to A4, A4 to E5; Fiddle:
        // Standard repeats these notes.
        add(createTuning("Violin: Standard",    "G3","D4","A4","E5"));
        add(createTuning("Violin: Cajun",       "F3","C4","G4","D5"));
        add(createTuning("Violin: Open G",      "G3","D4","G4","B4"));
        add(createTuning("Violin: Sawmill",     "G3","D4","G4","D5"));
        add(createTuning("Violin: Gee Dad",     "G3","D4","A4","D5"));
        add(createTuning("Violin: Old Timey",   "A3","D4","A4","E5"));
        add(createTuning("Violin: Cross",       "A3","E4","A4","E5"));
        add(createTuning("Violin: Calico",      "A3","E4","A4","C♯5"));
        add(createTuning("Tenor Violin",        "G2","D3","A3","E4"));

        add(createTuning("Viola"));
        add(createTuning("Viola: Standard",    "C3","G3","D4","A4"));

        add(createTuning("Cello"));
        add(createTuning("Cello: Standard",    "C2","G2","D3","A3"));
        add(createTuning("Cello: 5th suite",    "C2","G2","D3","G3"));
        add(createTuning("Cello: Zoltan Kodaly","B1","F♯2","D3","A3"));

        add(createTuning("Fiddle"));
        add(createTuning("Fiddle: Standard",    "G3","D4","A4","E5"));

        add(createTuning("Double Bass"));
        // Double Bass: Standard steps five semitones between strings instead: E1 to A1, A1 to D2,
        // D2 to G2.
        add(createTuning("Double Bass: Standard", "E1","A1", "D2", "G2"));
        add(createTuning("Double Bass: Solo",     "F♯1","B1","E2","A2"));
    }};
}
