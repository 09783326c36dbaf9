/*
 * ViewPager that ignores touch gestures unless setSwipeable(true) has been called, so by default
 * pages change only through code.
 */
package com.fenrario.guitartuner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

@SuppressWarnings("unused")
public class NonSwipeViewPager extends ViewPager {
    /**
     * Starts false; while it is false, both touch overrides return false, so the pager neither
     * intercepts nor handles touches and its children still receive them.
     */
    private boolean swipeable = false;
    public NonSwipeViewPager(Context context) {
        super(context);
    }

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Swiping between pages only works when enabled
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Swiping between pages only works when enabled
        return swipeable && super.onTouchEvent(ev);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }
}
