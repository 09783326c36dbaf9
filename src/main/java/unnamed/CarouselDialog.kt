package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.asksira.loopingviewpager.LoopingViewPager
import com.fenrario.guitartuner.R
import com.fenrario.guitartuner.view.Indicator

class CarouselDialog(
    context: Context,
    private val items: ArrayList<AppItem>,
    res: Int
) : Dialog(context, res) {

    /**
     * setContentView must come first; before it, findViewById finds nothing and the setup calls
     * throw.
     */
    init {
        setContentView(R.layout.ap)
        setupPager()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        findViewById<ImageView>(ResourceIds.Id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    private fun setupPager() {
        findViewById<LoopingViewPager>(ResourceIds.Id.viewPager).setAdapter(
            InstallAppAdapter(context, items, true)
        )
        findViewById<LoopingViewPager>(ResourceIds.Id.viewPager).d()
        // The indicator is set up only with at least two items; with zero or one it is left
        // untouched.
        if (items.size > 1) {
            findViewById<Indicator>(ResourceIds.Id.indicator).setItemLayout( 8, 8, 3)
            findViewById<Indicator>(ResourceIds.Id.indicator).populate(items.size, R.drawable.cr)
            findViewById<Indicator>(ResourceIds.Id.indicator).setColors(
                context.resources.getColor(R.color.a8),
                context.resources.getColor(R.color.a7))
            findViewById<Indicator>(ResourceIds.Id.indicator).setSelectedItem(0)
        }
    }

    /**
     * Every close path, including the close button, goes through here, so e() always runs before
     * the dialog closes.
     */
    override fun dismiss() {
        findViewById<LoopingViewPager>(ResourceIds.Id.viewPager).e()
        super.dismiss()
    }

}
