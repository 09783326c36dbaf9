package com.fenrario.guitartuner.view.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Touch scrolling is always refused, so this view only scrolls from code.
 */
@SuppressWarnings("unused")
public class HorizontalScroll extends HorizontalScrollView {

    private boolean scrollable = false;

    public HorizontalScroll(Context context) {
        super(context);
    }

    public HorizontalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Moves a tenth of the remaining distance per call, so repeated calls ease in. From scrollX 0
     * toward 500 it goes to 50, then 95. The division is integer, so within 9 px of targetX it
     * stops moving.
     */
    public void smoothScrollStep(int targetX, int y) {
        float d = Math.abs(getScrollX() - targetX) / 10;
        if (getScrollX() < targetX) {
            scrollTo(getScrollX() + (int) d, y);
        }
        // Reads the updated scrollX, so at most one direction moves per call.
        if (getScrollX() > targetX)
            scrollTo(getScrollX() - (int) d, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }
}
