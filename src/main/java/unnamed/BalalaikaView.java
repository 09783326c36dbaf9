/*
 * Places a three-string peg layout for the balalaika on top of a background image and connects
 * each peg and its note label to string selection. buildStringPositions fills the "Balalaika"
 * entry of stringLayouts, and buildViews and layoutString then read it, so it must have run before
 * them. layoutString scales each stored layout by scale, creates a clickable FretImage and a
 * NoteLabel showing a note of the first loaded tuning, and records them in pegViews and
 * tuningNoteViews. showStringViews reveals the string views only once Glide reports the background
 * drawable ready.
 */
package unnamed;

import android.content.Context;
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

public class BalalaikaView extends StringInstrumentView{

    public BalalaikaView(final Context context, final int viewHeight,
                         final String tuning)
    {
        super(context, viewHeight, tuning);
    }

    /**
     * Добавляет настройку с указанным именем в список настроек
     */
    @Override
    protected void loadTuningType(final String tuning)
    {
        // Only the first tuning whose name matches is added. With no match nothing is added, and
        // if the list is otherwise empty, the tuningTypes.get(0) call in layoutString throws
        // IndexOutOfBoundsException.
        for(Tuning t: InstrumentTunings.Companion.getBalalaikaTunings())
        {
            if(t.getName().equals(tuning))
            {
                tuningTypes.add(t);
                break;
            }
        }
    }

    /**
     * Строит виджеты, взаимодействующие напрямую с пользователем
     */
    @Override
    protected void buildViews()
    {
        // There is one layoutString call per stored layout, so the peg count follows the size of
        // the "Balalaika" list, which holds three entries.
        for(int i = 0; i < stringLayouts.get("Balalaika").size(); i++)
        {
            layoutString(i);
        }

        final ImageView v = new ImageView(getContext());
        addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Both callbacks return false, which keeps Glide's default handling, so the drawable is
        // still set on v. showStringViews runs only on success, so this listener reveals nothing
        // when the load fails.
        Glide.with(this)
                .load(R.drawable.bc)
                .addListener(new RequestListener()
                {
                    @Override
                    public boolean onLoadFailed(final GlideException e, final Object model, final Target target,
                                                final boolean isFirstResource)
                    {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Object resource, final Object model, final Target target,
                                                   final DataSource dataSource, final boolean isFirstResource)
                    {
                        showStringViews();
                        return  false;
                    }

                 }
                )
        .into(v);

        super.buildViews();
    }

    /**
     * Задаёт координаты для кнопочки, метки ноты и ее размеры
     * @param string Индекс струны
     */
    @Override
    protected void layoutString(int string)
    {
        final List<StringLayout> layouts = stringLayouts.get("Balalaika");
        // Worked example: a layout height of 100 at scale 1.5 gives a pegDiameter of 150.
        final int pegDiameter = (int) (layouts.get(string).getHeight() * 10 / 10 * scale);
        FretImage pegImage;
        final RelativeLayout.LayoutParams noteViewParams =
                new RelativeLayout.LayoutParams((int)(layouts.get(string).getWidth() * scale), (int) (layouts.get(string).getHeight() * scale));
        final float imageViewX = layouts.get(string).getX() * scale;
        final float imageViewY = layouts.get(string).getY() * scale;
        // Centres the label vertically on the peg box by adding half the gap between the scaled
        // box height and pegDiameter. With the numbers above the gap is 0, so the label top equals
        // imageViewY.
        final float noteViewY = imageViewY + Math.abs(layouts.get(string).getHeight() * scale - pegDiameter) / 2;
        // The label sits to the left of the peg, one pegDiameter plus a 10 dp gap away.
        final float noteViewX = imageViewX - pegDiameter - ViewUtils.dpToPx(10);

        pegImage = new FretImage(getContext(), noteViewParams, imageViewX, imageViewY, InstrumentType.BALALAIKA, Side.LEFT);
        pegImage.setOnClickListener(v -> onItemClick(string, v));

        pegViews.add(pegImage);
        addView(pegImage);
        // Reads the string'th note of the first loaded tuning, so that tuning needs at least as
        // many notes as there are layouts.
        final String defaultNoteName =
                NoteUtils.midiToNoteName(tuningTypes.get(0).getNotes().get(string).getSemitones());
        final NoteLabel noteView = new NoteLabel(getContext(), defaultNoteName, pegDiameter, noteViewX, noteViewY);
        noteView.setOnClickListener(v -> onItemClick(string, v));
        tuningNoteViews.add(noteView);

        super.layoutString(string);
    }

    /**
     * The clicked view is ignored. Peg and label clicks for the same index both select that string
     * under the "Balalaika" key.
     */
    private void onItemClick(final int index, final View view)
    {
        selectString(index, true, true, "Balalaika");
    }


    /**
     * Описывает геометрию кнопочек и контейнеров для отображения ноты относительно бэкграунда
     */
    @Override
    protected void buildStringPositions()
    {
        // There is one layout per string, stored under the same key that buildViews, layoutString
        // and onItemClick read.
        List<StringLayout> bounds = new ArrayList<>();
        bounds.add(new StringLayout(155, 127, 9, 106, 236));
        bounds.add(new StringLayout(155, 127, 23, 246, 299));
        bounds.add(new StringLayout(155, 127, 35, 385, 361));
        stringLayouts.put("Balalaika", bounds);
    }

    @Override
    public String getTypeMusical()
    {
        return "Balalaika";
    }
}
