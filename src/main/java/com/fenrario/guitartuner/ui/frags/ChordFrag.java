/*
 * Shows chord diagrams for guitar or ukulele and lets the user pick a root note, then a chord
 * type, then page through that chord's shapes. ChordLoadTask loads every shape for the instrument
 * stored under "musical_chords" into a ChordsManager and a ChordPagerAdapter. Once the chord area
 * has a width, computeItemWidth builds the note strip and selects the first note, which builds the
 * chord strip and selects its first chord. selectChord asks the manager for the page range
 * [chordStartIndex, chordEndIndex) of that chord; the pager listeners, touch listeners, Prev/Next
 * buttons and indicator all keep the pager inside that range. Toggles for sharp notation, finger
 * view and rotation are saved in Hawk, and the last two are also posted on EventBus.
 */
package com.fenrario.guitartuner.ui.frags;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.dialog.ChordsDialog;
import com.fenrario.guitartuner.view.Indicator;
import com.fenrario.guitartuner.view.SnapCenterScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.ChordPagerAdapter;
import unnamed.ShapeRange;
import unnamed.ChordGroup;
import unnamed.FingerPosition;
import unnamed.AdPurchasedEvent;
import unnamed.FingerEvent;
import unnamed.RotateEvent;
import unnamed.ChordsManager;
import unnamed.NoteUtils;
import unnamed.NoteView;
import unnamed.TabTappedEvent;

public class ChordFrag extends Fragment {

    /**
     * ButterKnife binds these fields in onCreateView, and unbinder.unbind() in onDestroyView sets
     * them back to null. That is why callbacks that can run after the view is gone (the load task,
     * the layout listener, animation ends, onPageSelected) first check one of these views for
     * null.
     */
    @BindView(R.id.kx)
    RelativeLayout rlPrev;
    @BindView(R.id.ku)
    RelativeLayout rlNext;
    @BindView(R.id.i7)
    LinearLayout llNotes;
    @BindView(R.id.lh)
    SnapCenterScrollView scrollNotes;
    @BindView(R.id.qf)
    ViewPager vpgGuitarChord;
    @BindView(R.id.qg)
    ViewPager vpgUkuChord;
    @BindView(R.id.ko)
    RelativeLayout rlChordString;
    @BindView(R.id.gx)
    Indicator indicator;
    @BindView(R.id.d8)
    View btnSelectMusical;
    @BindView(R.id.bg)
    ImageView bgSelectMusical;
    @BindView(R.id.pe)
    AppCompatTextView txtSelectMusical;
    @BindView(R.id.gk)
    ImageView imvSelectMusical;

    @BindView(R.id.fz)
    ImageView imvEyes;
    @BindView(R.id.cg)
    RelativeLayout btnEyes;
    @BindView(R.id.cw)
    ImageView btnOnSound;
    @BindView(R.id.gh)
    ImageView imvRotate;
    @BindView(R.id.pd)
    TextView txtRotate;
    @BindView(R.id.d6)
    RelativeLayout btnRotate;
    @BindView(R.id.g1)
    ImageView imvHandColor;
    @BindView(R.id.i0)
    LinearLayout llChords;
    @BindView(R.id.lg)
    SnapCenterScrollView scrollChords;
    @BindView(R.id.ct)
    ImageView btnNext;
    @BindView(R.id.cz)
    ImageView btnPrev;
    @BindView(R.id.ch)
    RelativeLayout btnFlatSharp;
    @BindView(R.id.os)
    TextView txtEyes;
    @BindView(R.id.ou)
    TextView txtFlatSharp;

