/*
 * Abstract chord diagram that, on first attachment, adds a string marker and label for each column
 * of chordFrets and a FingerView for each finger number used in each row, while subclasses create
 * and place those views. Positive entries are finger numbers, -1 marks an open string and -2 a
 * muted one. Saved settings toggle finger backgrounds and rotate labels, and while attached the
 * view listens on the default EventBus to reapply them.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ChordView extends RelativeLayout {

    protected int firstFret;
    protected int diagramHeight;
    protected Integer[][] chordFrets;
    protected float spacing;

    protected int[] fingerCounts;
    protected int[] fingerPositions;

    protected List<FingerView> fingerViews;
    protected List<TextView> labels;

    /**
     * Fields and initArrays come first because prepareLayout is called from this constructor,
     * before subclass field initializers have run.
     */
    public ChordView(Context context, Integer[][] chordFrets, int firstFret, int diagramHeight) {
        super(context);

        this.chordFrets = chordFrets;
        this.diagramHeight = diagramHeight;
        this.firstFret = firstFret;

        initArrays();

        prepareLayout();
    }

    protected abstract float getSpacing(int string, int fingerSize);

    protected abstract ImageView createStringMarker(int stringNumber);

    protected abstract TextView createLabel(int stringNumber);

    protected abstract FingerView createFinger(int fingerNumber, int length, int y, int x);

    protected abstract void prepareLayout();

    protected abstract void prepareViews();

    /**
     * Both arrays are indexed by finger number, so each finger number in chordFrets must not
     * exceed the column count; chordFrets needs at least one row.
     */
    private void initArrays() {
        fingerCounts = new int[chordFrets[0].length + 1];
        fingerPositions = new int[chordFrets[0].length + 1];
        fingerViews = new ArrayList<>();
        labels = new ArrayList<>();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // prepareViews runs on every attachment, and the zero-length rotation below shows labels
        // in their saved orientation at once.
        prepareViews();
        // A view attached again keeps the labels and fingers it made the first time.
        if (labels.isEmpty()) {
            layoutLabels();
            layoutFingers();
        }
        applyEyesSetting();
        animateLabels(0L);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void applyEyesSetting() {
        boolean eyes = Hawk.get("chords_eyes", true);
        for (int i = 0; i < fingerViews.size(); i++) {
            fingerViews.get(i).setBackgroundFinger(eyes);
        }
    }

    private void clearFingerCounts() {
        for (int i = 0; i < fingerCounts.length; i++) {
            fingerCounts[i] = 0;
        }
    }

    /**
     * Per row, counts each finger number and keeps its last 1-based column, then makes one
     * FingerView per used finger spanning that many columns, at y equal to the row index. Example:
     * finger 1 in columns 2, 3 and 4 gives count 3 and position 5, so x = 5 - 3 = 2 with length 3.
     */
    private void layoutFingers() {
        clearFingerCounts();
        for (int i = 0; i < chordFrets.length; i++) {
            // Count how many times each finger number is used:
            int startString = 0;
            for (int j = 0; j < chordFrets[0].length; j++) {
                if (chordFrets[i][j] > 0) {
                    if (startString == 0) startString = i;
                    fingerCounts[chordFrets[i][j]]++;
                    fingerPositions[chordFrets[i][j]] = j + 1;
                }
            }

            for (int f = 0; f < fingerCounts.length; f++)
                if (fingerCounts[f] > 0) {
                    FingerView finger = createFinger(
                            f,
                            fingerCounts[f],
                            startString,
                            (fingerPositions[f] - fingerCounts[f])
                    );
                    addView(finger);
                    fingerViews.add(finger);
                }
            // Counts reset per row; fingerPositions needs no reset since it is only read where a
            // count is positive.
            clearFingerCounts();
        }
    }

    /**
     * In each column the first row holding -2 or -1 decides the label: -2 gives x with the marker
     * faded to 20% alpha, -1 gives o. With neither, the label keeps what createLabel set.
     */
    private void layoutLabels() {
        for (int i = 0; i < chordFrets[0].length; i++) {
            ImageView imageView = createStringMarker(i);
            TextView textView = createLabel(i);
            for (Integer[] chordFret : chordFrets) {
                if (chordFret[i] == -2) {
                    textView.setText("x");
                    textView.setTextColor(getResources().getColor(R.color.bu));
                    imageView.setAlpha(.2f);
                    break;
                }
                if (chordFret[i] == -1) {
                    textView.setText("o");
                    textView.setTextColor(getResources().getColor(R.color.bv));
                    break;
                }
            }
            labels.add(textView);
            addView(imageView);
            addView(textView);
        }
    }

    protected int getScreenWidth() {
        // Gives 0 without a context; otherwise the context must be a MainActivity for the cast.
        if (getContext() == null) return 0;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((MainActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    protected int getScreenHeight() {
        if (getContext() == null) return 0;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((MainActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    private void animateLabels(long duration) {
        // Turns each label from its current angle to 90 degrees when chords_rotate is set, else to
        // 0, over the given duration.
        boolean isRotate = Hawk.get("chords_rotate", false);
        for (int i = 0; i < labels.size(); i++) {
            if (isRotate)
                ViewAnimator.animate(labels.get(i))
                        .rotation(labels.get(i).getRotation(), 90f)
                        .duration(duration)
                        .start();
            else
                ViewAnimator.animate(labels.get(i))
                        .rotation(labels.get(i).getRotation(), 00f)
                        .duration(duration)
                        .start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(FingerEvent event) {
        applyEyesSetting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(RotateEvent event) {
        animateLabels(250L);
    }
}
