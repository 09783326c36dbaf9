/*
 * Holds the preset bass tunings as static lists in a companion object, one list per string count
 * plus a combined list. Each preset is made by TuningFactory.createTuning from a display name
 * followed by one note per string. The combined list puts a header entry, made from a name only,
 * in front of each group's tunings. Kotlin runs companion initializers in the order they are
 * declared, so the group lists must be declared above allBassTunings.
 */
package unnamed

class TuningPresets {

    companion object {
        /**
         * Each entry has four notes after its name, written from the lowest string to the highest,
         * as in E1 A1 D2 G2.
         */
        val fourStringTunings = object : ArrayList<Tuning>() {
            init {
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Standard", "E1", "A1", "D2", "G2"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Drop D", "D1", "A1", "D2", "G2"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Drop C", "C1", "A1", "D2", "G2"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Drop B", "B0", "A1", "D2", "G2"
                    )
                )
                // Here the flat sign follows the octave digit, so every string is written a
                // semitone below standard.
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Half step", "E1♭", "A1♭", "D2♭", "G2♭"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Full step", "D1", "G1", "C2", "F2"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Open A", "E1", "A1", "E2", "A2"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 4-string: Open E", "E1", "B1", "E2", "G2♯"
                    )
                )
            }
        }
        /**
         * Every preset in this group has five notes, starting from the lowest string.
         */
        val fiveStringTunings = object : ArrayList<Tuning>() {
            init {
                add(
                    TuningFactory.createTuning(
                        "Bass 5-string: Standard", "B0", "E1", "A1", "D2", "G2"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 5-string: Tenor Standard", "A1", "D2", "G2", "C3", "F3"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 5-string: Standard C", "E1", "A1", "D2", "G2", "C3"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 5-string: Drop A", "A1", "E2", "A2", "D3", "G3"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 5-string: F♯ B E A D", "F1♯", "B1", "E2", "A2", "D3"
                    )
                )
            }
        }

        /**
         * Six notes per preset, so the string count in each name matches the number of notes.
         */
        val sixStringTunings = object : ArrayList<Tuning>() {
            init {
                add(
                    TuningFactory.createTuning(
                        "Bass 6-string: Standard", "B0", "E1", "A1", "D2", "G2", "C3"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 6-string: E A D G C F", "E1", "A1", "D2", "G2", "C3", "F3"
                    )
                )
                add(
                    TuningFactory.createTuning(
                        "Bass 6-string: F♯ B E A D G", "F1♯", "B1", "E2", "A2", "D3", "G3"
                    )
                )
            }
        }
        /**
         * This group has a single preset with seven notes.
         */
        val sevenStringTunings = object : ArrayList<Tuning>() {
            init {
                add(
                    TuningFactory.createTuning(
                        "Bass 7-string: Standard", "F♯0", "B0", "E1", "A1", "D2", "G2", "C3"
                    )
                )
            }
        }

        // Each group header is followed by the tunings of that group
        val allBassTunings = object : ArrayList<Tuning>() {
            // Builds 4 headers plus 8 + 5 + 3 + 1 tunings, giving 21 entries in display order.
            init {
                // The header is a Tuning with a name and no notes; it marks where each group
                // starts.
                add(TuningFactory.createTuning("Bass 4-string"))
                addAll(fourStringTunings)
                add(TuningFactory.createTuning("Bass 5-string"))
                addAll(fiveStringTunings)
                add(TuningFactory.createTuning("Bass 6-string"))
                addAll(sixStringTunings)
                add(TuningFactory.createTuning("Bass 7-string"))
                // The group lists are read here, so each one must already be set up when this list
                // is built.
                addAll(sevenStringTunings)
            }
        }
    }
}
