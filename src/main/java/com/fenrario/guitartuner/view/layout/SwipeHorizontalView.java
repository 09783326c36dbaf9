/*
 * Image view that turns a horizontal drag into swipe callbacks. On each move it reports the
 * distance from the touch-down point and that distance as a percentage of its own width. On
 * release it sends the last values again with isUp set. A SwipeListener must be set through
 * setOnSwipe before the view is touched.
 */
package com.fenrario.guitartuner.view.layout;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SwipeHorizontalView extends ImageView {

    private SwipeListener swipeListener;
    // deltaX is negative for a leftward drag. swipePercent is deltaX over the width times 100, so
    // a 100 px drag on a 400 px view gives 25, and a drag past the edge can go beyond 100.
    private float downX, deltaX, swipePercent;

    public interface SwipeListener {
        void onSwipe(float delX, float swipePercent, boolean isUp);
    }

    public SwipeHorizontalView(Context context) {
        super(context);
        init();
    }

    public SwipeHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwipeHorizontalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            // UP does not recompute; it sends the deltaX and swipePercent saved by the latest
            // MOVE.
            case MotionEvent.ACTION_UP:
                swipeListener.onSwipe(deltaX, swipePercent, true);
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = event.getX() - downX;
                swipePercent = (deltaX / this.getWidth()) * 100;
                swipeListener.onSwipe(deltaX, swipePercent, false);
                break;
        }
        // Returning true for every action, DOWN included, makes this view the target of the rest
        // of the gesture, so MOVE and UP arrive here.
        return true;
    }

    public void setOnSwipe(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
