package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the RoundKornerLayouts library's LinearLayout (not served by any registry): a
 * LinearLayout with rounded corners that clips its children to them. setBackgroundColor colours
 * the rounded shape.
 */
public class RoundKornerLinearLayout extends LinearLayout {

    private final GradientDrawable shape = RoundKornerRelativeLayout.roundCorners(this);

    public RoundKornerLinearLayout(Context context) {
        super(context);
    }

    public RoundKornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }
}
