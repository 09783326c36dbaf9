/*
 * Robolectric tests that drive the settings tab of the main screen through its views, one test per
 * row or control. Each test builds the main activity, opens the tab and clicks views by id, with
 * `click` running the main looper after every click. It then checks three things: what was stored
 * with Hawk, which dialog was last created (via `ShadowDialog`), and which intent was started.
 * Every event posted on the default EventBus is collected in `events`, so tests can assert that
 * the tab told other parts of the app about a change.
 */
package com.fenrario.guitartuner.ui.frags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.appodeal.ads.NativeAdView;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.fenrario.guitartuner.ui.activities.NoteNotationActivity;
import com.fenrario.guitartuner.ui.activities.SelectActivity;
import com.fenrario.guitartuner.ui.activities.SplashActivity;
import com.fenrario.guitartuner.ui.dialog.HeadstockDialog;
import com.fenrario.guitartuner.ui.dialog.RateDialog;
import com.fenrario.guitartuner.ui.dialog.VipPrivilegeDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AboutDialog;
import unnamed.CarouselDialog;
import unnamed.CloseEvent;
import unnamed.FeedbackDialog;
import unnamed.ImageDialog;
import unnamed.LanguagePickerDialog;
import unnamed.LeftHandModeEvent;
import unnamed.NoteNotationItemView;
import unnamed.NoteUtils;
import unnamed.RemoveAdsRequestEvent;
import unnamed.ResetMusicalEvent;

