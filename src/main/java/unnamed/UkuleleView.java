/*
 * Lays out a ukulele headstock: four pegs, each with a note label beside it, over a background
 * image loaded with Glide. Sizes and positions come from unscaled layout entries multiplied by
 * scale. Before buildViews runs, buildStringPositions must have filled the "Ukulele" layouts and
 * loadTuningType must have added a tuning, because layoutString reads both. Tapping a peg or its
 * label selects that string through selectString. Pegs 0 and 1 sit on the left with labels to
 * their left, and pegs 2 and 3 sit on the right with labels to their right.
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

public class UkuleleView extends StringInstrumentView {
    public UkuleleView(Context context, int viewHeight, String type) {
        super(context, viewHeight, type);
    }

    @Override
    protected void loadTuningType(String type) {
        // Only the first tuning whose name equals type is added. If none matches, nothing is
        // added, yet layoutString reads tuningTypes.get(0).
        for (Tuning tuning : UkuleleTunings.ukuleleTunings) {
            if (tuning.getName().equals(type)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        // There is one peg and one label per layout entry, so the tuning used must have at least
        // as many notes as there are entries.
        for (int i = 0; i < stringLayouts.get("Ukulele").size(); i++) {
            layoutString(i);
        }

        //Background
        ImageView backgroundView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(backgroundView, layoutParams);

        // String views show only once the background is ready, never on a failed load. Returning
        // false from both callbacks leaves Glide's own handling of the target in place.
        Glide.with(this).load(R.drawable.kh).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                showStringViews();
                return false;
            }
        }).into(backgroundView);
        // The base buildViews runs last, after the pegs, labels and background exist.
        super.buildViews();
    }

    @Override
    protected void layoutString(int i) {
        //Setup/size items
        List<StringLayout> currentLayouts = stringLayouts.get("Ukulele");
        // The label side is 80% of the peg height, scaled. noteViewY then centres the label
        // vertically: a scaled height of 100 and a size of 80 put it 10 px below the peg top.
        int noteViewSize = (int) (currentLayouts.get(i).getHeight() * 8 / 10 * scale);
        int itemWidth = (int) (currentLayouts.get(i).getWidth() * scale);
        int itemHeight = (int) (currentLayouts.get(i).getHeight() * scale);
        float itemX = currentLayouts.get(i).getX() * scale;
        float itemY = currentLayouts.get(i).getY() * scale;
        float noteViewX;
        float noteViewY = itemY + Math.abs(currentLayouts.get(i).getHeight() * scale - noteViewSize) / 2f;

        //peg
        FretImage stringView;
        if (i < 2) {
            stringView = new FretImage(getContext(), new RelativeLayout.LayoutParams(itemWidth, itemHeight), itemX, itemY, InstrumentType.UKULELE, Side.LEFT);
            // For a left peg, the label's right edge ends 10 dp before the peg.
            noteViewX = itemX - noteViewSize - ViewUtils.dpToPx(10);
        } else {
            stringView = new FretImage(getContext(), new RelativeLayout.LayoutParams(itemWidth, itemHeight), itemX, itemY, InstrumentType.UKULELE, Side.RIGHT);
            // For a right peg, the label starts 10 dp past the peg's scaled right edge.
            noteViewX = itemX + ((currentLayouts.get(i).getWidth()) * scale) + ViewUtils.dpToPx(10);
        }
        stringView.setOnClickListener(view -> onStringClicked(i, view));
        pegViews.add(stringView);
        addView(stringView);

        //Tuning notes
        int note = tuningTypes.get(0).getNotes().get(i).getSemitones();
        String noteName = NoteUtils.midiToNoteName(note);
        NoteLabel noteLabel = new NoteLabel(getContext(), noteName, noteViewSize, noteViewX, noteViewY);
        noteLabel.setOnClickListener(view -> {
            onStringClicked(i, view);
        });
        tuningNoteViews.add(noteLabel);
        super.layoutString(i);
    }

    private void onStringClicked(int i, View view) {
        // Both listeners route here, and only the string index is used, not the view.
        selectString(i, true, true, "Ukulele");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> normalHeadstock = new ArrayList<>();
        // Each entry holds one peg's size and position in unscaled units. List order is the string
        // index and matches the tuning's note order.
        normalHeadstock.add(new StringLayout(144 + 10, 144, 73, 291, 239));
        normalHeadstock.add(new StringLayout(144 + 10, 144, 55, 124, 280));
        normalHeadstock.add(new StringLayout(144 + 10, 144, 392, 124, 323));
        normalHeadstock.add(new StringLayout(144 + 10, 144, 374, 291, 363));
        stringLayouts.put("Ukulele", normalHeadstock);
    }

    @Override
    public String getTypeMusical() {
        return "Ukulele";
    }
}
