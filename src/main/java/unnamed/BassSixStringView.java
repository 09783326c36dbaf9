/*
 * Draws a six-string bass with a tappable peg and note label per string, placed over the
 * instrument image, and turns taps into string selections. The base constructor stores the six-row
 * position table and the matching six-string tuning. On attach, the base computes scale and calls
 * buildViews, which builds each string, adds the drawing, and reveals the string views once Glide
 * has loaded it. Strings 0 to 2 get left-hand pegs with labels to the left; strings 3 to 5 get
 * right-hand pegs with labels to the right, each label 80 percent of its box height.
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

public class BassSixStringView extends StringInstrumentView {

    public BassSixStringView(Context context, int viewHeight, String tuneName) {
        super(context, viewHeight, tuneName);
    }

    @Override
    protected void loadTuningType(String tuneName) {
        // Picks the first six-string preset whose name matches exactly; if none does, later
        // tuningTypes.get(0) calls throw.
        for (Tuning tuning : TuningPresets.Companion.getSixStringTunings()) {
            if (tuning.getName().equals(tuneName)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {

        // Six table rows give six passes; the drawing follows, and the base call puts the
        // indicator on top.
        for (int i = 0; i < stringLayouts.get(getTypeMusical()).size(); i++) {
            layoutString(i);
        }

        // Add the main drawing
        ImageView instrumentView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(instrumentView, layoutParams);

        // Both callbacks return false, so Glide still shows the image in instrumentView.
        Glide.with(this)
                .load(R.drawable.c3)
                .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onDrawableReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Pegs and labels appear only after the drawing is ready.
                        showStringViews();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                                boolean isFirstResource) {
                        // A failed load leaves the string views hidden.
                        return false;
                    }
                })
                .into(instrumentView);
        super.buildViews();
    }

    @Override
    protected void layoutString(int i) {
        List<StringLayout> layout = stringLayouts.get(getTypeMusical());
        // Worked case at scale 1 with a height of 50: noteSize is 40.
        int noteSize = (int) ((layout.get(i).getHeight() * 8 / 10) * scale);
        FretImage string = new FretImage(getContext(),
                new LayoutParams(
                        (int) (layout.get(i).getWidth() * scale),
                        (int) (layout.get(i).getHeight() * scale)),
                layout.get(i).getX() * scale,
                layout.get(i).getY() * scale,
                InstrumentType.BASS6, i < 3 ? Side.LEFT : Side.RIGHT);

        float noteX = layout.get(i).getX() * scale;
        // Three strings per side, e.g. a right box at x 400 and width 120, with a 10 px gap, puts
        // its label at 530.
        if (i < 3) {
            noteX = noteX - noteSize - ViewUtils.dpToPx(10);
        } else {
            noteX = noteX + layout.get(i).getWidth() * scale + ViewUtils.dpToPx(10);
        }
        // Centres the label: a height of 50 against a noteSize of 40 adds a 5-unit offset.
        float noteY = (layout.get(i).getY() * scale) + (Math.abs((layout.get(i).getHeight() * scale) - noteSize)) / 2;

        // The same listener on the peg and the label means either one selects string i.
        OnClickListener listener = v -> onStringClicked(i, v);
        string.setOnClickListener(listener);
        pegViews.add(string);
        addView(string);

        // Needs a tuning note at index i, matching the table's row order.
        String noteName = NoteUtils.midiToNoteName(
                tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteView = new NoteLabel(getContext(), noteName, noteSize, noteX, noteY);
        noteView.setOnClickListener(listener);

        tuningNoteViews.add(noteView);
        // The base class hides the string views built so far.
        super.layoutString(i);
    }

    private void onStringClicked(int i, View v) {
        // Plays the string's sound and broadcasts the choice.
        selectString(i, true, true, getTypeMusical());
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> layout = new ArrayList<>();

        // Six rows in design units, scaled at layout time; the row index is the string index.
        layout.add(new StringLayout(164, 140 , 41, 317, 233));
        layout.add(new StringLayout(164, 140 , 77, 196, 262));
        layout.add(new StringLayout(164, 140, 88, 66, 291));
        layout.add(new StringLayout(164, 140 , 363, 104, 318));
        layout.add(new StringLayout(164, 140, 377, 236, 345));
        layout.add(new StringLayout(164, 140 , 410, 364, 370));

        stringLayouts.put(getTypeMusical(), layout);
    }

    @Override
    public String getTypeMusical() {
        // Key into stringLayouts and layout name passed to selectString.
        return "Bass 6-string";
    }
}
