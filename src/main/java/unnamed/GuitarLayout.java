/*
 * Shows a six-string guitar view. It registers six string positions under "Guitar" and selects the
 * named tuning from GuitarTunings.guitarTunings. It then builds a tap area and note label for each
 * string over a Glide-loaded neck image. Strings 0 to 2 sit on the left side and 3 to 5 on the
 * right. buildStringPositions and loadTuningType must both have run before buildViews, since
 * layoutString reads stringLayouts and tuningTypes.get(0).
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

public class GuitarLayout extends StringInstrumentView {

    public GuitarLayout(Context context, int viewHeight, String currentTuning) {
        super(context, viewHeight, currentTuning);
    }

    @Override
    protected void loadTuningType(String currentTuning) {
        // Only the first matching name is kept; no match leaves tuningTypes without the entry
        // layoutString reads.
        for (Tuning tuning: GuitarTunings.guitarTunings) {
            if (tuning.getName().equals(currentTuning)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        // The loop covers each registered position before the neck view is added on top of the
        // list of children.
        for (int i = 0; i < stringLayouts.get("Guitar").size(); i++) {
            layoutString(i);
        }
        ImageView neckView = new ImageView(this.getContext());
        this.addView(neckView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Returning false lets Glide display the drawable itself; showStringViews is called only
        // once the image is ready.
        Glide.with(this).load(R.drawable.eu).addListener(new RequestListener() {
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
        List<StringLayout> positions = stringLayouts.get("Guitar");
        // Labels are about 1.1 times the scaled height, so they are larger than the tap area; at
        // scale 1 a height of 94 gives about 103 px.
        int sizeLabel = (int) (positions.get(i).getHeight() * 11 / 10 * scale);
        LayoutParams peg = new LayoutParams((int) (positions.get(i).getWidth() * scale), (int) (positions.get(i).getHeight() * scale));
        float x = positions.get(i).getX() * scale;
        float y = positions.get(i).getY() * scale;
        FretImage tapArea;
        // Moving up by half the size difference centers the larger label on the tap area: (103 -
        // 94) / 2 = 4.5 px in the example above.
        y -= Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;
        // Left-side labels shift left by their size plus 10 dp; right-side labels shift past the
        // area's width plus 10 dp.
        if (i < 3) {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.GUITAR,
                    Side.LEFT);
            x -= sizeLabel + ViewUtils.dpToPx(10);
        } else {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.GUITAR,
                    Side.RIGHT);
            x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10);
        }
        final int stringNumber = i;

        OnClickListener onStringClicked = (v) -> onStringClicked(stringNumber, v);
        tapArea.setOnClickListener(onStringClicked);
        pegViews.add(tapArea);
        addView(tapArea);

        // The starting label is string i's note in the first loaded tuning, which therefore needs
        // at least six notes.
        String defaultNote = NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteLabel = new NoteLabel(getContext(), defaultNote, sizeLabel, x, y);
        noteLabel.setOnClickListener(onStringClicked);
        tuningNoteViews.add(noteLabel);

        super.layoutString(i);
    }

    private void onStringClicked(int stringPosition, View noteLabel) {
        selectString(stringPosition, true, true, "Guitar");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> positions = new ArrayList<StringLayout>();
        positions.add(new StringLayout(99, 94, 97, 374, 247));
        positions.add(new StringLayout(99, 94, 93, 246, 269));
        positions.add(new StringLayout(99, 94, 89, 119, 290));
        positions.add(new StringLayout(99, 94, 413, 119, 311));
        positions.add(new StringLayout(99, 94, 409, 246, 332));
        positions.add(new StringLayout(99, 94, 405, 374, 357));
        // The "Guitar" key must match the literal used in buildViews, layoutString,
        // onStringClicked and getTypeMusical.
        stringLayouts.put("Guitar", positions);
    }

    @Override
    public String getTypeMusical () {
        return "Guitar";
    }
}
