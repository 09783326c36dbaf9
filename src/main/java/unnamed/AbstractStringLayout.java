/*
 * Builds a generic string-instrument view whose string positions and tuning lookup come from
 * subclasses, keyed by typeName. buildViews lays out every string registered under typeName in
 * stringLayouts. It then adds a full-size neck image loaded with Glide and reveals the string
 * views once that image is ready. Each string gets a tap area and a note label that share one
 * click listener, so tapping either one selects that string. The positions must be registered
 * under typeName, and a tuning loaded into tuningTypes, before buildViews runs.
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

import java.util.List;

public abstract class AbstractStringLayout extends StringInstrumentView {

    /**
     * Serves as the key into stringLayouts, the name passed to selectString and the value
     * getTypeMusical reports.
     */
    protected String typeName;

    public AbstractStringLayout(String typeName, Context context, int viewHeight, String currentTuning) {
        super(context, viewHeight, currentTuning);
        this.typeName = typeName;
    }

    @Override
    protected abstract void loadTuningType(String currentTuning);

    @Override
    protected void buildViews() {
        // Strings are laid out in the order of the registered list, and all of them before the
        // neck image view is added.
        for (int i = 0; i < stringLayouts.get(typeName).size(); i++)
            layoutString(i);
        ImageView neckView = new ImageView(this.getContext());
        this.addView(neckView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Both callbacks return false, which leaves setting the drawable on neckView to Glide;
        // after a failed load showStringViews is not called.
        Glide.with(this).load(R.drawable.i0).addListener(new RequestListener() {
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
        List<StringLayout> positions = stringLayouts.get(typeName);
        // With a 10/10 factor the label size is just the scaled height cut to whole pixels, so the
        // centering shift below stays under half a pixel.
        int sizeLabel = (int) (positions.get(i).getHeight() * 10 / 10 * scale);
        LayoutParams peg = new LayoutParams((int) (positions.get(i).getWidth() * scale), (int) (positions.get(i).getHeight() * scale));
        float x = positions.get(i).getX() * scale;
        float y = positions.get(i).getY() * scale;
        FretImage tapArea;
        y += Math.abs(positions.get(i).getHeight() * scale - sizeLabel) / 2;
        // Indexes 0 to 3 get left-side tap areas, and the label moves left by its size plus 10 dp.
        // Later indexes get right-side areas, and the label sits past the area's width plus 10 dp.
        if (i < 4) {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.MANDO,
                    Side.LEFT);
            x -= sizeLabel + ViewUtils.dpToPx(10);
        } else {
            tapArea = new FretImage(getContext(), peg, x, positions.get(i).getY() * scale, InstrumentType.MANDO,
                    Side.RIGHT);
            x += positions.get(i).getWidth() * scale + ViewUtils.dpToPx(10);
        }
        final int stringNumber = i;

        OnClickListener onStringClicked = (v) -> onStringClicked(stringNumber, v);
        tapArea.setOnClickListener(onStringClicked);
        pegViews.add(tapArea);
        addView(tapArea);

        // The label starts with string i's note in the first loaded tuning, so that tuning needs
        // at least as many notes as there are layout entries.
        String defaultNote = NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(i).getSemitones());
        NoteLabel noteLabel = new NoteLabel(getContext(), defaultNote, sizeLabel, x, y);
        noteLabel.setOnClickListener(onStringClicked);
        tuningNoteViews.add(noteLabel);

        super.layoutString(i);
    }

    private void onStringClicked(int stringPosition, View noteLabel) {
        selectString(stringPosition, true, true, typeName);
    }

    @Override
    protected abstract void buildStringPositions();

    @Override
    public String getTypeMusical () {
        return typeName;
    }
}
