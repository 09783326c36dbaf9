/*
 * Ukulele variant of the fret-label strip. After the first layout pass it builds the label column
 * and a UkuleleChordView for the grid, using its own four label heights.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

public class UkuleleChordsView extends ChordsView{

    private final static float [] fretHeights = {122, 142, 138, 144};

    public UkuleleChordsView(Context context, Integer[][] chords) {
        super(context, chords);
    }


    @Override
    protected void initViews() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the setup runs once, after layout has given this
                // view a real height.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // This value both scales the labels and becomes the diagram height.
                int scale = ViewUtils.scaleForScreen(getContext(), UkuleleChordsView.this.getHeight());
                addFretLabels(scale);

                // chords[0][0] is passed as the firstFret argument; the diagram gets the grid
                // without its label column.
                UkuleleChordView ukuleleChordView = new UkuleleChordView(getContext(), withoutFretColumn(), chords[0][0], scale);
                addView(ukuleleChordView);

                // A zero duration snaps to the stored orientation.
                animateRotation(0);
            }
        });
    }

    @Override
    protected TextView createTextView(int index, float scale) {
        Log.d("ItemUkuleleChords", "initTextView: " + index);

        TextView num = new TextView(getContext());
        // index is 1-based. Example: index 3 at scale 2.0 gives a label 276 px tall.
        float height =  (fretHeights[index-1] * scale);
        num.setLayoutParams(new LayoutParams(ViewUtils.dpToPx(16), (int) (height)));
        num.setTextColor(getResources().getColor(R.color.bv));
        num.setTextSize(12);
        num.setGravity(Gravity.CENTER);

        return num;
    }
}
