/*
 * Shows a six-string electric guitar view. It registers six string positions under "Guitar
 * Electric" and picks the named tuning from GuitarTunings.guitarTunings. It then builds a tap area
 * and note label per string over a Glide-loaded neck image. Every tap area here is created with
 * Side.LEFT, and a switch chooses each label's placement string by string. buildStringPositions
 * and loadTuningType must have run before buildViews, since layoutString reads stringLayouts and
 * tuningTypes.get(0). String views are revealed once the neck image is ready.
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

public class ElectricGuitarLayout extends StringInstrumentView {

    public ElectricGuitarLayout(Context context, int viewHeight, String currentTuning) {
        super(context, viewHeight, currentTuning);
    }

    @Override
    protected void loadTuningType(String currentTuning) {
        // Stops at the first tuning with a matching name; without one nothing is added, and
        // layoutString would find no tuning at index 0.
        for (Tuning tuning: GuitarTunings.guitarTunings) {
            if (tuning.getName().equals(currentTuning)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        // Every registered string is laid out before the neck view is added.
        for (int i = 0; i < stringLayouts.get("Guitar Electric").size(); i++) {
            layoutString(i);
        }

        ImageView neckView = new ImageView(this.getContext());
        this.addView(neckView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Returning false from both callbacks leaves setting the drawable on neckView to Glide;
        // showStringViews runs only on success.
        Glide.with(this).load(R.drawable.ev).addListener(new RequestListener() {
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
        List<StringLayout> positions = stringLayouts.get("Guitar Electric");
        // The label size equals the scaled height cut to whole pixels.
        int sizeLabel = (int) (positions.get(i).getHeight() * 10 / 10 * scale);
        LayoutParams peg = new LayoutParams((int) (positions.get(i).getWidth() * scale), (int) (positions.get(i).getHeight() * scale));
        float x = positions.get(i).getX() * scale;
        float y = positions.get(i).getY() * scale;
        FretImage tapArea;

        tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.GUITAR_E,
                Side.LEFT);

        final int stringNumber = i;

        OnClickListener onStringClicked = (v) -> onStringClicked(stringNumber, v);
        tapArea.setOnClickListener(onStringClicked);
        pegViews.add(tapArea);
        addView(tapArea);
        // Strings 0 to 2 put the label left of the tap area, and strings 3 to 5 put it to the
        // right by the area's width plus 60 dp. Within each trio, the label's top sits at 30% of
        // the area's height, or the label is centered, or its bottom sits at 70%. At scale 1 with
        // a 97 px area, case 0 moves it down 29.1 px and case 2 moves it by 67.9 - 97 = -29.1 px.
        // Other indexes fall back to left and centered.
        switch (i) {
            case 0:
                x -= sizeLabel + ViewUtils.dpToPx(10);
                y += positions.get(i).getHeight() * scale * 0.3f;
                break;
            case 1:
                x -= sizeLabel + ViewUtils.dpToPx(10);
                y += Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;
                break;
            case 2:
                x -= sizeLabel + ViewUtils.dpToPx(10);
                y += positions.get(i).getHeight() * scale * 0.7f - sizeLabel;
                break;
            case 3:
                x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10) * 6;
                y += positions.get(i).getHeight() * scale * 0.3f;
                break;
            case 4:
                x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10) * 6;
                y += Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;
                break;
            case 5:
                x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10) * 6;
                y += positions.get(i).getHeight() * scale * 0.7f - sizeLabel;
                break;
            default:
                x -= sizeLabel + ViewUtils.dpToPx(10);
                y += Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;
                break;
        }

        // The label text is string i's note in the first loaded tuning, so that tuning needs at
        // least six notes.
        String defaultNote = NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteLabel = new NoteLabel(getContext(), defaultNote, sizeLabel, x, y);
        noteLabel.setOnClickListener(onStringClicked);
        tuningNoteViews.add(noteLabel);

        super.layoutString(i);
    }

    private void onStringClicked(int stringPosition, View noteLabel) {
        selectString(stringPosition, true, true, "Guitar Electric");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> positions = new ArrayList<StringLayout>();
        positions.add(new StringLayout(129, 97, 129, 420, 250));
        positions.add(new StringLayout(129, 97, 152, 345, 273));
        positions.add(new StringLayout(129, 97, 175, 269, 296));
        positions.add(new StringLayout(129, 97, 197, 196, 319));
        positions.add(new StringLayout(129, 97, 219, 120, 340));
        positions.add(new StringLayout(129, 97, 242, 44, 360));
        // This key is repeated in buildViews, layoutString, onStringClicked and getTypeMusical and
        // must stay identical in all of them.
        stringLayouts.put("Guitar Electric", positions);
    }

    @Override
    public String getTypeMusical () {
        return "Guitar Electric";
    }
}
