package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Stand-in for the LoopingViewPager library's adapter (not served by any registry). An infinite
 * adapter with at least two items holds two extra edge pages: page 0 shows the last item and page
 * count-1 shows the first, and LoopingViewPager jumps across them so the pages loop. Subclasses
 * make and bind the views of one item through inflateView and bindView; a page that leaves the
 * pager is kept and handed back to bindView as the next page's view.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected ArrayList<T> itemList;
    protected boolean isInfinite;
    private final ArrayList<View> spareViews = new ArrayList<>();

    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    /** The number of real items, without the edge pages. */
    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /** True when the edge pages are there, i.e. the adapter is infinite and has two items or more. */
    public boolean isLooping() {
        return isInfinite && getListCount() > 1;
    }

    /** The item shown at a pager position. */
    public int getListPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        if (position == 0) {
            return getListCount() - 1;
        }
        if (position == getListCount() + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? getListCount() + 2 : getListCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View page = spareViews.isEmpty()
                ? inflateView(0, container, listPosition)
                : spareViews.remove(spareViews.size() - 1);
        bindView(page, listPosition, 0);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        spareViews.add((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
