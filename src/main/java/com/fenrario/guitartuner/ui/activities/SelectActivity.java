/*
 * Shows a screen for picking an instrument group: a horizontal strip of selectable tabs sits above
 * a ViewPager holding six InstrumentListFragment pages, and the two are kept in step in both
 * directions. Tapping or snapping the strip moves the pager, and a page change scrolls the strip
 * and moves the highlight. onCreate builds the strip before the pages and picks the start tab
 * last, because the page and layout callbacks read tabItems. While started, the activity listens
 * on the default EventBus for back-press and unlock requests. Finishing records a flag in Hawk
 * and, when ads are enabled, logs an ad event.
 */
package com.fenrario.guitartuner.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.SnapCenterScrollView;

import java.util.ArrayList;
import java.util.List;

import me.huseyinozer.TooltipIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPurchaseChecker;
import unnamed.BackPressEvent;
import unnamed.InstrumentList;
import unnamed.InstrumentListFragment;
import unnamed.LocaleContextWrapper;
import unnamed.SelectableItemView;
import unnamed.StatusBarHelper;
import unnamed.TabPagerAdapter;
import unnamed.UnlockRequestEvent;
import unnamed.ViewUtils;

public class SelectActivity extends AppCompatActivity {

    /**
     * The five views below are filled by ButterKnife.bind in onCreate and are null until then;
     * their R.id values must match the ids looked up in SelectActivity_ViewBinding.
     */
    @BindView(R.id.id)
    LinearLayout llTabStrip;
    @BindView(R.id.li)
    SnapCenterScrollView scrollView;
    @BindView(R.id.gx)
    TooltipIndicator indicator;
    @BindView(R.id.qe)
    ViewPager vpgContainer;
    @BindView(R.id.c_)
    ImageView btnBack;

