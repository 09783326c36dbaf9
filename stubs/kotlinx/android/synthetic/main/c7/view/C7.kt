// Stand-in for the view properties that kotlin-android-extensions generated for layout c7
// (the plugin does not exist for a Maven build): each one looks its view up by id.
package kotlinx.android.synthetic.main.c7.view

import android.view.View
import android.widget.TextView
import com.fenrario.guitartuner.R
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout

val View.txtTitle: TextView get() = findViewById(R.id.txtTitle)
val View.txtSize: TextView get() = findViewById(R.id.txtSize)
val View.llContainer: RoundKornerLinearLayout get() = findViewById(R.id.llContainer)
