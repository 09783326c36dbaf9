/*
 * Feeds AppItem entries to a looping pager, one page per app, with an install button on each. Each
 * page's view is inflated from R.layout.b6, and bindView then fills it from the item at
 * listPosition.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.fenrario.guitartuner.R

class InstallAppAdapter(context: Context, itemList: ArrayList<AppItem>, isInfinite: Boolean) :
    LoopingPagerAdapter<AppItem>(context, itemList, isInfinite) {
    /**
     * Loads the image with Glide and styles the button with the item's text colour and background
     * resource.
     */
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        Glide.with(convertView.context).load(itemList!![listPosition].imageRes)
            .into(convertView.findViewById<RoundedImageView>(R.id.imvBg))
        convertView.findViewById<TextView>(R.id.btnInstall).setTextColor(itemList!![listPosition].textColor)
        convertView.findViewById<TextView>(R.id.btnInstall).setBackgroundResource(itemList!![listPosition].backgroundRes)

        convertView.findViewById<TextView>(R.id.btnInstall).setOnClickListener {
            // The item's packageName is passed on and parsed as the URI to open.
            openUrl(itemList!![listPosition].packageName)
        }
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.b6, container, false)
    }

    /**
     * Sends an ACTION_VIEW intent for the parsed URI and starts it from the adapter's context.
     */
    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        context.startActivity(browserIntent)
    }
}
