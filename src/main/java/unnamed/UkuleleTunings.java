/*
 * Builds the ukulele and cavaquinho tuning list that TuningFactory.tuningsFor returns for
 * "Ukulele"; each four-note entry belongs to the nearest single-name title above it.
 */
package unnamed;

import static unnamed.TuningFactory.createTuning;

import java.util.ArrayList;
import java.util.List;

public class UkuleleTunings {

    public static final List<Tuning> ukuleleTunings = new ArrayList<Tuning>(){{
        add(createTuning("Ukulele"));
        // Rows are not in rising pitch: G4 comes before the lower C4.
        add(createTuning("Soprano in C", "G4", "C4", "E4", "A4"));
        add(createTuning("Concert", "G4", "C4", "E4", "A4"));
        add(createTuning("Tenor", "G4", "C4", "E4", "A4"));
        add(createTuning("Baritone", "D3", "G3", "B3", "E4"));
        add(createTuning("Slack Key", "G4", "C4", "E4", "G4"));
        add(createTuning("Slide", "G4", "C4", "E4", "A4♯"));
        add(createTuning("Open D", "A4", "D4", "F4♯", "B4"));
        add(createTuning("Drop G", "G3", "C4", "E4", "A4"));


        add(createTuning("Cavaquinho"));
        add(createTuning("Cavaquinho: Standard", "D4", "G4", "B4", "D5"));

    }};
}
