/*
 * These Robolectric tests open SelectActivity directly with an intent and check its pages, one per
 * instrument group, each listing headers and tunings as TuningFactory returns them. They also
 * check what a tap on a row does, depending on purchases. Rows are read through
 * findViewHolderForAdapterPosition, so a row must be laid out first; that is why every step idles
 * 100 ms and far rows are scrolled to before they are read. Stored choices are checked through
 * Hawk keys, and tearDown clears purchases.
 */
package com.fenrario.guitartuner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.SelectableItemView;
import unnamed.TabPagerAdapter;
import unnamed.Tuning;
import unnamed.TuningFactory;

/**
 * The tuning selection screen as the Tuner and Settings start it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    /**
     * Group names in page order: the name at index g belongs to page g, and each name is also the
     * key passed to TuningFactory.tuningsFor.
     */
    private static final List<String> GROUPS = Arrays.asList("Guitar", "Guitar 7&12-string", "Ukulele",
            "Guitar Bass", "Folk Instrument", "Violin Family");

    @After
    public void tearDown() {
        BillingClient.clearPurchases();
    }

    /**
     * setup runs create, start and resume, then idle lets posted work and the first layouts run
     * before rows are read.
     */
    private static SelectActivity start(Intent intent) {
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class);
    }

    private static void idle() {
        // Lets the frame callbacks (layout passes) due meanwhile run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Shows page i and returns its tuning list. */
    private static RecyclerView page(SelectActivity activity, int i) {
        // Switches pages without smooth scrolling, then idles so the page's fragment has a view
        // and its list is laid out; getItem returns the adapter's own fragment instance.
        ViewPager pager = activity.findViewById(R.id.qe);
        pager.setCurrentItem(i, false);
        idle();
        View root = ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView();
        return root.findViewById(R.id.k1);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, which makes this
     * throw, so far rows are scrolled to first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachGroupWithHeadersAndTunings() {
        // name_musical joins the group and the tuning name with no separator, here Folk Instrument
        // and Balalaika.
        Hawk.put("name_musical", "Folk InstrumentBalalaika");
        SelectActivity activity = start(intent());
        // The stored instrument picks the first page shown.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.qe)).getCurrentItem());

        // Only SelectableItemView children of the strip count as tabs.
        LinearLayout strip = activity.findViewById(R.id.id);
        int tabs = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof SelectableItemView) tabs++;
        }
        assertEquals(6, tabs);

        for (int g = 0; g < GROUPS.size(); g++) {
            List<Tuning> tunings = TuningFactory.tuningsFor(GROUPS.get(g));
            RecyclerView list = page(activity, g);
            assertEquals(tunings.size(), list.getAdapter().getItemCount());

            View header = row(list, 0);
            int members = 0;
            while (members + 1 < tunings.size() && tunings.get(members + 1).getViewType() == 1) members++;
            assertEquals(tunings.get(0).getName().toUpperCase(), text(header, R.id.p3));
            assertEquals("(" + members + ")", text(header, R.id.ph));

            View first = row(list, 1);
            String name = tunings.get(1).getName();
            // A row shows its tuning's name after the first colon; with no colon, indexOf gives -1
            // and the whole name shows.
            assertEquals(name.substring(name.indexOf(':') + 1), text(first, R.id.p8));
            // Only the guitar's Standard tuning is free; every other row shows its lock.
            boolean free = g == 0;
            // Locked rows show R.id.hy and hide R.id.i1; the free row does the reverse, and its
            // R.id.i5 holds 6 children.
            assertEquals(free ? View.GONE : View.VISIBLE, first.findViewById(R.id.hy).getVisibility());
            assertEquals(free ? View.VISIBLE : View.GONE, first.findViewById(R.id.i1).getVisibility());
            if (free) {
                assertEquals(6, ((LinearLayout) first.findViewById(R.id.i5)).getChildCount());
            }
        }
    }

    @Test
    public void pickingAnOwnedTuningStoresItAndClosesTheScreen() {
        // A tuning pack bought through the billing stand-in unlocks its whole group.
        BillingClient.setPurchased("prd_tuning_folk_instrument");
        // Adds the scroll_view_pager extra to the launch intent, which the other tests do not.
        Intent fromDialog = intent().putExtra("scroll_view_pager", "");
        SelectActivity activity = start(fromDialog);

        RecyclerView list = page(activity, 4);
        List<Tuning> folk = TuningFactory.tuningsFor("Folk Instrument");
        // Holds the index of the last tuning whose name starts with Banjo 4-string, or -1 if none
        // matches.
        int banjo4 = -1;
        for (int i = 0; i < folk.size(); i++) {
            if (folk.get(i).getName().startsWith("Banjo 4-string")) banjo4 = i;
        }
        // Scrolls first so the row is bound before row reads it.
        list.scrollToPosition(banjo4);
        idle();
        row(list, banjo4).findViewById(R.id.cc).performClick();
        idle();

        // A pick stores the group, the group joined with Banjo 4-string, the full tuning name and
        // need_init_musical, then finishes the screen.
        assertEquals("Folk Instrument", Hawk.get("group_musical"));
        assertEquals("Folk InstrumentBanjo 4-string", Hawk.get("name_musical"));
        assertEquals(folk.get(banjo4).getName(), Hawk.get("type_musical"));
        assertTrue(Hawk.get("need_init_musical", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLockedRowRunsThePurchaseCheck() {
        SelectActivity activity = start(intent());
        RecyclerView list = page(activity, 0);
        // Row 2 is "Standard C", locked while nothing is owned.
        row(list, 2).findViewById(R.id.cc).performClick();
        idle();

        // The lock opens VipPrivilegeDialog instead, so nothing is stored under type_musical and
        // the screen stays open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPrivilegeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Hawk.get("type_musical"));
        assertFalse(activity.isFinishing());
    }
}
