/*
 * Feeds a list of drawable ids to a looping pager, making each page a centre-cropped ImageView
 * that shows the id at its list position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the VIP offer's carousel: one image per drawable id.
 */
public class VipPagerAdapter extends LoopingPagerAdapter<Integer> {

    /**
     * The list and isInfinite are passed unchanged to LoopingPagerAdapter.
     */
    public VipPagerAdapter(Context context, ArrayList<Integer> drawableIds, boolean isInfinite) {
        super(context, drawableIds, isInfinite);
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        // The view is created without an image, because bindView sets the drawable, so one view
        // can later show another position.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    /**
     * The cast relies on every page view coming from inflateView above.
     */
    @Override
    public void bindView(View convertView, int listPosition, int viewType) {
        ((ImageView) convertView).setImageResource(itemList.get(listPosition));
    }
}
