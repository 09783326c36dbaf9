/*
 * Draws a violin-family scroll with four pegs and a note label beside each, over a background
 * loaded with Glide. Each peg and label is sized and placed from the "Violin Family" layout
 * entries multiplied by scale. Both the layouts from buildStringPositions and a tuning from
 * loadTuningType must be in place before buildViews, because layoutString reads them. Selecting a
 * peg or a label calls selectString for that index. Indices 0 and 1 are left pegs with labels on
 * their left, and indices 2 and 3 are right pegs with labels on their right.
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

public class ViolinFamilyView extends StringInstrumentView {
    public ViolinFamilyView(Context context, int viewHeight, String type) {
        super(context, viewHeight, type);
    }

    @Override
    protected void loadTuningType(String type) {
        // Only the first tuning with a matching name is taken. An unknown type adds nothing,
        // and layoutString then reads tuningTypes.get(0).
        for (Tuning tuning : ViolinTunings.violinTunings) {
            if (tuning.getName().equals(type)) {
                tuningTypes.add(tuning);
                break;
            }
        }
    }

    @Override
    protected void buildViews() {
        // Each layout entry becomes one peg and one label, so the chosen tuning needs a note for
        // every entry.
        for (int i = 0; i < stringLayouts.get("Violin Family").size(); i++) {
            layoutString(i);
        }

        //Background
        ImageView backgroundView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(backgroundView, layoutParams);

        // String views show only when the background image is ready, not on failure. Returning
        // false lets Glide still deliver to the target.
        Glide.with(this).load(R.drawable.kn).addListener(new RequestListener<Drawable>() {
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
        // The base buildViews is called only once this class's pegs, labels and background exist.
        super.buildViews();
    }

    @Override
    protected void layoutString(int i) {
        //Setup/size items
        List<StringLayout> currentLayouts = stringLayouts.get("Violin Family");
        // The label size is 80% of the peg height after scaling. noteViewY centres the label on
        // the peg: a scaled height of 120 and a size of 96 give an offset of 12 px.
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
            stringView = new FretImage(getContext(), new RelativeLayout.LayoutParams(itemWidth, itemHeight), itemX, itemY, InstrumentType.VIOLIN, Side.LEFT);
            // For a left peg, the label's right edge lies 10 dp before the peg.
            noteViewX = itemX - noteViewSize - ViewUtils.dpToPx(10);
        } else {
            stringView = new FretImage(getContext(), new RelativeLayout.LayoutParams(itemWidth, itemHeight), itemX, itemY, InstrumentType.VIOLIN, Side.RIGHT);
            // For a right peg, the label begins 10 dp after the peg's scaled width.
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
        // Peg and label clicks both end here. Only the index is passed on, and the view is
        // ignored.
        selectString(i, true, true, "Violin Family");
    }

    @Override
    protected void buildStringPositions() {
        List<StringLayout> normalHeadstock = new ArrayList<>();
        // Entries are unscaled and listed in string-index order. The first two pegs share the
        // third value, and the last two share another.
        normalHeadstock.add(new StringLayout(144 + 144, 144 - 16, 69, 368, 263));
        normalHeadstock.add(new StringLayout(144 + 144, 144 - 16, 69, 251, 289));
        normalHeadstock.add(new StringLayout(144 + 144, 144 - 16, 244, 192, 315));
        normalHeadstock.add(new StringLayout(144 + 144, 144 - 16, 244, 310, 340));
        stringLayouts.put("Violin Family", normalHeadstock);
    }

    @Override
    public String getTypeMusical() {
        return "Violin Family";
    }
}
