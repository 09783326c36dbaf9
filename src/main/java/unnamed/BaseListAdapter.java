package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.ArrayList;

/**
 * Base of the app's looping pager adapters: a subclass makes a page's view in createView and fills
 * it for an item in bindView; the looping is the LoopingPagerAdapter's.
 */
public abstract class BaseListAdapter<T> extends LoopingPagerAdapter<T> {

    public BaseListAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    public abstract View createView(int viewType, ViewGroup container, int listPosition);

    public abstract void bindView(View convertView, int listPosition, int viewType);

    @Override
    protected View newPage(int viewType, ViewGroup container, int listPosition) {
        return createView(viewType, container, listPosition);
    }

    @Override
    protected void fillPage(View page, int listPosition, int viewType) {
        bindView(page, listPosition, viewType);
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<T> getItemList() {
        return itemList;
    }
}
