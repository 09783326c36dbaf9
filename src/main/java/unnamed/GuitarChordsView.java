/*
 * Guitar variant of the fret-label strip. Once the first layout pass gives the view a height, it
 * builds the label column and a GuitarChordView for the chord grid. Label heights come from a
 * four-entry table in template units.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

public class GuitarChordsView extends ChordsView {


    private final static float [] fretHeights = {122, 141, 141, 142};

    public GuitarChordsView(Context context, Integer[][] chords) {
        super(context, chords);
    }



    @Override
    protected void initViews() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the setup runs once. Before layout,
                // getHeight() would still be 0.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The same scale sizes the label column and serves as the diagram height, so the
                // two line up.
                int scale = ViewUtils.scaleForScreen(getContext(), GuitarChordsView.this.getHeight());
                addFretLabels(scale);

                // chords[0][0] is passed as the firstFret argument; the diagram gets the grid
                // without its label column.
                GuitarChordView guitarChordView = new GuitarChordView(getContext(), withoutFretColumn(), chords[0][0], scale);
                addView(guitarChordView);

                // A duration of 0 snaps to the stored orientation without visible animation.
                animateRotation(0);
            }
        });
    }

    @Override
    protected TextView createTextView(int index, float scale) {
        Log.d("ItemGuitarChords", "initTextView: ");

        TextView num = new TextView(getContext());
        // index is 1-based. Example: index 1 at scale 2.0 gives a label 244 px tall.
        float height =  (fretHeights[index-1] * scale);
        num.setLayoutParams(new LayoutParams(ViewUtils.dpToPx(16), (int) (height)));

        num.setTextColor(getResources().getColor(R.color.bv));
        num.setTextSize(12);
        num.setGravity(Gravity.CENTER);

        return num;
    }
}
