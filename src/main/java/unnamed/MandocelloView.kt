/*
 * Mandocello variant of AbstractStringLayout: it resolves one tuning by name into tuningTypes and
 * registers eight fixed string positions under the "Mandocello" key.
 */
package unnamed

import android.content.Context

class MandocelloView(context: Context, parentHeight: Int, musicalType: String):
        AbstractStringLayout("Mandocello", context, parentHeight, musicalType) {

    override fun loadTuningType(tuningType: String) {
        val fit = InstrumentTunings.mandocelloTunings
        for(i in fit.indices) {
            // The match must be exact, and the return stops the scan, so only the first matching
            // tuning is added; an unknown name leaves tuningTypes unchanged.
            if(fit[i].name == tuningType) {
                tuningTypes.add(fit[i])
                return
            }
        }
    }

    override fun buildStringPositions() {
        val strPositions = ArrayList<StringLayout>()

        strPositions.add(StringLayout(128, 98,  63, 384, 250))
        strPositions.add(StringLayout(128, 98,  93, 281, 259))
        strPositions.add(StringLayout(128, 98, 108, 178, 280))
        strPositions.add(StringLayout(128, 98, 116,  79, 290))
        strPositions.add(StringLayout(128, 98, 350,  79, 311))
        strPositions.add(StringLayout(128, 98, 364, 180, 320))
        strPositions.add(StringLayout(128, 98, 377, 282, 341))
        strPositions.add(StringLayout(128, 98, 407, 384, 351))

        // Assigning by key replaces any earlier list, so a second call still leaves eight entries
        // rather than sixteen.
        stringLayouts["Mandocello"] = strPositions
    }
}
