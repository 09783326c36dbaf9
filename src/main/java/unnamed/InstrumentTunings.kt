/*
 * Holds fixed tuning lists for mandolin-family instruments, balalaika and banjo, each entry made
 * by TuningFactory.createTuning from a display name and string note names. The per-instrument
 * lists are created once when the companion initializes. allTunings joins them in a fixed order,
 * with a name-only createTuning entry before each instrument's group. It holds the same Tuning
 * references as the group lists.
 */
package unnamed

class InstrumentTunings {

    companion object {

        /**
         * Mandolin-family entries repeat each note for paired courses, so eight names describe
         * four courses, e.g. G3, G3.
         */
        val mandolinTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Mandolin: Standard", "G3", "G3", "D4", "D4", "A4", "A4", "E5", "E5"))
            add(TuningFactory.createTuning("Mandolin: Octave", "G2", "G2", "D3", "D3", "A3", "A3", "E4", "E4"))
            add(TuningFactory.createTuning("Mandolin: Piccolo", "C4", "C4", "G4", "G4", "D5", "D5", "A5", "A5"))
        }

        val mandolaTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Mandola: Standard", "C3", "C3", "G3", "G3", "D4", "D4", "A4", "A4"))
        }

        val mandocelloTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Mandocello: Standard", "C2", "C2", "G2", "G2", "D3", "D3", "A3", "A3"))
            add(TuningFactory.createTuning("Mandocello: Variant", "C2", "C2", "G2", "G2", "D3", "D3", "E4", "E4"))
        }

        val mandobassTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Mandobass: 8-string", "G1", "G1", "D2", "D2", "A2", "A2", "E3", "E3"))
        }

        /**
         * Three strings, two of them tuned to E4.
         */
        val balalaikaTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Balalaika: Standard", "E4", "E4", "A4"))
        }

        val banjoTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Banjo 4-string: 4-string Standard", "C3", "G3", "D4", "A4"))
            add(TuningFactory.createTuning("Banjo 5-string: 5-string Standard", "G4", "D3", "G3", "B3", "D4"))
        }

        /**
         * This must stay below every group list, since companion properties initialize in
         * declaration order.
         */
        val allTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("Mandolin"))
            addAll(mandolinTunings)
            add(TuningFactory.createTuning("Mandola"))
            addAll(mandolaTunings)
            add(TuningFactory.createTuning("Mandocello"))
            addAll(mandocelloTunings)
            add(TuningFactory.createTuning("Mandobass"))
            addAll(mandobassTunings)
            add(TuningFactory.createTuning("Balalaika"))
            addAll(balalaikaTunings)
            add(TuningFactory.createTuning("Banjo"))
            addAll(banjoTunings)
        }
    }
}
