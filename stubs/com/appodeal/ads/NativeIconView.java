package com.appodeal.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Appodeal SDK's icon view: the placeholder ad has no icon.
 */
public class NativeIconView extends View {
    public NativeIconView(Context context) {
        super(context);
    }
}
