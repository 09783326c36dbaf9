/*
 * One row of the notation picker. It inflates layout c8, shows an item's name and its note names,
 * and starts highlighted when the item's name equals the notation saved in Hawk. The parent list
 * then drives it through setHighlighted and hideDivider.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.orhanobut.hawk.Hawk
import com.fenrario.guitartuner.R
import kotlinx.android.synthetic.main.c8.view.*

class NoteNotationItemView(context: Context, private val item: NoteNotations.NoteNotationItem) : RelativeLayout(context) {
    init {
        RelativeLayout.inflate(context, R.layout.c8, this)
        bindItem()
    }

    fun getName(): String {
        return item.name
    }

    private fun bindItem() {
        txtName.text = item.name
        // Notes are joined with "/" and no trailing slash; for ["C", "C♯", "D"] the text becomes
        // "C/C♯/D", and an empty list gives "".
        var notes = ""
        for(i in item.notes.indices) {
            notes += if(i == item.notes.size-1) {
                item.notes[i]
            } else {
                item.notes[i] + "/"
            }
        }
        txtNote.text = notes
        // The saved choice is read from Hawk under "name_note_notation", with "English" used when
        // nothing is stored, so the plain English row is highlighted on first launch.
        if(item.name == Hawk.get<String>("name_note_notation", "English")) {
            setHighlighted(true)
        }
    }

    // Highlighting colours both texts with eu and shows the tick. Clearing it restores the
    // separate colours ey and ex and makes the tick INVISIBLE, so the row keeps its width.
    fun setHighlighted(highlighted: Boolean) {
        if (highlighted) {
            val color = resources.getColor(R.color.eu)
            txtName.setTextColor(color)
            txtNote.setTextColor(color)
            imvTick.visibility = View.VISIBLE
        } else {
            txtName.setTextColor(resources.getColor(R.color.ey))
            txtNote.setTextColor(resources.getColor(R.color.ex))
            imvTick.visibility = View.INVISIBLE
        }
    }

    // GONE removes the divider's space entirely; the parent calls this only for its last row.
    fun hideDivider() {
        viewLine.visibility = View.GONE
    }
}