/** The main screen's settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragTest {

    /**
     * A new instance is made for each test, so this list only holds events posted during the
     * current test.
     */
    private final List<Object> events = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity host;
    private View settings;

    /**
     * The parameter type is Object, so this one method receives every event posted on the default
     * bus. It runs on the posting thread, so an event is already in the list when `post` returns.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registering before the activity is built captures events posted during startup as well.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        openSettings();
    }

    private void openSettings() {
        host = controller.get();
        // Any dialog shown at launch is dismissed first, so it cannot cover the tab or be mistaken
        // for a dialog a test opens. This also runs again after `recreate`.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        ((ViewGroup) host.findViewById(R.id.i4)).getChildAt(4).performClick();
        idle();
        // If no SettingsFrag is attached, `settings` keeps its old value, or stays null on first
        // use, and `view` then fails.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof SettingsFrag) settings = f.getView();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Runs the activity through the rest of its lifecycle so each test leaves no live activity
        // behind.
        controller.pause().stop().destroy();
    }

    private View view(int id) {
        return settings.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task due on the paused main looper without moving its clock forward. Posted
        // work that clicks trigger is done before any assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns and returns null once none are left. The 3-star
        // case in the rating test relies on that null.
        return shadowOf(host).getNextStartedActivity();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lays a dialog out as its window would, so its lists and pagers make their rows. */
    private static Dialog laidOut(Dialog dialog) {
        // A RecyclerView or ViewPager creates no children until it is measured and laid out, so
        // `getChildCount` would be 0 without this 1080 by 1920 pass.
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return dialog;
    }

    private static void fireRipple(RippleView ripple) throws Exception {
        // The private completion listener is read and called directly, which skips the ripple
        // animation that would otherwise need frames to finish. It fails with a null pointer if no
        // listener was set.
        Field f = RippleView.class.getDeclaredField("onCompletionListener");
        f.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) f.get(ripple)).onComplete(ripple);
        idle();
    }

    @Test
    public void leftHandModeFlipsIsStoredAndTellsTheTuner() {
        // Each click flips the mode. The defaults passed to `Hawk.get` are the opposite of the
        // expected value, so an unset key cannot pass the check.
        click(R.id.cq);
        assertTrue(Hawk.get("is_left_hand_mode", false));
        assertTrue(((SwitchButton) view(R.id.n5)).isChecked());
        assertTrue(events.stream().anyMatch(e -> e instanceof LeftHandModeEvent));
        click(R.id.cq);
        assertFalse(Hawk.get("is_left_hand_mode", true));
        assertFalse(((SwitchButton) view(R.id.n5)).isChecked());
    }

    @Test
    public void proAccuracyFlipsAndShowsItsPictureWhenTurnedOn() throws Exception {
        click(R.id.d1);
        assertTrue(Hawk.get("is_pro_accurate", false));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof ImageDialog && dialog.isShowing());
        ImageView picture = dialog.findViewById(R.id.imvBg);
        // The picture fills in asynchronously, so this waits at most 200 rounds of 10 ms, about 2
        // s, idling the looper between sleeps.
        for (int i = 0; i < 200 && picture.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(picture.getDrawable());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());

        click(R.id.d1);
        assertFalse(Hawk.get("is_pro_accurate", true));
        // Turning the option off creates no new dialog, so the latest dialog is still the one from
        // turning it on.
        assertEquals(dialog, latestDialog());
    }

    @Test
    public void concertAStepsWithinItsRangeIsStoredAndResets() {
        TextView label = (TextView) view(R.id.oq);
        // The label starts at 440, and the reset control stays hidden while the value is at that
        // default.
        assertEquals("440 Hz", label.getText().toString());
        assertEquals(View.GONE, view(R.id.d5).getVisibility());
        for (int i = 0; i < 30; i++) click(R.id.dg);
        assertEquals("466 Hz", label.getText().toString());
        assertEquals(466, (int) Hawk.get("concert_a_freq", 0));
        assertEquals(466f, NoteUtils.midiToFrequency(69), 0.01f);
        assertEquals(View.VISIBLE, view(R.id.d5).getVisibility());
        click(R.id.d5);
        assertEquals(440, (int) Hawk.get("concert_a_freq", 0));
        assertEquals(View.GONE, view(R.id.d5).getVisibility());
        // From 440, thirty presses down end at 415, the lower bound.
        for (int i = 0; i < 30; i++) click(R.id.cf);
        assertEquals("415 Hz", label.getText().toString());
    }

    @Test
    public void noteNotationScreenStoresTheChosenNotation() {
        click(R.id.cu);
        Intent started = nextStarted();
        assertEquals(NoteNotationActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is replayed in its own controller, so the notation screen runs with
        // the extras the settings tab gave it.
        NoteNotationActivity screen = Robolectric.buildActivity(NoteNotationActivity.class, started).setup().get();
        NoteNotationItemView row = findRow(screen.findViewById(R.id.llContainer), "Fixed Do Solfège (♯)");
        row.performClick();
        assertEquals("Fixed Do Solfège (♯)", Hawk.get("name_note_notation"));
        assertTrue(Hawk.get("need_init_chord", false));
        assertTrue(screen.isFinishing());
        // MIDI 61 is the C sharp above middle C, so under the sharp fixed-do notation it reads
        // "Do♯4".
        assertEquals("Do♯4", NoteUtils.midiToNoteName(61));

        // Pause and resume of the main activity make the tab show the newly stored notation name.
        controller.pause().resume();
        assertEquals("Fixed Do Solfège (♯)", ((TextView) view(R.id.pa)).getText().toString());

        // The finished screen's views still respond here, so one screen instance is reused to try
        // two more notations. The same MIDI 61 then reads "Des4" and "Re♭4".
        findRow(screen.findViewById(R.id.llContainer), "Northern European (-es)").performClick();
        assertEquals("Des4", NoteUtils.midiToNoteName(61));
        findRow(screen.findViewById(R.id.llContainer), "French (♭)").performClick();
        assertEquals("Re♭4", NoteUtils.midiToNoteName(61));
        assertEquals("Sol♭4", NoteUtils.midiToNoteName(66));
    }

    /**
     * Depth-first search through the view tree that returns the first row with that exact name, or
     * null if none matches.
     */
    private static NoteNotationItemView findRow(View v, String name) {
        if (v instanceof NoteNotationItemView && ((NoteNotationItemView) v).getName().equals(name)) {
            return (NoteNotationItemView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NoteNotationItemView found = findRow(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void languagePickerStoresTheLanguageAndTheAppReadsInIt() {
        click(R.id.d7);
        // The picker is laid out so its RecyclerView creates row views to search.
        Dialog picker = laidOut(latestDialog());
        assertTrue(picker instanceof LanguagePickerDialog);
        RecyclerView list = picker.findViewById(R.id.k0);
        View russian = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.settings_language_name);
            if (row.getText().toString().equals("русский")) russian = list.getChildAt(i);
        }
        russian.performClick();
        idle();
        assertEquals("русский", Hawk.get("LANGUAGE"));
        assertTrue(events.stream().anyMatch(e -> e instanceof CloseEvent && ((CloseEvent) e).shouldClose()));
        assertFalse(picker.isShowing());
        assertEquals(View.INVISIBLE, view(R.id.qi).getVisibility());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Начать", Robolectric.buildActivity(SplashActivity.class).setup().get().getString(R.string.main_start));
    }

    @Test
    public void shareOpensTheChooserWithTheStoreLink() {
        click(R.id.d_);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text has to end with this package id and referrer query.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.fenrario.guitartuner&referrer=share_friends"));
    }

    /**
     * `stars` is 1-based, so child `stars - 1` of the star row is clicked. The submit button is
     * disabled until a star is chosen, and every rating, low or high, closes the dialog and sets
     * `is_rate`.
     */
    private RateDialog rate(int stars) {
        click(R.id.d2);
        RateDialog dialog = (RateDialog) latestDialog();
        View giveUs = dialog.findViewById(R.id.c2);
        assertFalse(giveUs.isEnabled());
        ((ViewGroup) dialog.findViewById(R.id.jz)).getChildAt(stars - 1).performClick();
        giveUs.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(Hawk.get("is_rate", false));
        return dialog;
    }

    @Test
    public void lowRatingSavesTheFeedbackHighRatingOpensTheStorePage() {
        // A 3-star rating leads to the feedback dialog and starts no activity, and the typed
        // comment is stored with the stars.
        rate(3);
        FeedbackDialog feedback = (FeedbackDialog) latestDialog();
        ((TextView) feedback.findViewById(R.id.settings_feedback_text)).setText("More bass tunings");
        feedback.findViewById(R.id.settings_feedback_submit).performClick();
        assertEquals(3, (int) Hawk.get("rating_stars", 0));
        assertEquals("More bass tunings", Hawk.get("rating_comment"));
        assertFalse(feedback.isShowing());
        assertEquals(null, nextStarted());

        // A 4-star rating skips feedback, stores an empty comment and opens the app's store page.
        rate(4);
        assertEquals(4, (int) Hawk.get("rating_stars", 0));
        assertEquals("", Hawk.get("rating_comment"));
        assertEquals("https://play.google.com/store/apps/details?id=com.fenrario.guitartuner", nextStarted().getDataString());
    }

    @Test
    public void moreAppsPrivacyAndAboutOpen() throws Exception {
        click(R.id.d3);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", nextStarted().getDataString());
        click(R.id.d0);
        assertEquals("https://play.google.com/store/apps/details?id=com.fenrario.guitartuner", nextStarted().getDataString());
        click(R.id.c7);
        Dialog about = latestDialog();
        assertTrue(about instanceof AboutDialog && about.isShowing());
        // The expected version is read from the package manager, so the test does not depend on a
        // fixed version string.
        String version = host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName;
        assertEquals("Version " + version, ((TextView) about.findViewById(R.id.settings_about_version)).getText().toString());
    }

    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // Registers the package with the shadow package manager, so the app's installed-apps check
        // counts it.
        shadowOf(host.getPackageManager()).installPackage(info);
    }

    @Test
    public void carouselShowsOnlyTheAppsNotInstalled() {
        install("com.virtualguitar.realguitar");
        click(R.id.d4);
        Dialog carousel = laidOut(latestDialog());
        assertTrue(carousel instanceof CarouselDialog);
        ViewPager pager = carousel.findViewById(R.id.viewPager);
        // With one listed app installed, the carousel has one page left.
        assertEquals(1, pager.getAdapter().getCount());
        pager.findViewById(R.id.btnInstall).performClick();
        assertEquals("http://short.example/metronome_app", nextStarted().getDataString());
        carousel.findViewById(R.id.btnClose).performClick();
        assertFalse(carousel.isShowing());

        install("com.eartrainer.metronomepro");
        click(R.id.d4);
        // Once the remaining app is installed too, the click creates no new dialog, so the latest
        // dialog is still the closed carousel.
        assertEquals(carousel, latestDialog());
    }

    @Test
    public void selectTuningRowOpensSelectActivity() {
        click(R.id.d9);
        assertEquals(SelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void headstockChoiceIsStoredAndRebuildsTheInstrument() throws Exception {
        click(R.id.cm);
        HeadstockDialog dialog = (HeadstockDialog) latestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gr).getVisibility());
        fireRipple(dialog.findViewById(R.id.cl));
        assertTrue(Hawk.get("is_guitar_electric", false));
        assertTrue(events.stream().anyMatch(e -> e instanceof ResetMusicalEvent));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nativeAdShowsAndRemoveAdsAsksToBuy() throws Exception {
        assertTrue(((ViewGroup) view(R.id.kh)).getChildAt(0) instanceof NativeAdView);
        assertEquals("Placeholder ad", ((TextView) view(R.id.commerce_ad_headline)).getText().toString());
        // The ripple listener is fired directly. It has to both post the request event and open
        // the purchase dialog.
        fireRipple((RippleView) view(R.id.c8));
        assertTrue(events.stream().anyMatch(e -> e instanceof RemoveAdsRequestEvent));
        assertTrue(latestDialog() instanceof VipPrivilegeDialog);
    }

    @Test
    public void newBadgesHideOnceTheirRowsAreUsed() {
        // All four badges start visible.
        int[] badges = {R.id.j9, R.id.j_, R.id.j8, R.id.ja};
        for (int id : badges) assertEquals(View.VISIBLE, view(id).getVisibility());
        click(R.id.cu);
        click(R.id.d1);
        click(R.id.dg);
        click(R.id.d4);
        // The last row click left a carousel open; it is dismissed before recreating.
        latestDialog().dismiss();
        // Recreating the activity and reopening the tab checks that the hidden badges come from
        // stored state, not only from the old views.
        controller.recreate();
        openSettings();
        for (int id : badges) assertEquals(View.INVISIBLE, view(id).getVisibility());
    }
}
