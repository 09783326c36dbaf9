/*
 * Shows a dialog with a looping, auto-scrolling pager of AppItem entries built by
 * InstallAppAdapter, plus a page indicator and a close button. The init block inflates the layout
 * first, because every later findViewById call depends on it, and only then wires up the pager and
 * the close button.
 */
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

    init {
        setContentView(R.layout.ap)
        setupPager()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    private fun setupPager() {
        findViewById<LoopingViewPager>(R.id.viewPager).setAdapter(
            InstallAppAdapter(context, items, true)
        )
        findViewById<LoopingViewPager>(R.id.viewPager).resumeAutoScroll()
        // The indicator is set up only when there are two or more items; with zero or one item it
        // is never populated.
        if (items.size > 1) {
            findViewById<Indicator>(R.id.indicator).setItemLayout( 8, 8, 3)
            findViewById<Indicator>(R.id.indicator).populate(items.size, R.drawable.cr)
            findViewById<Indicator>(R.id.indicator).setColors(
                context.resources.getColor(R.color.a8),
                context.resources.getColor(R.color.a7))
            // Position 0 is highlighted so the indicator starts on the first item.
            findViewById<Indicator>(R.id.indicator).setSelectedItem(0)
        }
    }

    /**
     * Every close path, including the close button, goes through here, so pauseAutoScroll() always
     * runs before the dialog closes.
     */
    override fun dismiss() {
        findViewById<LoopingViewPager>(R.id.viewPager).pauseAutoScroll()
        super.dismiss()
    }

}
