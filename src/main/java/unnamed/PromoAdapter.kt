/*
 * Each page is a plain ImageView made in code, and bindView fills it from the AppItem at that list
 * position, so a reused view just gets a new image and click handler.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.asksira.loopingviewpager.LoopingPagerAdapter

/**
 * Pages of the chromatic screen's promo pager: each shows an app's banner and opens its address.
 */
class PromoAdapter(context: Context, itemList: ArrayList<AppItem>, isInfinite: Boolean) :
    LoopingPagerAdapter<AppItem>(context, itemList, isInfinite) {

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the banner to the page, ignoring its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_XY
        return view
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val item = itemList!![listPosition]
        (convertView as ImageView).setImageResource(item.imageRes)
        convertView.setOnClickListener {
            // The packageName value is parsed as the address for ACTION_VIEW, so it is expected to
            // hold a full address rather than a bare package id.
            context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.packageName)))
        }
    }
}