    /**
     * Created in initContent and released in onDestroyView; ChordLoadTask resets and refills it on
     * every load, and selectChord and the play methods read from it.
     */
    private ChordsManager chordRepository;
    /**
     * Both lists hold the two blank pads at each end as well as the real items, so an index into
     * them is a view index: real item k sits at k + 2.
     */
    private List<NoteView> noteViews;
    private List<NoteView> chordViews;
    Unbinder unbinder;
    private LinearLayout.LayoutParams noteLayoutParams;
    /**
     * Name of the highlighted note; selectNote returns early when asked for the note that is
     * already selected. ChordLoadTask.onPreExecute clears it together with selectedChord before
     * each load.
     */
    private String selectedNote = "";
    private String selectedChord = "";
    /**
     * Width in pixels of one strip item, set by computeItemWidth and shared by the note and chord
     * strips and both scroll views.
     */
    private int itemWidth = 0;
    /**
     * Pages of the current chord in the pager, as a half-open range: the first page is
     * chordStartIndex and the last is chordEndIndex - 1.
     */
    private int chordStartIndex = 0;
    private int chordEndIndex = 0;
    /**
     * True once the adapter for that instrument has been given chords; initChordPager only calls
     * setChords when the flag is false, and onDestroyView clears both flags.
     */
    private boolean guitarSelected = false;
    private boolean ukuleleSelected = false;
    /**
     * Milliseconds that the Prev/Next buttons stay locked after a tap, so quick taps move at most
     * one page per interval.
     */
    private long pageDelay = 200;
    /**
     * Milliseconds that strip taps stay locked after a tap, guarded by noteScrollEnabled and
     * chordScrollEnabled.
     */
    private long scrollDelay = 500;
    private boolean nextEnabled = true;
    private boolean prevEnabled = true;
    private boolean noteScrollEnabled = true;
    private boolean chordScrollEnabled = true;
    /**
     * Reused by the play methods: cleared and refilled on each tap of the sound button.
     */
    private List<FingerPosition> guitarFingerings = new ArrayList<>();
    private List<FingerPosition> ukuleleFingerings = new ArrayList<>();
    private boolean eyesEnabled;
    private boolean rotateEnabled;
    /**
     * Keeps the guitar pager inside the current chord's page range: it swaps touch listeners while
     * scrolling and snaps back any selection outside the range.
     */
    private ViewPager.OnPageChangeListener guitarPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The neutral listener is set first so that pages in the middle of the range can be
            // swiped both ways; the end pages then get a listener that blocks the outward swipe.
            vpgGuitarChord.setOnTouchListener(ignoreTouchListener);
            if (position == chordStartIndex) {
                vpgGuitarChord.setOnTouchListener(firstPageTouchListener);
            }

            if (position == chordEndIndex - 1) {
                vpgGuitarChord.setOnTouchListener(lastPageTouchListener);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (vpgGuitarChord == null) {
                return;
            }

            // The indicator has one dot per page of the chord, so the pager position is shifted by
            // the range start; for example, start 5 and page 6 selects dot 1.
            if (position - chordStartIndex < indicator.getCount()) {
                indicator.setSelectedItem(position - chordStartIndex);
            }

            // If a swipe or setCurrentItem lands outside the range, the pager is sent back to the
            // nearest end, and that change fires onPageSelected again.
            if (position > chordEndIndex - 1) {
                vpgGuitarChord.setCurrentItem(chordEndIndex - 1);
            }
            if (position < chordStartIndex) {
                vpgGuitarChord.setCurrentItem(chordStartIndex);
            }

            if (position == chordStartIndex) {
                hidePrevButton();
            } else {
                showPrevButton();
            }

            if (position == chordEndIndex - 1) {
                hideNextButton();
            } else {
                showNextButton();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Same logic as guitarPageListener, applied to the ukulele pager.
     */
    private ViewPager.OnPageChangeListener ukuPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            vpgUkuChord.setOnTouchListener(ignoreTouchListener);
            if (position == chordStartIndex) {
                vpgUkuChord.setOnTouchListener(firstPageTouchListener);
            }

            if (position == chordEndIndex - 1) {
                vpgUkuChord.setOnTouchListener(lastPageTouchListener);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (vpgUkuChord == null) {
                return;
            }

            if (position - chordStartIndex < indicator.getCount()) {
                indicator.setSelectedItem(position - chordStartIndex);
            }

            if (position > chordEndIndex - 1) {
                vpgUkuChord.setCurrentItem(chordEndIndex - 1);
            }
            if (position < chordStartIndex) {
                vpgUkuChord.setCurrentItem(chordStartIndex);
            }

            if (position == chordStartIndex) {
                hidePrevButton();
            } else {
                showPrevButton();
            }

            if (position == chordEndIndex - 1) {
                hideNextButton();
            } else {
                showNextButton();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private ChordPagerAdapter guitarChordAdapter;
    private ChordPagerAdapter ukuChordAdapter;
    private boolean sharpEnabled;
    /**
     * Start x of the current gesture, shared by firstPageTouchListener and lastPageTouchListener;
     * only one of them is attached to a pager at a time.
     */
    private float touchStartX = 0;
    // blocks swiping backwards past the first page of the chord
    private View.OnTouchListener firstPageTouchListener = (v, event) -> {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchStartX;
                // A positive dx means the finger moved right, which would show the previous page;
                // returning true consumes the move so the ViewPager never scrolls. Every other
                // event returns false and reaches the pager.
                if (dx > 0) {
                    return true;
                }
                break;
        }

        return false;
    };
    /**
     * Consumes nothing, so the pager handles all touches normally.
     */
    private View.OnTouchListener ignoreTouchListener = (view, motionEvent) -> false;
    // blocks swiping forwards past the last page of the chord
    private View.OnTouchListener lastPageTouchListener = (v, event) -> {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchStartX;
                // A negative dx is a leftward drag toward the next page, which is blocked on the
                // last page of the range.
                if (dx < 0) {
                    return true;
                }
                break;
        }

        return false;
    };

    public ChordFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ax, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Writes the stored value back, or true when none exists, so the "chords_sharp" key is
        // always stored after the view is created.
        Hawk.put("chords_sharp", Hawk.get("chords_sharp", true));

        loadBackground();
        initContent();

        return view;
    }

    private void loadBackground() {
        Glide.with(this).load(R.drawable.dq).into(bgSelectMusical);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A one-shot flag: it is cleared before the sharp notation is reapplied to the note views,
        // so it acts only once per setting. applySharpToNotes uses the current sharpEnabled field,
        // not a fresh read from Hawk.
        boolean needReInit = Hawk.get("need_init_chord", false);
        if (needReInit) {
            Hawk.put("need_init_chord", false);
            applySharpToNotes();
        }
    }

    private void initContent() {
        // Both adapters are created even though only one pager is visible; the load task fills
        // only the one for the current instrument.
        guitarChordAdapter = new ChordPagerAdapter(getContext());
        vpgGuitarChord.setAdapter(guitarChordAdapter);

        ukuChordAdapter = new ChordPagerAdapter(getContext());
        vpgUkuChord.setAdapter(ukuChordAdapter);

        chordRepository = new ChordsManager(getContext());

        noteViews = new ArrayList<>();
        chordViews = new ArrayList<>();

        // Defaults: finger view on, rotation off. Each update method tints the matching button
        // right away.
        eyesEnabled = Hawk.get("chords_eyes", true);
        updateEyesColor();
        rotateEnabled = Hawk.get("chords_rotate", false);
        updateRotateColor();

        setupListeners();
        // The first load uses the thread pool executor, while reloadChords uses plain execute().
        // Each run resets the chord range and the manager in onPreExecute.
        new ChordLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Hawk.get("musical_chords", "guitar_chords"));
    }

