/*
 * Pages chord shapes in a ViewPager. setChords swaps the instrument and the list, then refreshes.
 * instantiateItem builds a fresh chord view for each page and destroyItem removes it.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt after notifyDataSetChanged. That
 * lets an instrument switch redraw pages already on screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per chord shape, in the order of ChordsManager.collectShapes, drawn as a guitar or
 * ukulele chord row for the instrument given with the shapes.
 */
public class ChordPagerAdapter extends PagerAdapter {

    private Context context;
    private String instrument = "guitar_chords";
    /**
     * Starts empty, so getCount is 0 and no page is built until setChords runs.
     */
    private List<Integer[][]> shapes = new ArrayList<>();

    public ChordPagerAdapter(Context context) {
        this.context = context;
    }

    public void setChords(String instrument, List<Integer[][]> shapes) {
        this.instrument = instrument;
        // The list is kept as given, not copied.
        this.shapes = shapes;
        notifyDataSetChanged();
    }

    /**
     * An empty array when position is outside the shapes.
     */
    public Integer[][] getShape(int position) {
        if (position < 0 || position >= shapes.size()) {
            // With 3 shapes, position 3 or -1 gives a zero-length array instead of throwing.
            return new Integer[0][];
        }
        return shapes.get(position);
    }

    @Override
    public int getCount() {
        return shapes.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any instrument other than "guitar_chords" gets the ukulele view.
        View view = "guitar_chords".equals(instrument)
                ? new GuitarChordsView(context, shapes.get(position))
                : new UkuleleChordsView(context, shapes.get(position));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's own view is the key that instantiateItem returned.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
