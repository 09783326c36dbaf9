package unnamed;

import com.fenrario.guitartuner.R;

/**
 * Peg images of the instrument views: the first is shown while a string is selected, the second
 * while it is idle. Every instrument and side shares the same two images.
 */
public class ImageResolver {

    public static int resolveSelected(StringInstrumentView.InstrumentType kind, StringInstrumentView.Side side) {
        return R.drawable.tuning_peg_selected;
    }

    public static int resolveIdle(StringInstrumentView.InstrumentType kind, StringInstrumentView.Side side) {
        return R.drawable.tuning_peg_idle;
    }
}
