/*
 * Stacks two same-sized image views and clips each horizontally, so one drawable shows from the
 * left edge up to a fraction and the other fills the rest from the right, giving a partly filled
 * icon. The setters wrap drawables in ClipDrawable. fillLeft, fillRight and setProgress then move
 * the split by setting complementary image levels on the 0 to 10000 scale.
 * TouchUtils.progressFromTouch reads the integer tag as this item's whole-number value.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ClippedImageView extends RelativeLayout {

    private ImageView leftImage;
    private ImageView rightImage;

    /**
     * Zero means no fixed size, and setupImages then uses WRAP_CONTENT for that dimension.
     */
    private int fixedWidth = 0;
    private int fixedHeight = 0;

    public ClippedImageView(final Context context, int tag, int fixedWidth, int fixedHeight, int padding) {
        super(context);
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        setTag(tag);
        setPadding(padding, padding, padding, padding);
        setupImages();
    }

    private void setupImages() {
        // Both images get the same size so the two clipped parts line up on top of each other.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(fixedWidth != 0 ? fixedWidth : ViewGroup.LayoutParams.WRAP_CONTENT, fixedHeight != 0 ? fixedHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        leftImage = new ImageView(getContext());
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(leftImage, layoutParams);
        rightImage = new ImageView(getContext());
        rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(rightImage, layoutParams);
        // Starts with the left image clipped away and the right image shown in full.
        fillRight();
    }

    public void setLeftDrawable(Drawable drawable) {
        // Without a constant state no new drawable can be built, so the call is ignored and the
        // previous image stays.
        if (drawable.getConstantState() == null) {
            return;
        }
        ClipDrawable clipLeft = new ClipDrawable(drawable.getConstantState().newDrawable(), Gravity.START, ClipDrawable.HORIZONTAL);
        leftImage.setImageDrawable(clipLeft);
    }

    public void setRightDrawable(Drawable drawable) {
        if (drawable.getConstantState() == null) {
            return;
        }
        ClipDrawable clipRight = new ClipDrawable(drawable.getConstantState().newDrawable(), Gravity.END, ClipDrawable.HORIZONTAL);
        rightImage.setImageDrawable(clipRight);
    }

    public void fillLeft() {
        leftImage.setImageLevel(10000);
        rightImage.setImageLevel(0);
    }

    public void setProgress(final float progressIn) {
        // Only the fractional part is used, so 2.3 gives level 3000: the left image shows 30% and
        // the right the other 70%. A whole number such as 0 or 1 gives 0, which becomes 10000, a
        // full left image.
        float progressTemp = progressIn % 1f;
        int progressInt = (int) (progressTemp * 10000f);
        if (progressInt == 0) {
            progressInt = 10000;
        }
        leftImage.setImageLevel(progressInt);
        rightImage.setImageLevel(10000 - progressInt);
    }

    public void fillRight() {
        leftImage.setImageLevel(0);
        rightImage.setImageLevel(10000);
    }

    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
        // The left image's params object is set on both views, so their sizes stay matched.
        final ViewGroup.LayoutParams params = leftImage.getLayoutParams();
        params.width = this.fixedWidth;
        leftImage.setLayoutParams(params);
        rightImage.setLayoutParams(params);
    }

    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
        final ViewGroup.LayoutParams params = leftImage.getLayoutParams();
        params.height = this.fixedHeight;
        leftImage.setLayoutParams(params);
        rightImage.setLayoutParams(params);
    }
}
