package com.github.florent37.viewanimator;

/** Stand-in for the ViewAnimator library's listeners (not served by any registry). */
public interface AnimationListener {

    /** Called once when the animation has ended. */
    interface Stop {
        void onStop();
    }
}
