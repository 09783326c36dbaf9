/*
 * Builds fixed lists of extended-range guitar tunings, each made by TuningFactory.createTuning
 * from a display name and note names such as "B1". The seven-string and twelve-string lists are
 * built once when the companion initializes. allVariantTunings joins them, with a name-only
 * createTuning entry before each group.
 */
package unnamed

class GuitarVariantTunings {

    companion object {

        val sevenStringTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("7-string: Standard", "B1", "E2", "A2", "D3", "G3", "B3", "E4"))
            add(TuningFactory.createTuning("7-string: Metal", "B1", "E2", "A2", "D3", "G3", "B3", "E4"))
            add(TuningFactory.createTuning("7-string: Jazz", "A1", "E2", "A2", "D3", "G3", "B3", "E4"))
            add(TuningFactory.createTuning("7-string: Lenny Breau", "E2", "A2", "D3", "G3", "B3", "E4", "A4"))
            add(TuningFactory.createTuning("7-string: Charlie Hunter", "A1", "D2", "A2", "D3", "G3", "B3", "E4"))
            add(TuningFactory.createTuning("7-string: Russian Open G", "D2", "G2", "B2", "D3", "G3", "B3", "D4"))
        }

        /**
         * Each twelve-string entry lists notes by paired course, so it has twelve names, and
         * unison courses repeat a note, e.g. B3, B3.
         */
        val twelveStringTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("12-string: Standard", "E3", "E2", "A3", "A2", "D4", "D3", "G4", "G3", "B3", "B3", "E4", "E4"))
            add(TuningFactory.createTuning("12-string: Variant", "E2", "E3", "A2", "A3", "D3", "D4", "G3", "G4", "B3", "B3", "E4", "E4"))
            add(TuningFactory.createTuning("12-string: Variant 2", "E4", "E2", "A3", "A2", "D4", "D3", "G4", "G3", "B3", "B3", "E4", "E4"))
        }

        /**
         * Companion properties initialize in declaration order, so both group lists must stay
         * above this one or addAll would read them uninitialized.
         */
        val allVariantTunings = arrayListOf<Tuning>().apply {
            add(TuningFactory.createTuning("7-string"))
            addAll(sevenStringTunings)
            add(TuningFactory.createTuning("12-string"))
            addAll(twelveStringTunings)
        }
    }
}
