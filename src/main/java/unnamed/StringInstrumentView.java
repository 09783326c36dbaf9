/*
 * Base layout for the instrument views: it holds per-instrument position tables, the peg and label
 * lists that subclasses fill, and the selection, sound and completion logic. Subclasses fill
 * stringLayouts and tuningTypes from this constructor. On attach, layoutForScreen sets scale and
 * calls buildViews, whose subclass versions call layoutString once per string. pegViews and
 * tuningNoteViews grow in step, one entry per string index, and tuningTypes.get(0) supplies the
 * note for that same index. Selection, detection on/off and all-done states are posted on the
 * default EventBus.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class StringInstrumentView extends RelativeLayout implements TypeMusicalProvider {

    public enum Side {
        LEFT,
        RIGHT
    }

    public enum InstrumentType {
        GUITAR_E,
        GUITAR,
        GUITAR_7,
        GUITAR_12,
        UKULELE,
        BASS4,
        BASS5,
        BASS6,
        BASS7,
        MANDO,
        BALALAIKA,
        BANJO_4,
        BANJO_5,
        VIOLIN
    }

    /**
     * Pixels per design unit, set in layoutForScreen; it stays 0 until the view is attached.
     */
    protected float scale;
    /**
     * Keyed by getTypeMusical(); each list is indexed by string number.
     */
    protected HashMap<String, List<StringLayout>> stringLayouts = new HashMap<>();
    protected List<FretImage> pegViews = new ArrayList<>();
    protected List<NoteLabel> tuningNoteViews = new ArrayList<>();
    /**
     * Only element 0 is ever read.
     */
    protected List<Tuning> tuningTypes = new ArrayList<>();

    private MediaPlayer soundPlayer;
    /**
     * The no-argument Handler binds to the constructing thread's looper, so the delayed re-enable
     * runs on that thread.
     */
    private Handler handler = new Handler();

    protected int viewHeight;

    protected FretMarker indicator;

    public StringInstrumentView(Context context, int viewHeight, String tuningName) {
        super(context);
        this.viewHeight = viewHeight;
        indicator = new FretMarker(context);
        // Both hooks run inside the base constructor, before any subclass field initializers run.
        buildStringPositions();
        loadTuningType(tuningName);
    }

    protected void selectString(int i, boolean playSound, boolean broadcastSelect, String typeMusical) {

        // Indices beyond the built labels are ignored; this also covers calls made before
        // buildViews.
        if (i >= tuningNoteViews.size()) {
            return;
        }

        clearSelection();

        tuningNoteViews.get(i).highlight();
        pegViews.get(i).showSelected();

        PitchOffset pitch = tuningTypes.get(0).getNotes().get(i);

        if (playSound) {
            int semiTones = pitch.getSemitones();
            // The file name is the note's semitone count: 45 gives sound/45.mp3, or
            // sound_violin/45.ogg when the stored instrument name is Violin Family.
            String sound = "sound/" + semiTones + ".mp3";
            if (Hawk.get("name_musical", "Guitar")
                    .equals("Violin Family")) {
                sound = "sound_violin/" + semiTones + ".ogg";
            }
            int duration = ViewUtils.playAsset(soundPlayer, getContext(), sound);

            // A zero duration falls back to 2000 ms, which leads to a 3000 ms wait below.
            if (duration == 0) {
                duration = 2000;
            }

            DetectionEnabledEvent detectionEvent = new DetectionEnabledEvent(false);
            // Detection is switched off here; finishSoundEvent turns it back on later.
            EventBus.getDefault().post(detectionEvent);

            // Clearing pending callbacks means repeated taps keep detection off until 1.5 times
            // the latest sound's duration has passed, e.g. 1200 ms of audio waits 1800 ms.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> finishSoundEvent(detectionEvent), duration * 3 / 2);
        }

        if (broadcastSelect) {
            StringSelectedEvent stringSelectedEvent = new StringSelectedEvent(true, pitch);
            EventBus.getDefault().post(stringSelectedEvent);
        }

        List<StringLayout> layout = stringLayouts.get(typeMusical);
        if (indicator.getVisibility() != VISIBLE) {
            indicator.setVisibility(VISIBLE);
        }
        // Centres the 32 dp indicator on the string's scaled fret x; its top sits 32 dp above the
        // scaled design row 710.
        int indX = (int) ((layout.get(i).getFretX()) * scale) - ViewUtils.dpToPx(32) / 2;
        int indY = (int) ((710) * scale - ViewUtils.dpToPx(32));
        String noteName = NoteUtils.midiToNoteName(
                tuningTypes.get(0).getNotes().get(i).getSemitones());
        indicator.place(indX, indY, noteName);
    }

    private static void finishSoundEvent(DetectionEnabledEvent delayedStartEvent) {
        // Reuses the event posted when playback started, now set to enabled.
        delayedStartEvent.setEnabled(true);
        EventBus.getDefault().post(delayedStartEvent);
    }

    protected void hideStringViews() {
        for (int i = 0; i < tuningNoteViews.size(); i++) {
            tuningNoteViews.get(i).setVisibility(INVISIBLE);
        }
        for (int i = 0; i < pegViews.size(); i++) {
            pegViews.get(i).setVisibility(INVISIBLE);
        }
    }

    protected void showStringViews() {
        for (int i = 0; i < tuningNoteViews.size(); i++) {
            tuningNoteViews.get(i).setVisibility(VISIBLE);
        }
        for (int i = 0; i < pegViews.size(); i++) {
            pegViews.get(i).setVisibility(VISIBLE);
        }
    }

    protected void checkAllDone() {
        // With no labels the loop body never runs, so the event is posted at once.
        for (NoteLabel label : tuningNoteViews) {
            if (!label.isDone()) {
                return;
            }
        }

        AllStringsDoneEvent allDoneEvent = new AllStringsDoneEvent(true);
        EventBus.getDefault().post(allDoneEvent);
    }

    protected void layoutForScreen() {
        // The cast needs RelativeLayout.LayoutParams from the parent.
        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();

        // Width is a fixed fraction of height: a height of 1560 gives a width of 1200 and a scale
        // of 2.0.
        params.width = (int) (viewHeight * 0.7692308F);
        params.height = viewHeight;

        setLayoutParams(params);
        scale = (float) viewHeight / 780;

        // Runs after scale is set, because every subclass position is multiplied by it.
        buildViews();
    }

    public void setStringDone(float pitch) {
        List<PitchOffset> pitchOffsets = tuningTypes.get(0).getNotes();
        for (int i = 0; i < pitchOffsets.size(); i++) {
            // Exact float comparison; every string with that frequency is marked, not only the
            // first.
            if (pitchOffsets.get(i).getFrequency() == pitch) {
                tuningNoteViews.get(i).setDone(true);
            }
        }
        checkAllDone();
    }

    public void resetStrings() {
        for (int i = 0; i < tuningNoteViews.size(); i++) {
            tuningNoteViews.get(i).setDone(false);
        }
        clearSelection();
    }

    public void setActiveString(int i) {
        selectString(i, false, true, getTypeMusical());
    }

    public void clearSelection() {
        // Loops over pegViews but also indexes tuningNoteViews, so both lists must stay the same
        // length.
        for (int i = 0; i < pegViews.size(); i++) {
            tuningNoteViews.get(i).unhighlight();
            pegViews.get(i).showIdle();
        }
        if (indicator.getVisibility() != INVISIBLE) {
            indicator.setVisibility(INVISIBLE);
        }
    }

    public void setMusicalRotationY(float rotationY) {
        for(int i = 0; i < tuningNoteViews.size(); i++) {
            tuningNoteViews.get(i).setRotationY(rotationY);
        }
        indicator.setRotationY(rotationY);
    }

    public void highlightString(float pitch) {
        // Selects only the first matching string, with no sound and no broadcast.
        List<PitchOffset> pitchOffsets = tuningTypes.get(0).getNotes();
        for (int i = 0; i < pitchOffsets.size(); i++) {
            if (pitchOffsets.get(i).getFrequency() == pitch) {
                selectString(i, false, false, getTypeMusical());
                return;
            }
        }
    }

    public List<NoteLabel> getTuningNoteViews() {
        return tuningNoteViews;
    }

    public List<Tuning> getTuningTypes() {
        return tuningTypes;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Released again on detach.
        soundPlayer = new MediaPlayer();

        layoutForScreen();
    }

    @Override
    protected void onDetachedFromWindow() {
        soundPlayer.release();
        super.onDetachedFromWindow();
    }

    protected void buildViews() {
        // Add indicator back to top
        removeView(indicator);
        // The indicator stays hidden until selectString places it.
        indicator.setVisibility(INVISIBLE);
        addView(indicator);
    }

    protected void layoutString(int i) {
        // Keeps each new peg and label hidden until the subclass's drawing has loaded.
        hideStringViews();
    }

    protected abstract void loadTuningType(String tuneName);

    protected abstract void buildStringPositions();
}
