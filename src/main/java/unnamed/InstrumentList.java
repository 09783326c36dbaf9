/*
 * Builds the instrument picker list once, at construction, as six selectable views, each with a
 * label and an icon; getInstruments returns that same list rather than a copy.
 */
package unnamed;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;

import java.util.ArrayList;
import java.util.List;

public class InstrumentList {

    private Context context;
    private List<SelectableItemView> instruments;


    public InstrumentList(Context context) {
        this.context = context;
        instruments = new ArrayList<>();
        populateInstruments();
    }

    private void populateInstruments() {
        // A stored boolean, read as false when unset, picks the electric or the plain guitar entry
        // for the first slot, while the other five entries never change.
        if (Hawk.get("is_guitar_electric", false)) {
            instruments.add(new SelectableItemView(context, "Guitar Electric", R.drawable.ka));
        } else {
            instruments.add(new SelectableItemView(context, "Guitar", R.drawable.k9));
        }

        instruments.add(new SelectableItemView(context, "Guitar 7&12-string", R.drawable.k_));
        instruments.add(new SelectableItemView(context, "Ukulele", R.drawable.kb));
        instruments.add(new SelectableItemView(context, "Guitar Bass", R.drawable.k7));
        instruments.add(new SelectableItemView(context, "Folk Instrument", R.drawable.k8));
        instruments.add(new SelectableItemView(context, "Violin Family", R.drawable.kc));

    }

    public List<SelectableItemView> getInstruments() {
        return instruments;
    }

}
