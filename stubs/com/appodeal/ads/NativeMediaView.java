package com.appodeal.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Appodeal SDK's media view: the placeholder ad has no media.
 */
public class NativeMediaView extends View {
    public NativeMediaView(Context context) {
        super(context);
    }
}
