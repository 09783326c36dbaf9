/*
 * Shows a dialog that inflates its layout first, then loads a drawable into its background
 * ImageView with Glide and lets the OK button dismiss it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenrario.guitartuner.R

class ImageDialog(context: Context, res: Int) : Dialog(context, res) {

    init {
        setContentView(R.layout.bk)
        loadBackgroundImage()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        findViewById<TextView>(R.id.btnOk).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Glide loads the resource into imvBg asynchronously.
     */
    private fun loadBackgroundImage() {
        Glide.with(context)
            .load(R.drawable.cz)
            .into(
                findViewById<ImageView>(R.id.imvBg)
            )
    }
}
