/*
 * Shows a seven-string guitar view. It registers seven string positions under "7-string" and
 * selects the named tuning from the seven-string variant presets. It then builds a tap area and
 * note label per string over a Glide-loaded neck image. Strings 0 to 3 are left-side and 4 to 6
 * right-side. buildStringPositions and loadTuningType must have run before buildViews, because
 * layoutString reads both stringLayouts and tuningTypes.get(0). The string views appear once the
 * neck image has loaded.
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

public class SevenStringLayout extends StringInstrumentView {

    public SevenStringLayout(Context context, int viewHeight, String currentTuning) {
        super(context, viewHeight, currentTuning);
    }

    @Override
    protected void loadTuningType(String currentTuning) {
        // Keeps only the first tuning whose name matches; with no match, tuningTypes lacks the
        // entry that layoutString reads at index 0.
        for (Tuning tuning: GuitarVariantTunings.Companion.getSevenStringTunings()) {
            if (tuning.getName().equals(currentTuning)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        // All seven registered strings are laid out before the neck view is added.
        for (int i = 0; i < stringLayouts.get("7-string").size(); i++) {
            layoutString(i);
        }
        ImageView neckView = new ImageView(this.getContext());
        this.addView(neckView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Both callbacks return false, so Glide still sets the drawable on neckView;
        // showStringViews is skipped if loading fails.
        Glide.with(this).load(R.drawable.ep).addListener(new RequestListener() {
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
        List<StringLayout> positions = stringLayouts.get("7-string");
        // The label size is the scaled height truncated to whole pixels, so it never exceeds the
        // tap area's height.
        int sizeLabel = (int) (positions.get(i).getHeight() * 10 / 10 * scale);
        LayoutParams peg = new LayoutParams((int) (positions.get(i).getWidth() * scale), (int) (positions.get(i).getHeight() * scale));
        float x = positions.get(i).getX() * scale;
        float y = positions.get(i).getY() * scale;
        // Because the label is at most a fraction of a pixel smaller, this upward shift is below
        // half a pixel; a scaled height of 98.8 gives a 98 px label and a 0.4 px shift.
        y -= Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;

        FretImage tapArea;
        // Indexes 0 to 3 get left-side tap areas, with the label moved left by its size plus 10
        // dp. Indexes 4 to 6 get right-side ones, with the label past the area's width plus 10 dp.
        if (i < 4) {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.GUITAR_7,
                    Side.LEFT);
            x -= sizeLabel + ViewUtils.dpToPx(10);
        } else {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.GUITAR_7,
                    Side.RIGHT);
            x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10);
        }
        final int stringNumber = i;

        OnClickListener onStringClicked = (v) -> onStringClicked(stringNumber, v);
        tapArea.setOnClickListener(onStringClicked);
        pegViews.add(tapArea);
        addView(tapArea);

        // Each label starts with string i's note in the first loaded tuning, so that tuning needs
        // at least seven notes.
        String defaultNote = NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteLabel = new NoteLabel(getContext(), defaultNote, sizeLabel, x, y);
        noteLabel.setOnClickListener(onStringClicked);
        tuningNoteViews.add(noteLabel);

        super.layoutString(i);
    }

    private void onStringClicked(int stringPosition, View noteLabel) {
        selectString(stringPosition, true, true, "7-string");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> positions = new ArrayList<StringLayout>();
        positions.add(new StringLayout(214, 98, 87, 458, 225));
        positions.add(new StringLayout(214, 98, 81, 351, 250));
        positions.add(new StringLayout(214, 98, 74, 243, 274));
        positions.add(new StringLayout(214, 98, 68, 137, 300));
        positions.add(new StringLayout(214, 98, 306, 190, 323));
        positions.add(new StringLayout(214, 98, 302, 297, 347));
        positions.add(new StringLayout(214, 98, 293, 403, 371));
        // The "7-string" key is repeated in buildViews, layoutString, onStringClicked and
        // getTypeMusical; all copies must match.
        stringLayouts.put("7-string", positions);
    }

    @Override
    public String getTypeMusical () {
        return "7-string";
    }


}
