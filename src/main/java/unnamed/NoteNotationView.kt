/*
 * Section of the notation picker for one notation group. It inflates c7 and fills a header with
 * the upper-cased title and item count. It then builds one NoteNotationItemView per item, in list
 * order, and reports row clicks by item name to a single listener. The caller updates highlighting
 * afterwards through selectItem.
 */
package unnamed

import android.content.Context
import android.widget.RelativeLayout

import com.orhanobut.hawk.Hawk
import com.fenrario.guitartuner.R
import kotlinx.android.synthetic.main.c7.view.*

class NoteNotationView(context: Context,
                       private val notation: String,
                       private val items: ArrayList<NoteNotations.NoteNotationItem>) : RelativeLayout(context) {
    private var itemClickListener: OnItemClickListener? = null
    // Kept in the same order as items, so index i of both lists refers to the same entry.
    private val itemViews = ArrayList<NoteNotationItemView>()

    init {
        RelativeLayout.inflate(context, R.layout.c7, this)
        bindHeader()
    }

    private fun bindHeader() {
        txtTitle.text = notation.toUpperCase()
        // A group with three items shows "(3)".
        txtSize.text = "(${items.size})"
        populateItems()
    }

    private fun populateItems() {
        // Both collections are cleared first, so a repeated call rebuilds the rows instead of
        // appending duplicates.
        itemViews.clear()
        llContainer.removeAllViews()
        for (i in items.indices) {
            val itemView = NoteNotationItemView(context, items[i])
            if(i == items.size-1) {
                itemView.hideDivider()
            }
            // The listener must be set before any row is tapped; the click reports the row's name,
            // not its index.
            itemView.setOnClickListener {
                itemClickListener!!.onItemClick(itemView.getName())
            }
            itemViews.add(itemView)
            llContainer.addView(itemView)
        }
    }

    fun setItemClickListener(onClickItem: OnItemClickListener) {
        this.itemClickListener = onClickItem
    }

    // Exactly one row ends up highlighted when names match: the first match is highlighted and
    // every other row is cleared, including later rows with the same name. When nothing matches,
    // all rows are cleared.
    fun selectItem(name: String) {
        var found = false
        for(i in itemViews.indices) {
            if(!found) {
                if(itemViews[i].getName() == name) {
                    itemViews[i].setHighlighted(true)
                    found = true
                } else {
                    itemViews[i].setHighlighted(false)
                }
            } else {
                itemViews[i].setHighlighted(false)
            }
        }
    }

    // Answers whether the saved choice belongs to this group, reading the same Hawk key and
    // "English" default as each row. An empty group returns false.
    fun isNotationSelected() : Boolean {
        for(i in items.indices) {
            if(items[i].name == Hawk.get<String>("name_note_notation", "English")) {
                return true
            }
        }
        return false
    }

    interface OnItemClickListener {
        fun onItemClick(name: String)
    }
}
