/*
 * Shows a twelve-string guitar view. It registers twelve string positions under "12-string" and
 * selects the named tuning from the twelve-string variant presets. It then builds a tap area and
 * note label per string over a Glide-loaded neck image. Strings 0 to 5 are left-side and 6 to 11
 * right-side, and a symmetric switch nudges each label's height per string. buildStringPositions
 * and loadTuningType must have run before buildViews, because layoutString reads stringLayouts and
 * tuningTypes.get(0).
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenrario.guitartuner.R;

import java.util.ArrayList;
import java.util.List;

public class TwelveStringLayout extends StringInstrumentView {

    public TwelveStringLayout(Context context, int viewHeight, String currentTuning) {
        super(context, viewHeight, currentTuning);
    }

    @Override
    protected void loadTuningType(String currentTuning) {
        // Only the first matching name is added; no match leaves no tuning at index 0 for
        // layoutString.
        for (Tuning tuning: GuitarVariantTunings.Companion.getTwelveStringTunings()) {
            if (tuning.getName().equals(currentTuning)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        for (int i = 0; i < stringLayouts.get("12-string").size(); i++)
            layoutString(i);
        ImageView neckView = new ImageView(this.getContext());
        this.addView(neckView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Returning false lets Glide set the drawable on neckView; showStringViews runs only on a
        // successful load.
        Glide.with(this).load(R.drawable.ek).addListener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }

            public boolean onDrawableReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                showStringViews();
                return false;
            }
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }
        }).into(neckView);
        super.buildViews();
    }

    @Override
    protected void layoutString(int i) {
        List<StringLayout> positions = stringLayouts.get("12-string");
        // Labels are about 1.1 times the scaled height; at scale 1 a height of 79 gives about 86
        // px.
        int sizeLabel = (int) (positions.get(i).getHeight() * 11 / 10 * scale);
        LayoutParams peg = new LayoutParams((int) (positions.get(i).getWidth() * scale), (int) (positions.get(i).getHeight() * scale));
        float x = positions.get(i).getX() * scale;
        float y = positions.get(i).getY() * scale;

        // Subtracting the whole size difference, not half of it, lines the label's bottom up with
        // the tap area's bottom. With 86 px against 79 px, the label moves up 7 px.
        y -= Math.abs(positions.get(i).getHeight() * scale - sizeLabel);
        // step is 8 dp in pixels, so the steps below are 9.6, 19.2 and 28.8 dp.
        int step = ViewUtils.dpToPx(8);
        // Strings pair up from the two ends, 0 with 11, 1 with 10 and so on, and each pair gets
        // the same shift. The outer two pairs move down, while pairs 3/8, 4/7 and 5/6 move up in
        // growing steps. Strings 2 and 9 match no case and keep their position. If step is 24 px,
        // string 5 moves up 86.4 px.
        switch (i) {
            case 0:
            case 11:
                y += step * 2.4f;
                break;
            case 1:
            case 10:
                y += step * 1.2f;
                break;
            case 3:
            case 8:
                y -= step * 1.2f;
                break;
            case 4:
            case 7:
                y -= step * 2.4f;
                break;
            case 5:
            case 6:
                y -= step * 3.6f;
                break;
        }

        FretImage tapArea;
        // Indexes 0 to 5 get left-side tap areas, with the label shifted left by its size plus 10
        // dp. Indexes 6 to 11 get right-side ones, with the label past the area's width plus 10
        // dp.
        if (i < 6) {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale,
                    InstrumentType.GUITAR_12, Side.LEFT);
            x -= sizeLabel + ViewUtils.dpToPx(10);
        } else {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.GUITAR_12,
                    Side.RIGHT);
            x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10);
        }
        final int stringNumber = i;

        OnClickListener onStringClicked = (v) -> onStringClicked(stringNumber, v);
        tapArea.setOnClickListener(onStringClicked);
        pegViews.add(tapArea);
        addView(tapArea);

        // String i reads note i of the first loaded tuning, so that tuning needs at least twelve
        // notes.
        String defaultNote = NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteLabel = new NoteLabel(getContext(), defaultNote, sizeLabel, x, y);
        noteLabel.setOnClickListener(onStringClicked);
        tuningNoteViews.add(noteLabel);

        super.layoutString(i);
    }

    private void onStringClicked(int stringPosition, View noteLabel) {
        selectString(stringPosition, true, true, "12-string");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> positions = new ArrayList<StringLayout>();
        positions.add(new StringLayout(96, 79, 117, 427, 231));
        positions.add(new StringLayout(96, 79, 120, 363, 240));
        positions.add(new StringLayout(96, 79, 120, 299, 256));
        positions.add(new StringLayout(96, 79, 120, 235, 267));
        positions.add(new StringLayout(96, 79, 118, 171, 281));
        positions.add(new StringLayout(96, 79, 113, 108, 292));
        positions.add(new StringLayout(96, 79, 390, 108, 307));
        positions.add(new StringLayout(96, 79, 385, 171, 317));
        positions.add(new StringLayout(96, 79, 383, 235, 333));
        positions.add(new StringLayout(96, 79, 383, 299, 341));
        positions.add(new StringLayout(96, 79, 383, 363, 358));
        positions.add(new StringLayout(96, 79, 387, 427, 366));
        // This key must match the literal used in buildViews, layoutString, onStringClicked and
        // getTypeMusical.
        stringLayouts.put("12-string", positions);
    }

    @Override
    public String getTypeMusical () {
        return "12-string";
    }
}
