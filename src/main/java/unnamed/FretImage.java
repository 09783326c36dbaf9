package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class FretImage extends ImageView {

    private StringInstrumentView.Side variant;
    private StringInstrumentView.InstrumentType kind;

    public FretImage(Context context, RelativeLayout.LayoutParams params, float x, float y, StringInstrumentView.InstrumentType kindIn, StringInstrumentView.Side variantIn) {
        super(context);

        setLayoutParams(params);

        setX(x);
        setY(y);
        // kind and variant must be set before showSecond, because both loaders read them.
        variant = variantIn;
        kind = kindIn;

        // A new image starts with the second resource shown.
        showSecond();
    }

    public void showFirst() {
        // Glide loads the image asynchronously. A later call to showFirst or showSecond replaces
        // the earlier request for this view.
        Glide.with(this).load(ImageResolver.resolveFirst(kind, variant)).into(this);
    }

    public void showSecond() {
        Glide.with(this).load(ImageResolver.resolveSecond(kind, variant)).into(this);
    }
}
