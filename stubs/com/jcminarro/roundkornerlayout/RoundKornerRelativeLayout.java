package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * Stand-in for the RoundKornerLayouts library's RelativeLayout (not served by any registry): a
 * RelativeLayout with rounded corners that clips its children to them. setBackgroundColor colours
 * the rounded shape.
 */
public class RoundKornerRelativeLayout extends RelativeLayout {

    private static final float CORNER_RADIUS_DP = 8;

    private final GradientDrawable shape = roundCorners(this);

    public RoundKornerRelativeLayout(Context context) {
        super(context);
    }

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    /** Clips the view to a rounded outline and returns the rounded shape its colour goes on. */
    static GradientDrawable roundCorners(View view) {
        float radius = CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        return shape;
    }
}
