/*
 * Draws a square note label without octave digits and keeps two flags, highlighted and done, that
 * together pick one of four background and text colour pairs. The constructor stores size,
 * position and text, then setUp applies layout, font and the unhighlighted look. setDone and
 * markDone change done and then restyle, leaving the label highlighted or unhighlighted
 * respectively.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrario.guitartuner.R;

/**
 * A note label shown without its octave number.
 * Notes can be highlighted
 * Notes can be set as DONE
 */
public class NoteLabel extends AppCompatTextView {
    private boolean highlighted;
    private boolean done;

    private int size;
    private float x;
    private float y;
    private String text;

    public NoteLabel(Context context, String text, int size, float x, float y) {
        super(context);
        this.size = size;
        this.x = x;
        this.y = y;
        this.text = text;

        done = false;
        // setUp reads size, x, y and text, so they are assigned before it runs.
        setUp();
    }


    private void setUp() {
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setPadding(ViewUtils.dpToPx(4), ViewUtils.dpToPx(4), ViewUtils.dpToPx(4), ViewUtils.dpToPx(4));
        setX(x);
        setY(y);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD);

        // applyFont runs after the bold default, so a loaded font replaces it; if the cache
        // returns null the bold default stays.
        applyFont();
        unhighlight();

        setMaxLines(1);

        // With one line and these preset sizes, the text shrinks in steps from 22sp down to 8sp to
        // fit the size-by-size box minus its 4dp padding.
        setAutoSizeTextTypeUniformWithPresetSizes(new int[]{8, 10, 12, 14, 16, 18, 20, 22}, TypedValue.COMPLEX_UNIT_SP);
    }

    private void applyFont() {
        Typeface arial = TypefaceCache.loadTypeface(getContext(), "fonts/arial_unicode.ttf");
        if (arial != null) {
            setTypeface(arial);
        }

        setText(text.replaceAll("[0-9]", ""));
    }

    public void highlight() {
        highlighted = true;
        if (done) {
            setBackground(getResources().getDrawable(R.drawable.cc));
            setTextColor(getResources().getColor(R.color.a3));
        } else {
            setBackground(getResources().getDrawable(R.drawable.cd));
            setTextColor(getResources().getColor(R.color.a4));
        }
    }

    public void unhighlight() {
        highlighted = false;

        if (done) {
            setBackground(getResources().getDrawable(R.drawable.cn));
            setTextColor(getResources().getColor(R.color.ck));
        } else {
            setBackground(getResources().getDrawable(R.drawable.co));
            setTextColor(getResources().getColor(R.color.cl));
        }
    }

    /**
     * setDone always ends highlighted, even when passed false; markDone gives the done,
     * unhighlighted look.
     */
    public void setDone(boolean done) {
        this.done = done;
        highlight();
    }

    public void markDone(){
        this.done = true;
        unhighlight();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isDone() {
        return done;
    }


}
