package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the SimpleRatingBar library's ScaleRatingBar (not served by any registry). */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
