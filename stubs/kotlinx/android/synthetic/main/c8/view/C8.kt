// Stand-in for the view properties that kotlin-android-extensions generated for layout c8
// (the plugin does not exist for a Maven build): each one looks its view up by id.
package kotlinx.android.synthetic.main.c8.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrario.guitartuner.R

val View.txtName: TextView get() = findViewById(R.id.txtName)
val View.txtNote: TextView get() = findViewById(R.id.txtNote)
val View.imvTick: ImageView get() = findViewById(R.id.imvTick)
val View.viewLine: View get() = findViewById(R.id.viewLine)
