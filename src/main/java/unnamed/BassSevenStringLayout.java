/*
 * Shows a seven-string bass view. It registers seven string positions under the "Bass 7-string"
 * key and looks up the named tuning among the seven-string presets. It then builds a tap area plus
 * a note label for each string over a Glide-loaded neck image. buildStringPositions and
 * loadTuningType must both have run before buildViews, because layoutString reads stringLayouts
 * and tuningTypes.get(0). String views are shown only after the neck image is ready.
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

public class BassSevenStringLayout extends StringInstrumentView {

    public BassSevenStringLayout(Context context, int viewHeight, String currentTuning) {
        super(context, viewHeight, currentTuning);
    }

    @Override
    protected void loadTuningType(String currentTuning) {
        // Only the first tuning with a matching name is added; with no match nothing is added
        // here, and layoutString then finds no entry at index 0.
        for (Tuning tuning: TuningPresets.Companion.getSevenStringTunings()) {
            if (tuning.getName().equals(currentTuning)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        // The loop count comes from the registered list, seven entries, so every string is laid
        // out before the neck view goes in.
        for (int i = 0; i < stringLayouts.get("Bass 7-string").size(); i++)
            layoutString(i);
        ImageView neckView = new ImageView(this.getContext());
        this.addView(neckView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Returning false lets Glide put the drawable into neckView as usual; a failed load leaves
        // showStringViews uncalled.
        Glide.with(this).load(R.drawable.c8).addListener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }

            public boolean onDrawableReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                showStringViews();
                return false;
            }
            @Override public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }
        }).into(neckView);
        super.buildViews();
    }

    @Override
    protected void layoutString(int i) {
        List<StringLayout> positions = stringLayouts.get("Bass 7-string");
        // The label size is the scaled height cut to whole pixels, so the centering shift that
        // follows stays below half a pixel. For example, a scaled height of 89.6 gives an 89 px
        // label and a 0.3 px downward shift.
        int sizeLabel = (int) (positions.get(i).getHeight() * 10 / 10 * scale);
        LayoutParams peg = new LayoutParams((int) (positions.get(i).getWidth() * scale), (int) (positions.get(i).getHeight() * scale));
        float x = positions.get(i).getX() * scale;
        float y = positions.get(i).getY() * scale;
        FretImage tapArea;
        y += Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;
        // Indexes 0 to 3 use left-side tap areas, with labels moved left by the label size plus 10
        // dp. Indexes 4 to 6 use right-side ones, with labels moved past the area's width plus 10
        // dp.
        if (i < 4) {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.BASS7,
                    Side.LEFT);
            x -= sizeLabel + ViewUtils.dpToPx(10);
        } else {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.BASS7,
                    Side.RIGHT);
            x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10);
        }
        final int stringNumber = i;

        OnClickListener onStringClicked = (v) -> onStringClicked(stringNumber, v);
        tapArea.setOnClickListener(onStringClicked);
        pegViews.add(tapArea);
        addView(tapArea);

        // Each label starts with string i's note from the first loaded tuning, so that tuning
        // needs at least seven notes.
        String defaultNote = NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteLabel = new NoteLabel(getContext(), defaultNote, sizeLabel, x, y);
        noteLabel.setOnClickListener(onStringClicked);
        tuningNoteViews.add(noteLabel);

        super.layoutString(i);
    }

    private void onStringClicked(int stringPosition, View noteLabel) {
        selectString(stringPosition, true, true, "Bass 7-string");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> positions = new ArrayList<StringLayout>();
        positions.add(new StringLayout(127, 89, 100, 452, 228));
        positions.add(new StringLayout(127, 89, 124, 328, 254));
        positions.add(new StringLayout(127, 89, 146, 205, 277));
        positions.add(new StringLayout(127, 89, 170, 79, 299));
        positions.add(new StringLayout(127, 89, 317, 175, 321));
        positions.add(new StringLayout(127, 89, 335, 298, 342));
        positions.add(new StringLayout(127, 89, 367, 421, 362));
        // The same literal appears in buildViews, layoutString, onStringClicked and
        // getTypeMusical; all must match for the lookups to find this list.
        stringLayouts.put("Bass 7-string", positions);
    }

    @Override
    public String getTypeMusical () {
        return "Bass 7-string";
    }
}
