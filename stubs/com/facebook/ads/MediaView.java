package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Audience Network's media view: the placeholder ad has no media.
 */
public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }
}
