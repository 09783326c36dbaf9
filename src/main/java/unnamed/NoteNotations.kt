/*
 * Static catalogue of note-naming schemes for the picker. Each scheme is a twelve-entry list of
 * note names in chromatic order starting at C, so index 0 is C or its equivalent and index 9 is A.
 * The companion's init block groups these lists into four named NoteNotation entries in the order
 * English, Solfège, Northern European, India. Views read notationList and the item names, and the
 * saved preference is matched against those names.
 */
package unnamed

class NoteNotations {
    data class NoteNotationItem(val name: String, val notes: ArrayList<String>)
    data class NoteNotation(val notation: String, val items: ArrayList<NoteNotationItem>)

    companion object factory {
        /**
         * Filled once, when the companion object is first used; later code reads it in insertion
         * order.
         */
        val notationList = ArrayList<NoteNotation>()

        /**
         * Every list here must stay at twelve entries so that one index means the same pitch in
         * every scheme; for example, index 1 is C♯ here, Do♯ in fixed solfège and Cis in German.
         */
        val englishMixedAccidentals = arrayListOf("C", "C♯", "D", "E♭", "E", "F","F♯", "G","A♭","A","B♭","B")
        val englishSharps = arrayListOf("C", "C♯", "D", "D♯","E", "F","F♯", "G","G♯","A","A♯","B")
        val englishFlats = arrayListOf("C", "D♭", "D", "E♭","E", "F","G♭", "G","A♭","A","B♭","B")

        val solfegeFixedSharps = arrayListOf("Do", "Do♯", "Re", "Re♯","Mi", "Fa","Fa♯", "Sol","Sol♯","La","La♯","Si")
        val solfegeFixedFlats = arrayListOf("Do", "Re♭", "Re", "Mi♭", "Mi", "Fa", "Sol♭", "Sol", "La♭", "La", "Si♭", "Si")

        val frenchSharps = arrayListOf("Ut", "Ut♯", "Re", "Re♯", "Mi", "Fa", "Fa♯", "Sol", "Sol♯", "La", "La♯", "Si")
        val frenchFlats = arrayListOf("Ut", "Re♭", "Re", "Mi♭", "Mi", "Fa", "Sol♭", "Sol", "La♭", "La", "Si♭", "Si")

        val moveableDoRaised = arrayListOf("Do", "Di", "Re", "Ri","Mi", "Fa", "Fi", "Sol", "Si", "La", "Li", "Ti")
        val moveableDoLowered = arrayListOf("Do", "Ra", "Re", "Me", "Mi", "Fa", "Se", "Sol", "Le", "La", "Te", "Ti")

        val germanSharps = arrayListOf("C", "Cis", "D", "Dis", "E", "F", "Fis", "G", "Gis", "A", "Ais", "H")
        val germanFlats = arrayListOf("C", "Des", "D", "Es", "E", "F", "Ges", "G", "As", "A", "B", "H")
        val northernEuropeanMixed = arrayListOf("C", "C♯", "D", "E♭", "E", "F", "F♯", "G", "A♭", "A", "B", "H")

        val indianSwaras = arrayListOf("S", "r", "R", "g", "G", "m", "M", "P", "d", "D", "n", "N")

        /**
         * Kotlin runs companion initialisers in textual order, so this block must stay below the
         * lists it passes on.
         */
        init {
            notationList.add(NoteNotation(
                    "English",
                    buildEnglishItems()
            ))

            notationList.add(NoteNotation(
                    "Solfège",
                    buildSolfegeItems()
            ))

            notationList.add(NoteNotation(
                    "Northern European",
                    buildNorthernEuropeanItems()
            ))

            notationList.add(NoteNotation(
                    "India",
                    buildIndianItems()
            ))
        }

        //---------------- Item lists -------------------//
        private fun buildEnglishItems(): ArrayList<NoteNotationItem> {
            val items = ArrayList<NoteNotationItem>()
            // Each item holds a reference to the shared list, not a copy, so changing a list here
            // also changes what its item shows. The item names are the exact strings stored as the
            // preference and compared by the views, so renaming one would stop an earlier saved
            // choice from matching.
            items.add(NoteNotationItem("English",englishMixedAccidentals))
            items.add(NoteNotationItem("English (♯)",englishSharps))
            items.add(NoteNotationItem("English (♭)",englishFlats))
            return items
        }

        private fun buildSolfegeItems(): ArrayList<NoteNotationItem> {
            val items = ArrayList<NoteNotationItem>()
            items.add(NoteNotationItem("Fixed Do Solfège (♯)",solfegeFixedSharps))
            items.add(NoteNotationItem("Fixed Do Solfège (♭)",solfegeFixedFlats))
            items.add(NoteNotationItem("French (♯)",frenchSharps))
            items.add(NoteNotationItem("French (♭)",frenchFlats))
            // The stored names must stay identical to those already saved, because preference
            // matching compares exact strings.
            items.add(NoteNotationItem("Moveable Do Solfèfe (Raised)",moveableDoRaised))
            items.add(NoteNotationItem("Moveable Do Solfèfe (Lowerd)",moveableDoLowered))
            return items
        }

        private fun buildNorthernEuropeanItems(): ArrayList<NoteNotationItem> {
            val items = ArrayList<NoteNotationItem>()
            // The order of items here is the order in which rows appear in the picker.
            items.add(NoteNotationItem("Northern European (-es)",germanFlats))
            items.add(NoteNotationItem("Northern European (-is)",germanSharps))
            items.add(NoteNotationItem("Northern European",northernEuropeanMixed))
            return items
        }

        private fun buildIndianItems(): ArrayList<NoteNotationItem> {
            val items = ArrayList<NoteNotationItem>()
            // This group has one item, so its header shows "(1)" and its only row has no divider.
            items.add(NoteNotationItem("Indian Notation",indianSwaras))
            return items
        }
    }
}
