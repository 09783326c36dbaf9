/*
 * Shows the note notations as grouped, selectable lists and saves the user's choice. The screen
 * builds one NoteNotationView per entry of NoteNotations.notationList and stacks them in a
 * vertical container. A tap on any item saves the name in Hawk, passes it to every group view and
 * sets three reinit flags before the screen closes. After the first layout, the scroll view jumps
 * to the group that reports a selection.
 */
package com.fenrario.guitartuner.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity

import com.orhanobut.hawk.Hawk
import com.fenrario.guitartuner.R

import unnamed.LocaleContextWrapper
import unnamed.NoteNotationView
import unnamed.NoteNotations
import unnamed.StatusBarHelper
import unnamed.ViewUtils

@Suppress("DEPRECATION")
class NoteNotationActivity : AppCompatActivity() {

    private val noteItems = NoteNotations.notationList
    private val noteViews = arrayListOf<NoteNotationView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the layout is inflated, and only when a LANGUAGE
        // value has been stored.
        if (Hawk.get<String>("LANGUAGE") != null) {
            ViewUtils.setLocale(this, Hawk.get("LANGUAGE"))
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a5)
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.dp), 0)
        setupNoteList()
        setupBackButton()
    }

    private fun setupBackButton() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupNoteList() {
        // Clears the tracked views and the container first, so calling this again rebuilds the
        // list instead of adding a second copy.
        noteViews.clear()
        findViewById<LinearLayout>(R.id.llContainer).removeAllViews()
        // Stays 0 when no group reports a selection; when several do, the last one found wins.
        var groupSelected = 0
        for (i in 0 until noteItems.size) {
            val noteView = NoteNotationView(this, noteItems[i].notation, noteItems[i].items)
            noteView.setItemClickListener(object : NoteNotationView.OnItemClickListener {
                override fun onItemClick(name: String) {
                    Hawk.put("name_note_notation", name)
                    // Passes the name to every group view, not just the one that was tapped.
                    updateSelection(name)
                    // All three flags are set to true before the screen closes.
                    Hawk.put("need_init_chromatic", true)
                    Hawk.put("need_init_chord", true)
                    Hawk.put("need_init_musical", true)
                    onBackPressed()
                }
            })
            if (noteView.isNotationSelected()) {
                groupSelected = i
            }
            noteViews.add(noteView)
            findViewById<LinearLayout>(R.id.llContainer).addView(noteView)
        }
        // Scroll to the selected group once it has been laid out
        val vtoGroup = findViewById<LinearLayout>(R.id.llContainer).getChildAt(groupSelected)
        vtoGroup.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on the first call, so later layout passes do not reset the user's
                // scroll position.
                findViewById<LinearLayout>(R.id.llContainer).getChildAt(groupSelected).viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                val views = findViewById<ScrollView>(R.id.scrollContainer)
                // The child's y is measured inside llContainer, so it serves as the scroll offset;
                // a group at y 840.6 gives scrollY 840.
                views.scrollY = findViewById<LinearLayout>(R.id.llContainer).getChildAt(groupSelected).y.toInt()
            }
        })
    }

    private fun updateSelection(name: String) {
        for (noteView in noteViews) {
            noteView.selectItem(name)
        }
    }

    /**
     * The base context is wrapped by LocaleContextWrapper before it is attached.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }
}
