package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class FretImage extends ImageView {

    private StringInstrumentView.Side side;
    private StringInstrumentView.InstrumentType instrumentType;

    public FretImage(Context context, RelativeLayout.LayoutParams params, float x, float y, StringInstrumentView.InstrumentType instrumentType, StringInstrumentView.Side side) {
        super(context);

        setLayoutParams(params);

        setX(x);
        setY(y);
        // instrumentType and side must be set before showIdle, because both loaders read them.
        this.side = side;
        this.instrumentType = instrumentType;

        // A new image starts with the idle resource shown.
        showIdle();
    }

    public void showSelected() {
        // Glide loads the image asynchronously. A later call to showSelected or showIdle replaces
        // the earlier request for this view.
        Glide.with(this).load(ImageResolver.resolveSelected(instrumentType, side)).into(this);
    }

    public void showIdle() {
        Glide.with(this).load(ImageResolver.resolveIdle(instrumentType, side)).into(this);
    }
}