    private void updateMusicalTypeView() {
        // Called from onPostExecute, which can run after onDestroyView has set the bound views to
        // null.
        if (vpgGuitarChord == null) {
            return;
        }

        // Sets the flags that initChordPager reads on the next load. Because populateChordPagers
        // runs first, the flag still says whether the adapter had already been filled before this
        // load.
        String instrument = Hawk.get("musical_chords", "guitar_chords");
        if (instrument.equals("guitar_chords")) {
            guitarSelected = true;
            ukuleleSelected = false;
            vpgGuitarChord.setVisibility(View.VISIBLE);
            vpgUkuChord.setVisibility(View.GONE);
            imvSelectMusical.setImageResource(R.drawable.fd);
            txtSelectMusical.setText(R.string.ax);
        } else {
            ukuleleSelected = true;
            guitarSelected = false;
            vpgUkuChord.setVisibility(View.VISIBLE);
            vpgGuitarChord.setVisibility(View.GONE);
            imvSelectMusical.setImageResource(R.drawable.fh);
            txtSelectMusical.setText(R.string.az);
        }

        imvSelectMusical.setColorFilter(getResources().getColor(R.color.bt));
    }

    /**
     * Needs the chord area's width to size the strips. If layout has not run yet (width 0), the
     * work waits for the next global layout pass. In both branches, only the pager of the current
     * instrument is filled.
     */
    private void populateChordPagers(List<Integer[][]> frets) {
        if (rlChordString == null) {
            return;
        }

        String instrument = Hawk.get("musical_chords", "guitar_chords");
        // When width is non-zero, the same steps run at once that the listener below would run
        // later.
        if (rlChordString.getWidth() != 0) {
            computeItemWidth(rlChordString.getWidth());

            if (instrument.equals("guitar_chords")) {
                initChordPager(vpgGuitarChord, guitarChordAdapter, frets, instrument, guitarSelected);
            } else {
                initChordPager(vpgUkuChord, ukuChordAdapter, frets, instrument, ukuleleSelected);
            }

            hidePrevButton();
            sharpEnabled = Hawk.get("chords_sharp", true);
            updateSharpLabel();
        } else {
            // Read now: updateMusicalTypeView marks the instrument selected before the layout runs.
            final boolean guitarWasSelected = guitarSelected, ukuleleWasSelected = ukuleleSelected;
            rlChordString.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (rlChordString == null) {
                        return;
                    }

                    // Removed first so the strips are rebuilt only once, not on every later layout
                    // pass.
                    rlChordString.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    computeItemWidth(rlChordString.getWidth());

                    if (instrument.equals("guitar_chords")) {
                        initChordPager(vpgGuitarChord, guitarChordAdapter, frets, instrument, guitarWasSelected);
                    } else {
                        initChordPager(vpgUkuChord, ukuChordAdapter, frets, instrument, ukuleleWasSelected);
                    }

                    hidePrevButton();
                    sharpEnabled = Hawk.get("chords_sharp", true);
                    updateSharpLabel();
                }
            });
        }
    }

    /**
     * Hands the shapes to the adapter only if this instrument's adapter has not been filled since
     * the flags were last cleared. It then rewinds to page 0; selectChord moves the pager to the
     * real start page right after.
     */
    private void initChordPager(ViewPager vpgChord, ChordPagerAdapter chordAdapter, List<Integer[][]> frets, String instrument, boolean selected) {
        Log.d("ChordFrag", "initViewPager: " + instrument);
        if (!selected) {
            chordAdapter.setChords(instrument, frets);
        }

        // Shows Next when there is more than one shape in total; selectChord then shows or hides
        // it again for the selected chord's own range.
        vpgChord.setCurrentItem(0);
        if (frets.size() > 1) {
            showNextButton();
        }
    }

    /**
     * An item is 17% of the chord area's width, or 18% on screens at least 1440 px wide and taller
     * than 16:9. For example, a width of 1080 gives (int) 183.6 = 183 px, and a 1440 x 3040 screen
     * (ratio 2.11) uses 0.18. Without an activity both screen sizes are 0, the width test fails
     * first, and no division takes place.
     */
    private void computeItemWidth(int width) {
        Log.d("ChordFrag", "initView: " + getScreenHeight() + "x" + getScreenWidth());
        float ratio = 0.17f;
        if (getScreenWidth() >= 1440 && (float) getScreenHeight() / getScreenWidth() > 16f / 9) {
            ratio = 0.18f;
        }
        itemWidth = (int) (width * ratio);
        noteLayoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Strips are only built here, once the item width is known. selectNote(0) then picks the
        // first real note, which in turn builds and selects the chord strip.
        populateNotes();
        selectNote(0);
    }

    /**
     * Rebuilds the note strip as 2 blank pads, one view per note group name, then 2 more pads.
     * Each click lambda captures the view index of its own item.
     */
    private void populateNotes() {
        if (llNotes == null) {
            return;
        }

        llNotes.removeAllViews();
        noteViews.clear();
        // Real note views get view indexes 2 to n + 1, and the trailing pads get n + 2 and n + 3.
        List<String> realNotes = chordRepository.getGroupNames();

        for (int i = 0; i < 2; i++) {
            // empty pad for swipe
            NoteView item = new NoteView(getContext(), "", i);
            int index = i;
            item.setOnClickItem(p -> onLeadingPadClick(index, p));
            llNotes.addView(item, noteLayoutParams);
            noteViews.add(item);
        }

        for (int i = 0; i < realNotes.size(); i++) {
            // real items
            int index = i + 2;
            NoteView item = new NoteView(getContext(), realNotes.get(i), index);
            item.setOnClickItem(p -> onNoteItemClick(index, p));
            llNotes.addView(item, noteLayoutParams);
            noteViews.add(item);
        }

        for (int i = 0; i < 2; i++) {
            // empty pad for swipe
            NoteView item = new NoteView(getContext(), "", realNotes.size() + 2 + i);
            int index = realNotes.size() + 2 + i;
            item.setOnClickItem(p -> onTrailingPadClick(index, p));
            llNotes.addView(item, noteLayoutParams);
            noteViews.add(item);
        }

        scrollNotes.setItemWidth(itemWidth);
    }

    /**
     * All three click handlers pass the view index to scrollToNote, where taps on pads fail the
     * bounds checks and change nothing.
     */
    private void onLeadingPadClick(int index, int position) {
        scrollToNote(index);
    }

    private void onNoteItemClick(int index, int p) {
        scrollToNote(index);
    }

    private void onTrailingPadClick(int index, int p) {
        scrollToNote(index);
    }

    /**
     * Turns a tapped view index into a real note index and selects it, at most once per
     * scrollDelay.
     */
    private void scrollToNote(int index) {
        if (!noteScrollEnabled) {
            return;
        }

        // The lock is taken before the bounds checks, so a tap on a pad also blocks further taps
        // for 500 ms.
        noteScrollEnabled = false;
        (new Handler()).postDelayed(() -> releaseNoteScrollLock(), scrollDelay);

        int realIndex = index - 2;
        if (realIndex < 0) {
            return;
        }
        // noteViews.size() is n + 4, so the highest allowed real index is n - 1. With 12 notes the
        // size is 16, and the trailing pad at view 14 gives realIndex 12 > 11, so it is ignored.
        if (realIndex > noteViews.size() - 4 - 1) {
            return;
        }

        selectNote(realIndex);
    }

    private void releaseNoteScrollLock() {
        noteScrollEnabled = true;
    }

    /**
     * Takes a real index (0-based over notes, pads excluded), highlights that note, scrolls it to
     * center, then rebuilds the chord strip and selects its first chord.
     */
    private void selectNote(int position) {
        if (scrollNotes == null) {
            return;
        }

        // Converts to a view index by skipping the two leading pads.
        position += 2;
        // Snap callbacks can report the note that is already selected; returning here keeps the
        // chord strip and pager from resetting.
        if (noteViews.get(position).getName().equals(selectedNote)) {
            return;
        }

        selectedNote = noteViews.get(position).getName();

        // reset color
        for (int i = 0; i < noteViews.size(); i++) {
            noteViews.get(i).setColor(getResources().getColor(R.color.bv));
        }
        // highlight selected note
        noteViews.get(position).setColor(getResources().getColor(R.color.bs));

        // The scroll view is given the real index, the same numbering that onSnapEnd passes back
        // into this method.
        scrollNotes.scrollToPosition(position - 2);
        populateChords(selectedNote);

        // Cleared so that selectChord(0) is not skipped when the new note's first chord has the
        // same name as the previously selected chord.
        selectedChord = "";
        selectChord(0);
    }

    /**
     * Builds the chord strip for one note with the same layout as the note strip: 2 pads, the
     * chord names, 2 pads, with view indexes captured in the click lambdas.
     */
    private void populateChords(String note) {
        if (llChords == null) {
            return;
        }

        llChords.removeAllViews();
        chordViews.clear();
        List<String> chords = chordRepository.getChordNames(note);

        for (int i = 0; i < 2; i++) {
            // empty pad for swipe
            NoteView item = new NoteView(getContext(), "", i);
            int index = i;
            item.setOnClickItem(p -> onChordLeadingPadClick(index, p));
            llChords.addView(item, noteLayoutParams);
            chordViews.add(item);
        }

        for (int i = 0; i < chords.size(); i++) {
            // real items
            int index = i + 2;
            NoteView item = new NoteView(getContext(), chords.get(i), index);
            item.setOnClickItem(p -> onChordItemClick(index, p));
            llChords.addView(item, noteLayoutParams);
            chordViews.add(item);
        }

        for (int i = 0; i < 2; i++) {
            // empty pad for swipe
            NoteView item = new NoteView(getContext(), "", chords.size() + 2 + i);
            int index = chords.size() + 2 + i;
            item.setOnClickItem(p -> onChordTrailingPadClick(index, p));
            llChords.addView(item, noteLayoutParams);
            chordViews.add(item);
        }

        scrollChords.setItemWidth(itemWidth);
    }

    private void onChordLeadingPadClick(int index, int p) {
        scrollToChord(index);
    }

    private void onChordItemClick(int index, int p) {
        scrollToChord(index);
    }

    private void onChordTrailingPadClick(int index, int p) {
        scrollToChord(index);
    }

    /**
     * Same lock and bounds rules as scrollToNote, applied to the chord strip.
     */
    private void scrollToChord(int index) {
        if (!chordScrollEnabled) {
            return;
        }

        chordScrollEnabled = false;
        (new Handler()).postDelayed(() -> releaseChordScrollLock(), scrollDelay);

        int realIndex = index - 2;
        if (realIndex < 0) {
            return;
        }
        if (realIndex > chordViews.size() - 4 - 1) {
            return;
        }

        selectChord(realIndex);
    }

    private void releaseChordScrollLock() {
        chordScrollEnabled = true;
    }

    /**
     * Takes a real chord index, highlights it, and moves the visible pager to that chord's first
     * shape. It then resets the Next/Prev buttons and the page indicator for that chord's shape
     * count.
     */
    private void selectChord(int position) {
        if (scrollChords == null) {
            return;
        }

        position += 2;
        if (chordViews.get(position).getName().equals(selectedChord)) {
            return;
        }

        selectedChord = chordViews.get(position).getName();

        // reset color
        for (int i = 0; i < chordViews.size(); i++) {
            chordViews.get(i).setColor(getResources().getColor(R.color.bv));
        }
        // highlight selected chord
        chordViews.get(position).setColor(getResources().getColor(R.color.bs));

        scrollChords.scrollToPosition(position - 2);

        // The manager maps the note and chord names to the shape range inside the full shape list.
        // For example, start 5 and count 3 give pages 5 to 7 and chordEndIndex 8.
        ShapeRange shapeRange = chordRepository.computeStats(selectedNote, selectedChord);
        this.chordStartIndex = shapeRange.getStart();
        this.chordEndIndex = this.chordStartIndex + shapeRange.getCount();
        String instrument = Hawk.get("musical_chords", "guitar_chords");
        if (instrument.equals("guitar_chords")) {
            vpgGuitarChord.setCurrentItem(chordStartIndex);
        } else {
            vpgUkuChord.setCurrentItem(chordStartIndex);
        }

        // With a single shape neither arrow is shown. With more, Next is shown here, and the page
        // listener handles Prev as pages change.
        if (shapeRange.getCount() > 1) {
            showNextButton();
        } else {
            hidePrevButton();
            hideNextButton();
        }

        // Rebuilt on every chord change so there is exactly one dot per shape, with the first dot
        // selected to match the start page.
        indicator.setItemLayout(10, 6, 2);
        indicator.populate(shapeRange.getCount(), R.drawable.ct);
        indicator.setColors(getResources().getColor(R.color.bs),
                getResources().getColor(R.color.br));
        indicator.setSelectedItem(0);
    }

    /**
     * Connects the buttons, both page listeners and both snap scroll views; it runs once per view
     * from initContent.
     */
    private void setupListeners() {
        btnOnSound.setOnClickListener(v -> onSoundClick(v));
        btnFlatSharp.setOnClickListener(v -> onFlatSharpClick(v));
        btnNext.setOnClickListener(v -> onNextClick(v));
        btnPrev.setOnClickListener(v -> onPrevClick(v));
        vpgGuitarChord.addOnPageChangeListener(guitarPageListener);
        vpgUkuChord.addOnPageChangeListener(ukuPageListener);
        scrollNotes.setCallback(new SnapCenterScrollView.PositionListener() {
            @Override
            public void onSnapStart(int position) {
            }

            @Override
            public void onSnapEnd(int position) {
                // The snap position is a real index, the same kind selectNote expects.
                selectNote(position);
            }
        });
        scrollChords.setCallback(new SnapCenterScrollView.PositionListener() {
            @Override
            public void onSnapStart(int position) {

            }

            @Override
            public void onSnapEnd(int position) {
                selectChord(position);
            }
        });
        btnEyes.setOnClickListener(v -> onEyesClick(v));
        btnRotate.setOnClickListener(this::onRotateClick);
        btnSelectMusical.setOnClickListener(this::onSelectMusicalClick);
    }

    private void onSoundClick(View v) {
        playCurrentChord();
    }

    /**
     * Flips the notation, saves it, and reapplies it to the note views through updateSharpLabel.
     */
    private void onFlatSharpClick(View v) {
        sharpEnabled = !sharpEnabled;
        Hawk.put("chords_sharp", sharpEnabled);
        updateSharpLabel();
    }

    /**
     * Uses a 200 ms lock, then pages the pager of the instrument stored in Hawk. nextPage stops at
     * the end of the current chord's range.
     */
    private void onNextClick(View v) {
        if (!nextEnabled) {
            return;
        }

        nextEnabled = false;
        (new Handler()).postDelayed(() -> releaseNextLock(), pageDelay);
        if (Hawk.get("musical_chords", "guitar_chords").equals("guitar_chords")) {
            nextPage(vpgGuitarChord);
        } else {
            nextPage(vpgUkuChord);
        }
    }

    private void releaseNextLock() {
        nextEnabled = true;
    }

    private void onPrevClick(View v) {
        if (!prevEnabled) {
            return;
        }

        prevEnabled = false;
        (new Handler()).postDelayed(() -> releasePrevLock(), pageDelay);

        if (Hawk.get("musical_chords", "guitar_chords").equals("guitar_chords")) {
            previousPage(vpgGuitarChord);
        } else {
            previousPage(vpgUkuChord);
        }
    }

    private void releasePrevLock() {
        prevEnabled = true;
    }

    /**
     * Saves the new state and posts it as a FingerEvent to any subscribers, then animates the hand
     * image and tints the button.
     */
    private void onEyesClick(View v) {
        eyesEnabled = !eyesEnabled;
        Hawk.put("chords_eyes", eyesEnabled);
        EventBus.getDefault().post(new FingerEvent(eyesEnabled));
        updateEyesColor();
    }

    /**
     * Saves the new state and posts it as a RotateEvent, then tints the rotate button.
     */
    private void onRotateClick(View v) {
        rotateEnabled = !rotateEnabled;
        Hawk.put("chords_rotate", rotateEnabled);
        EventBus.getDefault().post(new RotateEvent(rotateEnabled));
        updateRotateColor();
    }

    /**
     * reloadChords runs when the dialog calls back; the instrument is read again from Hawk at that
     * point.
     */
    private void onSelectMusicalClick(View v) {
        ChordsDialog dialog = new ChordsDialog(getContext(), R.style.iu);
        dialog.setListener(this::reloadChords);
        dialog.show();
    }

    private void reloadChords() {
        new ChordLoadTask().execute(Hawk.get("musical_chords", "guitar_chords"));
    }

    /**
     * Plays the shape on the visible pager's current page, using the adapter of the instrument
     * stored in Hawk.
     */
    private void playCurrentChord() {
        if (Hawk.get("musical_chords", "guitar_chords").equals("guitar_chords")) {
            Integer[][] frets = guitarChordAdapter.getShape(vpgGuitarChord.getCurrentItem());
            playGuitarChord(frets);
        } else {
            Integer[][] frets = ukuChordAdapter.getShape(vpgUkuChord.getCurrentItem());
            playUkuleleChord(frets);
        }
    }

    /**
     * Rows of frets are fret rows, column 0 holds each row's fret number, and columns 1 onward are
     * strings. For each string, rows are scanned from the last one up, and the first non-zero cell
     * decides the result: -2 leaves the string out, -1 plays it open (fret 0), and a positive
     * value plays it at that row's fret number.
     */
    private void playGuitarChord(Integer[][] frets) {
        if (frets.length == 0) {
            return;
        }

        guitarFingerings.clear();
        for (int j = 1; j < frets[0].length; j++) { // skip first column
            for (int i = frets.length - 1; i >= 0; i--) {
                // Cells that are 0 fall through to the next row up. A string with only 0 cells
                // adds nothing.
                if (frets[i][j] == -2) {
                    break;
                } else if (frets[i][j] == -1) {
                    // -1 maps to fret 0
                    guitarFingerings.add(new FingerPosition(j, 0));
                    break;
                } else if (frets[i][j] > 0) {
                    // For example, if string column 3 has its first positive cell in row 1 and
                    // frets[1][0] is 2, the position added is (3, 2).
                    guitarFingerings.add(new FingerPosition(j, frets[i][0]));
                    break;
                }
            }
        }

        chordRepository.playSequence(guitarFingerings, NoteUtils.STANDARD_GUITAR_NOTES);
    }

    /**
     * Same decoding as playGuitarChord, played against the ukulele note table.
     */
    private void playUkuleleChord(Integer[][] frets) {
        if (frets.length == 0) {
            return;
        }

        ukuleleFingerings.clear();
        for (int j = 1; j < frets[0].length; j++) { // skip first column
            for (int i = frets.length - 1; i >= 0; i--) {
                if (frets[i][j] == -2) {
                    break;
                } else if (frets[i][j] == -1) {
                    // -1 maps to fret 0
                    ukuleleFingerings.add(new FingerPosition(j, 0));
                    break;
                } else if (frets[i][j] > 0) {
                    ukuleleFingerings.add(new FingerPosition(j, frets[i][0]));
                    break;
                }
            }
        }

        chordRepository.playSequence(ukuleleFingerings, NoteUtils.UKULELE_NOTES);
    }

    /**
     * Sets the flat/sharp label and pushes the setting to the note views. The chord views are not
     * updated here.
     */
    private void updateSharpLabel() {
        if (txtFlatSharp == null) {
            return;
        }

        if (sharpEnabled) {
            txtFlatSharp.setText(R.string.e9);
        } else {
            txtFlatSharp.setText(R.string.cd);
        }

        applySharpToNotes();
    }

    /**
     * Applies sharpEnabled to every note view, pads included.
     */
    private void applySharpToNotes() {
        for (int i = 0; i < noteViews.size(); i++) {
            noteViews.get(i).setSharpNotation(sharpEnabled);
        }
    }

    /**
     * Does nothing on the first page of the chord's range, so the buttons cannot move the pager
     * into another chord's shapes.
     */
    private void previousPage(ViewPager pager) {
        if (pager.getCurrentItem() == chordStartIndex) {
            return;
        }

        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    private void nextPage(ViewPager pager) {
        if (pager.getCurrentItem() == chordEndIndex - 1) {
            return;
        }

        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /**
     * EventBus delivers events only between onStart and onStop, so subscriber methods never run
     * while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Makes the button visible first, because hideNextButton leaves it GONE after fading. The fade
     * then starts from the current alpha so an interrupted fade does not jump.
     */
    private void showNextButton() {
        if (rlNext == null) {
            return;
        }

        if (rlNext.getVisibility() != View.VISIBLE) {
            rlNext.setVisibility(View.VISIBLE);
        }

        // Already fully shown: no animation is started.
        if (rlNext.getAlpha() == 1) {
            return;
        }

        ViewAnimator.animate(rlNext)
                .alpha(rlNext.getAlpha(), 1)
                .duration(300)
                .start();
    }

    private void showPrevButton() {
        if (rlPrev == null) {
            return;
        }

        if (rlPrev.getVisibility() != View.VISIBLE) {
            rlPrev.setVisibility(View.VISIBLE);
        }

        if (rlPrev.getAlpha() == 1) {
            return;
        }

        ViewAnimator.animate(rlPrev)
                .alpha(rlPrev.getAlpha(), 1)
                .duration(300)
                .start();
    }

    /**
     * Fades to transparent over 300 ms and sets GONE when the animation stops; setNextButtonGone
     * checks for null because the view may be unbound by then.
     */
    private void hideNextButton() {
        if (rlNext == null) {
            return;
        }
        if (rlNext.getAlpha() == 0) {
            return;
        }

        ViewAnimator.animate(rlNext)
                .alpha(rlNext.getAlpha(), 0)
                .duration(300)
                .onStop(() -> setNextButtonGone())
                .start();
    }

    private void setNextButtonGone() {
        if (rlNext != null) {
            rlNext.setVisibility(View.GONE);
        }
    }

    private void hidePrevButton() {
        if (rlPrev == null) {
            return;
        }

        if (rlPrev.getAlpha() == 0) {
            return;
        }

        ViewAnimator.animate(rlPrev)
                .alpha(rlPrev.getAlpha(), 0)
                .duration(300)
                .onStop(() -> setPrevButtonGone())
                .start();
    }

    private void setPrevButtonGone() {
        if (rlPrev != null) {
            rlPrev.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when the fragment has no activity; computeItemWidth then keeps the default ratio.
     */
    private int getScreenWidth() {
        if (getActivity() == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    private int getScreenHeight() {
        if (getActivity() == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    private void updateRotateColor() {
        if (imvRotate == null) {
            return;
        }

        if (rotateEnabled) {
            imvRotate.setColorFilter(getResources().getColor(R.color.bs));
            txtRotate.setTextColor(getResources().getColor(R.color.bs));
        } else {
            imvRotate.setColorFilter(getResources().getColor(R.color.br));
            txtRotate.setTextColor(getResources().getColor(R.color.br));
        }
    }

    /**
     * Fades the hand image in or out over 250 ms and tints the eyes icon and label to match. Both
     * fades start from a fixed alpha, not the current one.
     */
    private void updateEyesColor() {
        if (imvHandColor == null) {
            return;
        }

        if (eyesEnabled) {
            ViewAnimator.animate(imvHandColor)
                    .alpha(0f, 1f)
                    .duration(250)
                    .start();
            imvEyes.setColorFilter(getResources().getColor(R.color.bs));
            txtEyes.setTextColor(getResources().getColor(R.color.bs));
        } else {
            ViewAnimator.animate(imvHandColor)
                    .alpha(1f, 0f)
                    .duration(250)
                    .start();
            imvEyes.setColorFilter(getResources().getColor(R.color.br));
            txtEyes.setTextColor(getResources().getColor(R.color.br));
        }
    }

    /**
     * Shows an interstitial for this placement and records it as shown, but only when AdManager
     * reports ads as enabled.
     */
    private void showTutorialHint() {
        if (AdManager.isAdEnabled(getContext())) {
            AdManager.showInterstitial(getContext(), "__it_chord");
            AdManager.markShown(getContext(), "__it_chord");
        }
    }

    /**
     * Runs on the main thread; a tap on tab index 3 triggers the interstitial, unless
     * "comeback_from_select" is stored as true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabTappedEvent event) {
        if (event.getIndex() == 3) {
            boolean backFromSelect = Hawk.get("comeback_from_select", false);
            if (!backFromSelect) {
                showTutorialHint();
            }
        }
    }

    /**
     * After unbinding, the bound views are null and the manager is released. Both selection flags
     * are cleared so the next view's load fills its new adapters.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        chordRepository.release();
        guitarSelected = false;
        ukuleleSelected = false;
    }

    @Subscribe
    public void onAdPurchasedEvent(AdPurchasedEvent event) {
        isAdded();
    }

    /**
     * Loads chord shapes off the main thread for the instrument key passed to execute. Its
     * callbacks before and after the load run on the main thread.
     */
    class ChordLoadTask extends AsyncTask<String, Integer, List<Integer[][]>> {

        private ChordLoadTask() {
        }

        /**
         * Clears the page range, the selections and the manager before loading, so a reload does
         * not mix in the previous instrument's chords.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            chordStartIndex = 0;
            chordEndIndex = 0;
            selectedNote = "";
            selectedChord = "";
            chordRepository.reset();
        }

        @Override
        protected List<Integer[][]> doInBackground(String... data) {
            List<ChordGroup> groups = chordRepository.loadChords(data[0]);
            chordRepository.addGroups(groups);
            return chordRepository.collectShapes(groups);
        }

        @Override
        protected void onPostExecute(List<Integer[][]> frets) {
            // The pager is filled before updateMusicalTypeView changes the selection flags, so
            // initChordPager sees whether this instrument was already loaded.
            super.onPostExecute(frets);
            populateChordPagers(frets);
            updateMusicalTypeView();
        }
    }
}
