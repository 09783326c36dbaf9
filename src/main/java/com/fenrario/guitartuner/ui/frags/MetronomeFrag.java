/*
 * Drives a metronome screen. Tempo and meter are stored in Hawk under "metronome_tempo" and
 * "metronome_beat", and updateInterval turns them into beatIntervalMs. Pressing play starts a
 * background thread that, while playing, sleeps about one interval between ticks. It hands each
 * tick through a TickTask onto the UI thread, where playTick plays the accent or normal sample and
 * lights one rhythm layout. Tempo changes come from the up/down buttons, swipes and tap timing,
 * are clamped to 20–360, and flow through showTempo. Picking a meter in the slide-in beat panel
 * rebuilds the rhythm layouts, and stopping, pausing or leaving tab 0 halts the thread.
 */
package com.fenrario.guitartuner.ui.frags;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.entities.MetronomeBeat;
import com.fenrario.guitartuner.view.layout.MusicRhythmLayout;
import com.fenrario.guitartuner.view.layout.SwipeHorizontalView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPurchasedEvent;
import unnamed.TabIndexEvent;
import unnamed.AnimateTapEvent;
import unnamed.TabTappedEvent;

public class MetronomeFrag extends Fragment {
    /**
     * Bounds shared by the buttons, swipe and tap paths; minTempo is also the default whenever no
     * tempo has been stored.
     */
    private final int minTempo = 20;
    private final int maxTempo = 360;
    @BindView(R.id.ce)
    ImageView btnDown;
    @BindView(R.id.df)
    ImageView btnUp;
    @BindView(R.id.pl)
    TextView txtTempo;
    @BindView(R.id.i3)
    LinearLayout llMusicRhythm;
    @BindView(R.id.gd)
    ImageView imvPlay;
    @BindView(R.id.cx)
    RelativeLayout btnPlay;
    @BindView(R.id.ge)
    ImageView imvPlayBg;
    @BindView(R.id.gm)
    SwipeHorizontalView imvSlide;
    @BindView(R.id.go)
    ImageView imvTapBg;
    @BindView(R.id.gj)
    ImageView imvSelectBg;
    @BindView(R.id.gc)
    ImageView imvPause;
    @BindView(R.id.hz)
    LinearLayout llBeatContainer;
    @BindView(R.id.kj)
    RelativeLayout rlBeat;
    @BindView(R.id.cb)
    View btnChooseBeat;
    @BindView(R.id.om)
    TextView txtBeat;
    @BindView(R.id.dc)
    RippleView btnTap;
    @BindView(R.id.kk)
    RelativeLayout rlBeatContainer;
    @BindView(R.id.q8)
    View viewOutSideBeat;
    /**
     * playing decides whether a loop pass plays a tick, while loopActive keeps the tick thread
     * alive; stopLoop clears loopActive so the thread exits after its current sleep.
     */
    private boolean playing = false;
    private boolean loopActive = false;
    private SoundPool soundPool;
    private int accentSoundId;
    private int tickSoundId;
    private Thread tickThread;
    /**
     * Index into rhythmLayouts of the next tick, where 0 gets the accent sound; reset to 0
     * whenever playback stops or the meter is rebuilt.
     */
    private int beatIndex = 0;
    private List<String> beatNames;
    private List<MusicRhythmLayout> rhythmLayouts;
    private List<MetronomeBeat> beatViews;
    /**
     * Milliseconds between ticks, written on the UI thread by updateInterval and read by the tick
     * thread on every pass, so a new value applies from the next sleep.
     */
    private long beatIntervalMs = 0;
    /**
     * Start time of the first tap of a pair; the parity of tapCount tells whether the next tap
     * starts a pair or completes it.
     */
    private long lastTapTime;
    /**
     * Runs the 3-second tap reset on the main thread; each tap removes any pending reset first.
     */
    private Handler handler = new Handler();
    private long tapCount = 0;
    private Runnable tickRunnable = () -> runTickLoop();
    /**
     * Body of the tick thread: each pass schedules one tick if playing, then sleeps one interval
     * less a millisecond. An interrupt from stopLoop or startLoop breaks the sleep, the exception
     * is printed, and loopActive is checked again.
     */
    private void runTickLoop() {
        while (loopActive) {
            try {
                if (playing) {
                    scheduleTick();
                }
                Thread.sleep(beatIntervalMs - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    Unbinder binder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.az, container, false);
        binder = ButterKnife.bind(this, view);
        setUp();
        return view;
    }

    @Override
    public void onResume() {
        Log.d("MetronomeFragFrag", "onResume: ");
        super.onResume();
        if (txtTempo == null)
            return;
        // Restores the saved tempo into the display, falling back to minTempo (20) when nothing
        // has been stored yet.
        int tempo = Hawk.get("metronome_tempo", minTempo);
        txtTempo.setText(String.valueOf(tempo));
    }

    @Override
    public void onPause() {
        // Whatever number txtTempo shows is stored before stopping, so a tempo shown by tap or
        // buttons is the one restored in onResume.
        if (txtTempo != null && !txtTempo.getText().toString().isEmpty()) {
            Hawk.put("metronome_tempo", Integer.valueOf(txtTempo.getText().toString()));
        }
        resetRhythm();
        stopLoop();
        super.onPause();
    }

    private void startLoop() {
        // The early return keeps a second start from spawning a second thread; any old thread is
        // interrupted before the new one begins.
        if (loopActive) return;
        loopActive = true;
        if (tickThread != null) {
            tickThread.interrupt();
        }
        tickThread = new Thread(tickRunnable);
        tickThread.start();
    }

    private void stopLoop() {
        // Clearing loopActive before the interrupt makes the woken thread leave its while loop
        // instead of sleeping again.
        loopActive = false;
        beatIndex = 0;
        updatePlayButton();
        if (tickThread != null) {
            tickThread.interrupt();
        }
        tickThread = null;
    }

    /**
     * Called from the tick thread; the task forwards playTick to the UI thread because playTick
     * changes views.
     */
    private synchronized void scheduleTick() {
        // The task hands the tick over to the UI thread
        new TickTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the UI thread. It clears every highlight, lights the layout at beatIndex, then
     * advances with wrap-around. For 3/4 there are three layouts, so beatIndex runs 0, 1, 2, 0 and
     * the accent plays on each 0.
     */
    private void playTick() {
        if (beatIndex == 0) {
            soundPool.play(accentSoundId, 1f, 1f, 1, 0, 1f);
        } else {
            soundPool.play(tickSoundId, 1f, 1f, 1, 0, 1f);
        }
        // Any exception here, such as an index past the end of the list, is printed and that
        // tick's highlight is skipped.
        try {
            for (int i = 0; i < rhythmLayouts.size(); i++) {
                rhythmLayouts.get(i).setPlay(false);
            }
            rhythmLayouts.get(beatIndex).setPlay(true);
            beatIndex++;
            if (beatIndex > rhythmLayouts.size() - 1) {
                beatIndex = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initBeatList must run before initPanels because createBeatViews reads beatNames; listeners
     * are bound last, once every view and list exists.
     */
    private void setUp() {
        updateInterval();
        initBeatList();
        initSounds();
        initPanels();
        bindListeners();
    }

    /**
     * Each entry's numerator sets how many rhythm layouts are built and its denominator picks the
     * interval formula, so every entry must have the form n/d.
     */
    private void initBeatList() {
        beatNames = new ArrayList<>();
        beatNames.add("1/4");
        beatNames.add("2/4");
        beatNames.add("3/4");
        beatNames.add("4/4");
        beatNames.add("5/4");
        beatNames.add("7/4");
        beatNames.add("5/8");
        beatNames.add("6/8");
        beatNames.add("7/8");
        beatNames.add("9/8");
        beatNames.add("12/8");
    }

    /**
     * Sample a is the accent for beat 0 and sample b every other tick; nothing is created when the
     * fragment has no activity.
     */
    private void initSounds() {
        if (getActivity() == null)
            return;
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        accentSoundId = soundPool.load(getContext(), R.raw.a, 1);
        tickSoundId = soundPool.load(getContext(), R.raw.b, 1);
    }

    /**
     * Worked numbers: tempo 120 in 4/4 gives 60/120*1000 = 500 ms, and in 6/8 gives 30/120*1000 =
     * 250 ms. Only a denominator of 4 uses the first formula, so 5/4 and 7/4 share it.
     */
    private void updateInterval() {
        String metronomeBeat = Hawk.get("metronome_beat", "4/4");
        int tempo = Hawk.get("metronome_tempo", minTempo);

        // Takes the text after the last slash, so "12/8" gives 8.
        int beatType = Integer.valueOf(metronomeBeat.substring(metronomeBeat.lastIndexOf("/") + 1));

        // Meters other than quarter notes tick twice as often
        beatIntervalMs = (long) (beatType == 4 ? 60f / tempo * 1000f : 30f / tempo * 1000f);
    }

    private void bindListeners() {
        btnUp.setOnClickListener(v -> onUpClick(v));
        btnDown.setOnClickListener(v -> onDownClick(v));
        btnPlay.setOnClickListener(v -> onPlayClick(v));
        imvSlide.setOnSwipe((x, y, isUp) -> onSwipe(x, y, isUp));
        btnChooseBeat.setOnClickListener(v -> onChooseBeatClick(v));
        btnTap.setOnClickListener(v -> onTapClick(v));
        viewOutSideBeat.setOnClickListener(v -> onOutsideClick(v));
    }

    private void onUpClick(View v) {
        changeTempo(Direction.UP);
    }

    private void onDownClick(View v) {
        changeTempo(Direction.DOWN);
    }

    /**
     * Toggles playback; stopping also clears the highlights, and updatePlayButton resets beatIndex
     * so a restart begins on the accent.
     */
    private void onPlayClick(View v) {
        playing = !playing;
        if (playing) {
            startLoop();
        } else {
            stopLoop();
            resetRhythm();
        }
        updatePlayButton();
    }

    enum Direction {
        UP, DOWN
    }

    /**
     * y is the drag offset added to the stored tempo, and the sum is stored only on release
     * (isUp), so the base stays fixed during a drag. Example: stored 100 with y 30 shows 130 and
     * stores 130 on release; y -100 clamps to 20.
     */
    private void onSwipe(float x, float y, boolean isUp) {
        int value = (int) y + Hawk.get("metronome_tempo", minTempo);
        if (value < minTempo) {
            value = minTempo;
        }
        if (value > maxTempo) {
            value = maxTempo;
        }
        if (isUp) {
            Hawk.put("metronome_tempo", value);
        }
        showTempo(String.valueOf(value));
    }

    /**
     * Silences ticks through resetRhythm before the meter panel slides in.
     */
    private void onChooseBeatClick(View v) {
        resetRhythm();
        updatePlayButton();
        showBeatPanel();
    }

    /**
     * Tap tempo: odd-numbered taps record the start time and schedule a reset, even-numbered taps
     * turn the gap into a tempo. Example: taps 500 ms apart give 60000/500 = 120; a 2000 ms gap
     * gives 30; gaps under about 167 ms clamp to 360.
     */
    private void onTapClick(View v) {
        EventBus.getDefault().post(new AnimateTapEvent(true));
        resetRhythm();
        updatePlayButton();
        tapCount++;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Every second tap turns the time since the previous tap into a tempo
        if (tapCount % 2 == 0) {
            int tempo = (int) (60000f / (System.currentTimeMillis() - lastTapTime));
            if (tempo > maxTempo) tempo = maxTempo;
            if (tempo < minTempo) tempo = minTempo;
            Hawk.put("metronome_tempo", tempo);
            showTempo(String.valueOf(tempo));
        } else {
            lastTapTime = System.currentTimeMillis();
            if (handler != null) {
                // Without a second tap within 3 seconds, tapCount is bumped to even, so the next
                // tap is odd and starts a new pair instead of measuring from a stale time.
                handler.postDelayed(() -> incrementTapCount(), 3000);
            }
        }
    }

    private void incrementTapCount() {
        tapCount += 1;
    }

    private void onOutsideClick(View v) {
        hideBeatPanel(250);
    }

    /**
     * Silences ticks and clears every highlight but leaves the tick thread running; does nothing
     * before initPanels has built the list.
     */
    private void resetRhythm() {
        if (rhythmLayouts == null) {
            return;
        }
        playing = false;
        for (int i = 0; i < rhythmLayouts.size(); i++) {
            rhythmLayouts.get(i).setPlay(false);
        }
    }

    /**
     * updateInterval reads the stored tempo, not this text, so a swipe preview changes the
     * interval only after the release stores it.
     */
    private void showTempo(String tempo) {
        if (txtTempo == null) {
            return;
        }
        txtTempo.setText(tempo);
        updateInterval();
    }

    /**
     * Shows pause while playing and play otherwise; the stopped branch also resets beatIndex so
     * the next start begins on the accent.
     */
    private void updatePlayButton() {
        if (imvPlay == null) {
            return;
        }
        if (playing) {
            imvPlay.setVisibility(View.INVISIBLE);
            imvPause.setVisibility(View.VISIBLE);
        } else {
            imvPause.setVisibility(View.INVISIBLE);
            imvPlay.setVisibility(View.VISIBLE);
            beatIndex = 0;
        }
    }

    private void initPanels() {
        loadImages();
        rebuildRhythmLayouts();
        createBeatViews();
        hideBeatPanel(0);
    }

    /**
     * One MetronomeBeat per entry of beatNames, tagged with its index so a click maps back to the
     * same entry in selectBeat.
     */
    private void createBeatViews() {
        beatViews = new ArrayList<>();
        for (int i = 0; i < beatNames.size(); i++) {
            MetronomeBeat mb = new MetronomeBeat(getContext());
            mb.setChoose(false);
            mb.setBeat(beatNames.get(i));
            mb.setPosition(i);
            mb.setOnClickItem(position -> selectBeat(position));
            llBeatContainer.addView(mb);
            beatViews.add(mb);
        }
    }

    /**
     * Marks only the chosen entry and stores the meter, then rebuilds the layouts and recomputes
     * the interval so both the layout count and the tick spacing follow it.
     */
    private void selectBeat(int position) {
        for (int i = 0; i < beatViews.size(); i++) {
            beatViews.get(i).setChoose(false);
        }
        beatViews.get(position).setChoose(true);
        txtBeat.setText(beatNames.get(position));
        Hawk.put("metronome_beat", beatNames.get(position));
        rebuildRhythmLayouts();
        updateInterval();
        hideBeatPanel(250);
    }

    /**
     * Slides the container up from one screen height below while fading rlBeat in; handleBackPress
     * reads the alpha of rlBeat to tell whether the panel is open.
     */
    private void showBeatPanel() {
        if (rlBeat == null) {
            return;
        }
        ViewAnimator.animate(rlBeatContainer)
                .translationY(getScreenHeight(), 0)
                .alpha(0, 1, 1, 1)
                .duration(250)
                .start();
        ViewAnimator.animate(rlBeat)
                .alpha(0, 0, 0, 1)
                .duration(250)
                .start();
    }

    /**
     * Reverse of showBeatPanel; with duration 0, as called from initPanels, the panel starts out
     * hidden.
     */
    private void hideBeatPanel(int duration) {
        if (rlBeat == null) {
            return;
        }
        ViewAnimator.animate(rlBeatContainer)
                .translationY(0, getScreenHeight())
                .alpha(1, 0, 0, 0)
                .duration(duration)
                .start();
        ViewAnimator.animate(rlBeat)
                .alpha(1, 0, 0, 0)
                .duration(duration)
                .start();
    }

    /**
     * Returns false when it used the back press to close the open beat panel, and true when the
     * caller should handle back itself, including after the views are unbound.
     */
    public boolean handleBackPress() {
        if (rlBeat == null) {
            return true;
        }
        if (rlBeat.getAlpha() != 0) {
            hideBeatPanel(250);
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when detached, so the panel translations then move nothing.
     */
    private int getScreenHeight() {
        if (getActivity() == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Builds one FIRST layout plus numerator-1 LOOP layouts, so "7/8" gives seven; beatIndex is
     * reset so the next tick stays inside the new list.
     */
    private void rebuildRhythmLayouts() {
        beatIndex = 0;
        if (rhythmLayouts == null) {
            rhythmLayouts = new ArrayList<>();
        } else {
            rhythmLayouts.clear();
        }
        llMusicRhythm.removeAllViews();

        MusicRhythmLayout first = new MusicRhythmLayout(getContext(), MusicRhythmLayout.LayoutMode.FIRST);
        rhythmLayouts.add(first);
        llMusicRhythm.addView(first);
        String beat = Hawk.get("metronome_beat", "4/4");
        txtBeat.setText(beat);
        int numBeat = Integer.valueOf(beat.substring(0, beat.indexOf("/")));
        for (int i = 0; i < numBeat - 1; i++) {
            MusicRhythmLayout rhythm = new MusicRhythmLayout(getContext(), MusicRhythmLayout.LayoutMode.LOOP);
            rhythmLayouts.add(rhythm);
            llMusicRhythm.addView(rhythm);
        }
    }

    /**
     * Steps the shown tempo by one within 20–360, stores it, then redisplays it so the interval is
     * recomputed; the text must parse as an integer.
     */
    private void changeTempo(Direction direction) {
        if (txtTempo == null) {
            return;
        }
        Integer tempo = Integer.valueOf(txtTempo.getText().toString());
        if (direction == Direction.UP) {
            tempo += 1;
            if (tempo > maxTempo) {
                tempo = maxTempo;
            }
        } else {
            tempo -= 1;
            if (tempo < minTempo) {
                tempo = minTempo;
            }
        }
        Hawk.put("metronome_tempo", tempo);
        showTempo(String.valueOf(tempo));
    }

    private void loadImages() {
        Glide.with(this).load(R.drawable.d3).into(imvSlide);
        Glide.with(this).load(R.drawable.dl).into(imvPlayBg);
        Glide.with(this).load(R.drawable.dm).into(imvTapBg);
        Glide.with(this).load(R.drawable.cy).into(imvSelectBg);
    }

    private void maybeShowAd() {
        if (AdManager.isAdEnabled(getContext())) {
            AdManager.showInterstitial(getContext(), "__it_metronome");
            AdManager.loadInterstitial(getContext(), "__it_metronome");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabTappedEvent event) {
        // Only tab 0 is acted on, and no ad is shown while the "comeback_from_select" flag is
        // set.
        if (event.getIndex() == 0) {
            if (!Hawk.get("comeback_from_select", false))
                maybeShowAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabIndexEvent event) {
        // Switching to any tab other than 0 stops the thread, clears highlights and shows the play
        // icon.
        if (event.getIndex() != 0) {
            stopLoop();
            resetRhythm();
            updatePlayButton();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this fragment only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        // The next view makes its own pool in initSounds.
        if (soundPool != null) soundPool.release();
    }

    @Subscribe
    public void onAdPurchasedEvent(AdPurchasedEvent event) {
        if (!isAdded())
            return;
    }

    /**
     * Each instance forwards a single tick to the UI thread, and does nothing if the fragment has
     * no activity by then.
     */
    class TickTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> tickOnUi(MetronomeFrag.this));
            return null;
        }

        private void tickOnUi(MetronomeFrag metronomeFrag) {
            metronomeFrag.playTick();
        }

    }
}
