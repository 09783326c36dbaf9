package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TuningFactory {

    /**
     * Creates a new Tuning. If no notes are specified, the tuning is a title.
     * @param name tuning name
     * @param notes notes followed by octave number. ie: E4, F#4, Bbb5 etc.
     * @return new Tuning object representing created tuning.
     */
    public static Tuning createTuning(String name, String... notes){
        // Called with a name and no notes, Java picks the single-argument overload below, not this
        // varargs one.
        return new Tuning(name, notes);
    }

    /**
     * Creates a new Tuning. Use this method to create a new title in the tuner.
     * @param name title name
     * @return new Tuning object representing created tuning.
     */
    public static Tuning createTuning(String name){
        return new Tuning(name);
    }

    /**
     * Returns the list of tunings matching the given instrument
     * @param instrument
     * @return list of tunings for that instrument
     */
    public static List<Tuning> tuningsFor(String instrument) {

        // Matching is exact and case-sensitive. A null instrument throws NullPointerException,
        // because switch on a String calls hashCode on it.
        switch (instrument) {
            case "Guitar":
                // The shared static list is returned, not a copy.
                return GuitarTunings.guitarTunings;

            case "Guitar 7&12-string":
                return GuitarVariantTunings.Companion.getAllVariantTunings();

            case "Ukulele":
                return UkuleleTunings.ukuleleTunings;

            case "Guitar Bass":
                return TuningPresets.Companion.getAllBassTunings();

            case "Folk Instrument":
                return InstrumentTunings.Companion.getAllTunings();

            case "Violin Family":
                return ViolinTunings.violinTunings;

            default:
                // Any unrecognised instrument name falls back to the guitar tunings.
                return GuitarTunings.guitarTunings;

        }
    }

    /**
     * gets the names of all tunings for the given instrument type
     *
     * @param instrumentType instrument to use
     * @return arraylist of strings with tuning names
     */
    public static ArrayList<String> namesFor(String instrumentType) {
        // Returns a new list in catalog order, with title entries left out. Duplicate names are
        // kept.
        List<Tuning> tunings = tuningsFor(instrumentType);
        ArrayList<String> v = new ArrayList<>();

        for (int i = 0; i < tunings.size(); i++) {
            if (tunings.get(i).getStringCount() != 0) {
                v.add(tunings.get(i).getName());
            }
        }
        return v;
    }

}
