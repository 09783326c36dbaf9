package com.github.florent37.viewanimator;

import android.view.View;

/**
 * Stand-in for the ViewAnimator library's entry point (not served by any registry):
 * animate(views) starts a builder that animates the views' properties through the framework's
 * animators.
 */
public class ViewAnimator {

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