    /**
     * One strip item per instrument group, in page order; item i is selected when pager page i is
     * shown, so this list's order has to match the fragment order built in initPages.
     */
    private List<SelectableItemView> tabItems;
    /**
     * Kept so an unlock result can ask the pager to rebuild its pages; null until initPages runs.
     */
    private TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the layout inflated below uses the saved
        // language.
        if (Hawk.get("LANGUAGE") != null) {
            String language = Hawk.get("LANGUAGE");
            ViewUtils.setLocale(SelectActivity.this, language);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.dp), 0);
        // Binding must come before the setup calls, which all use the bound views.
        ButterKnife.bind(this);

        // setupTabs fills tabItems first, because the pager listener and the deferred initial
        // selection both index into it, and setCurrentItem in selectInitialTab can fire
        // onPageSelected.
        setupTabs();
        initPages();
        setupBackButton();
        selectInitialTab();
        onSetupComplete();
    }

    private void onSetupComplete() {
    }

    /**
     * Assigns the click handler for the back navigation button.
     */
    private void setupBackButton() {
        btnBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * Dismisses this screen and returns to the previous activity.
     *
     * @param v back button view
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Builds the instrument-specific fragments, wires them into the view pager,
     * and keeps the tab indicator in sync as the user scrolls between groups.
     */
    private void initPages() {
        // The group type comes from the launching intent, falling back to the value saved in Hawk
        // under "type_musical", then to "Standard"; every page gets the same type.
        String musicalType = getIntent().getStringExtra("type_instrument");
        if (musicalType == null) {
            musicalType = Hawk.get("type_musical", "Standard");
        }

        // The page order here defines the indexes used by resolveInitialTab and the strip: 0
        // Guitar, 1 Guitar 7&12-string, 2 Ukulele, 3 Guitar Bass, 4 Folk Instrument, 5 Violin
        // Family.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(InstrumentListFragment.newInstance("Guitar", musicalType, "prd_tuning_guitar"));
        fragmentList.add(InstrumentListFragment.newInstance("Guitar 7&12-string", musicalType, "prd_tuning_guitar_712string"));
        fragmentList.add(InstrumentListFragment.newInstance("Ukulele", musicalType, "prd_tuning_ukulele"));
        fragmentList.add(InstrumentListFragment.newInstance("Guitar Bass", musicalType, "prd_tuning_guitar_basses"));
        fragmentList.add(InstrumentListFragment.newInstance("Folk Instrument", musicalType, "prd_tuning_folk_instrument"));
        fragmentList.add(InstrumentListFragment.newInstance("Violin Family", musicalType, "prd_tuning_violin_family"));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpgContainer.setAdapter(pagerAdapter);
        indicator.setupViewPager(vpgContainer);
        vpgContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes from a swipe, a tab tap or a snap all end here, so the strip is
                // re-centred and the highlight updated from one place.
                scrollView.scrollToPosition(position);
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });
    }

    /**
     * Resolves which pager tab should start selected based on the last used instrument name.
     *
     * @return zero-based index of the initial tab to display
     */
    private int resolveInitialTab() {
        // Any non-null value of this extra forces the first tab and skips the saved name.
        String scrollValue = getIntent().getStringExtra("scroll_view_pager");
        if (scrollValue != null) {
            // keep defaults
            return 0;
        }
        // A saved name can carry text after the group name; the prefix checks cut it back, e.g. a
        // name starting with "Guitar Bass" becomes "Guitar Bass" and maps to 3.
        String musicalType = Hawk.get("name_musical", "Guitar");
        if (musicalType.startsWith("Folk Instrument")) {
            musicalType = "Folk Instrument";
        }
        if (musicalType.startsWith("Guitar 7&12-string"))
            musicalType = "Guitar 7&12-string";
        if (musicalType.startsWith("Guitar Bass"))
            musicalType = "Guitar Bass";

        // -1 marks a name that matches no group; the second switch turns it, and any other
        // unlisted value, into 0, so the result always lies in 0 to 5.
        int position = -1;
        switch (musicalType) {
            case "Guitar":
                position = 0;
                break;
            case "Guitar 7&12-string":
                position = 1;
                break;
            case "Ukulele":
                position = 2;
                break;
            case "Guitar Bass":
                position = 3;
                break;
            case "Folk Instrument":
                position = 4;
                break;
            case "Violin Family":
                position = 5;
                break;
        }
        switch (position) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 0:
            default:
                return 0;
        }
    }

    /**
     * Syncs the viewpager and tab strip to the computed initial tab once layout finishes.
     */
    private void selectInitialTab() {
        // The pager moves at once, but scrolling the strip and marking the tab wait for the next
        // global layout of the scroll view.
        final int initialTab = resolveInitialTab();
        vpgContainer.setCurrentItem(initialTab);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the scroll and selection run only on the
                // first layout pass, not on every later relayout.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.scrollToPosition(initialTab);
                // tabItems must hold more than initialTab items (at least six for index 5), or
                // this get throws.
                tabItems.get(initialTab).setSelect(true);
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the locale wrapping is in place before any
        // resources are read.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Populates the horizontal tab strip with selectable instrument categories
     * and wires scroll callbacks.
     */
    private void setupTabs() {
        InstrumentList instrumentList = new InstrumentList(this);
        tabItems = instrumentList.getInstruments();
        // Each item is cleared, given a click that jumps to its own page, and added to the strip
        // in list order.
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelect(false);
            // The index is copied to a local so the lambda captures a fixed value; the changing
            // loop counter cannot be captured.
            int currentTab = i;
            tabItems.get(i).setOnClickItemSelect(() -> goToPage(currentTab));
            llTabStrip.addView(tabItems.get(i));
        }
        // Items are treated as 164 dp wide, converted to pixels, and the padding views are added
        // only after all items are in the strip.
        scrollView.setItemWidth(ViewUtils.dpToPx(164));
        scrollView.addPaddingViews(llTabStrip);

        // Snapping feeds back into the pager: the highlight moves as a snap starts, and the page
        // changes only when it ends.
        scrollView.setCallback(new SnapCenterScrollView.PositionListener() {
            @Override
            public void onSnapEnd(int position) {
                vpgContainer.setCurrentItem(position);
            }

            @Override
            public void onSnapStart(int position) {
                updateTabSelection(position);
            }
        });
    }

    /**
     * Switches the pager to the requested page.
     *
     * @param page zero-based page index to show
     */
    private void goToPage(int page) {
        vpgContainer.setCurrentItem(page);
    }

    /**
     * Marks the matching tab strip element as selected and clears the rest.
     *
     * @param position currently focused page index
     */
    private void updateTabSelection(int position) {
        // Every item is set, not only the old and new ones, so exactly one ends up selected when
        // position is in range and none when it is not.
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelect(position == i);
        }
    }

    /**
     * Delivered on the main thread whatever thread posted the event, since onBackPressed touches
     * the UI; events whose shouldFinish is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(BackPressEvent event) {
        if (event.shouldFinish()) {
            onBackPressed();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the checker is handed
     * refreshPagerAdapter as its callback.
     */
    @Subscribe
    public void onRequestUnlockEvent(UnlockRequestEvent event) {
        AdPurchaseChecker checker = new AdPurchaseChecker(this, () -> refreshPagerAdapter());
        checker.check();
    }

    /**
     * Notifies the pager adapter that its data changed.
     */
    private void refreshPagerAdapter() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events reach this screen only
        // between start and stop and it is never registered twice, which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void finish() {
        // The flag is written on every finish, including the back button, before the activity
        // closes.
        Hawk.put("comeback_from_select", true);
        if (AdManager.isAdEnabled(this)) {
            AdManager.clearEvent(this, "__it_select_tuning");
            AdManager.trackEvent(this, "__it_select_tuning");
        }
        super.finish();
    }
}
