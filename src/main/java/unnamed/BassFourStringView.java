/*
 * Draws a four-string bass with a tappable peg and note label per string over the instrument
 * image, and turns taps into string selections. The base constructor stores the four-row position
 * table and picks the matching four-string tuning. On attach, the base sets scale and calls
 * buildViews, which lays out each string, adds the drawing, and shows the string views only after
 * Glide loads it. Unlike the other instrument views, every string here uses a left-hand peg, and
 * each label is placed to the left of its box at 90 percent of the box height.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenrario.guitartuner.R;

import java.util.ArrayList;
import java.util.List;

public class BassFourStringView extends StringInstrumentView {

    public BassFourStringView(Context context, int viewHeight, String tuneName) {
        super(context, viewHeight, tuneName);
    }

    @Override
    protected void loadTuningType(String tuneName) {
        // Keeps the first four-string preset with the exact name; with no match, tuningTypes stays
        // empty and layoutString fails on get(0).
        for (Tuning tuning : TuningPresets.Companion.getFourStringTunings()) {
            if (tuning.getName().equals(tuneName)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {

        // Strings are built first, then the drawing; the base call then re-adds the indicator as
        // the last child.
        for (int i = 0; i < stringLayouts.get(getTypeMusical()).size(); i++) {
            layoutString(i);
        }

        // Add the main drawing
        ImageView instrumentView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(instrumentView, layoutParams);

        // Returning false from each callback lets Glide set the drawable on instrumentView
        // normally.
        Glide.with(this)
                .load(R.drawable.bv)
                .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onDrawableReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Makes visible the views hidden during layoutString.
                        showStringViews();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                                boolean isFirstResource) {
                        // When loading fails, pegs and labels stay hidden.
                        return false;
                    }
                })
                .into(instrumentView);
        super.buildViews();
    }

    @Override
    protected void layoutString(int i) {
        List<StringLayout> layout = stringLayouts.get(getTypeMusical());
        // Worked case at scale 1 with a height of 50: noteSize is 50 × 9 / 10 = 45.
        int noteSize = (int) ((layout.get(i).getHeight() * 9 / 10) * scale);
        FretImage string = new FretImage(getContext(),
                new LayoutParams(
                        (int) (layout.get(i).getWidth() * scale),
                        (int) (layout.get(i).getHeight() * scale)),
                layout.get(i).getX() * scale,
                layout.get(i).getY() * scale,
                InstrumentType.BASS4, Side.LEFT);

        // Single rule for all strings: the label ends a 10 dp gap left of the box, e.g. a box at x
        // 150 with noteSize 45 and a 10 px gap gives 95.
        float noteX = layout.get(i).getX() * scale - noteSize - ViewUtils.dpToPx(10);
        // Continuing the case, the label is offset |50 − 45| / 2 = 2.5 below the box top, so it
        // sits centred.
        float noteY = (layout.get(i).getY() * scale) + (Math.abs((layout.get(i).getHeight() * scale) - noteSize)) / 2;

        // The peg and its label share this listener.
        OnClickListener listener = v -> onStringClicked(i, v);
        string.setOnClickListener(listener);
        pegViews.add(string);
        addView(string);

        // The note name comes from the tuning's note at the same index as the table row.
        String noteName = NoteUtils.midiToNoteName(
                tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteView = new NoteLabel(getContext(), noteName, noteSize, noteX, noteY);
        noteView.setOnClickListener(listener);

        tuningNoteViews.add(noteView);
        // The base hides the string views until the drawing is ready.
        super.layoutString(i);
    }

    private void onStringClicked(int i, View v) {
        // Selection from a tap plays sound and broadcasts.
        selectString(i, true, true, getTypeMusical());
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> layout = new ArrayList<>();

        // Four rows in design units; row order is string order.
        layout.add(new StringLayout(133, 119, 72, 370, 259));
        layout.add(new StringLayout(133, 119, 103, 257, 288));
        layout.add(new StringLayout(133, 119, 133, 143, 316));
        layout.add(new StringLayout(133, 119, 164, 30, 345));

        stringLayouts.put(getTypeMusical(), layout);
    }

    @Override
    public String getTypeMusical() {
        // Key into stringLayouts and layout name for selectString.
        return "Bass 4-string";
    }
}
