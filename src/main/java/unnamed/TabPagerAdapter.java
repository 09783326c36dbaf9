package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per given fragment. Every kept page is resumed with its activity, and
 * notifyDataSetChanged rebuilds the pages' views.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
