/*
 * Horizontal scroller that, when a touch lifts or is cancelled, animates to the item nearest the
 * screen centre and reports that index through PositionListener at the start and end of the
 * animation. All items share one width set by setItemWidth. addPaddingViews puts a blank view,
 * half the screen minus half an item wide, at each end of the content so the first and last items
 * can reach the centre. Both the position and the target scroll are computed from getScrollX, the
 * item width and the display width.
 */
package com.fenrario.guitartuner.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SnapCenterScrollView extends HorizontalScrollView {

    private PositionListener callback;

    // Kept so that a new snap can cancel one that is still running.
    ObjectAnimator scrollAnimator;

    public SnapCenterScrollView(Context context) {
        super(context);
        setupTouchListener();
    }

    public SnapCenterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public SnapCenterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SnapCenterScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupTouchListener();
    }

    private void setupTouchListener() {
        this.setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    private boolean handleTouch(View view, MotionEvent motionEvent) {
        // Only the release or cancel of a touch starts a snap. Returning true for it stops the
        // built-in HorizontalScrollView handling, including its fling, for that event, while other
        // actions return false and scroll normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

            // Because screenHalf minus paddingItemWidth equals itemWidth / 2, this is (scrollX +
            // itemWidth / 2) / itemWidth, which is scrollX over the item width rounded to the
            // nearest index: with itemWidth 100, scrollX 260 gives 3 and scrollX 240 gives 2.
            final int position = (this.getScrollX() - getPaddingItemWidth() + getScreenHalf()) / getItemWidth();

            // Simplifies to position * itemWidth, the scroll that puts the centre of that item at
            // the centre of the screen; position 3 gives 300.
            int scroll = position * getItemWidth() - getScreenHalf() + getPaddingItemWidth() + getItemWidth() / 2;
            // Cancelling an Animator also calls its onAnimationEnd, so the earlier snap still
            // reports its end before the new one starts.
            if (scrollAnimator != null)
                scrollAnimator.cancel();
            scrollAnimator = ObjectAnimator.ofInt(this, "scrollX", scroll).setDuration(180);
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    notifySnapEnd(position);
                }
            });
            scrollAnimator.start();
            notifySnapStart(position);

            return true;
        }
        return false;
    }

    protected void notifySnapStart(int position) {
        if (this.callback != null)
            this.callback.onSnapStart(position);
    }

    protected void notifySnapEnd(int position) {
        if (this.callback != null)
            this.callback.onSnapEnd(position);
    }

    public void addPaddingViews(ViewGroup parent) {
        parent.addView(new View(this.getContext()),
                0,
                new ViewGroup.LayoutParams(getPaddingItemWidth(), parent.getHeight()));

        parent.addView(new View(this.getContext()),
                new ViewGroup.LayoutParams(getPaddingItemWidth(), parent.getHeight()));
    }

    // Width of each blank end view: with a display 1080 px wide and itemWidth 100 it is 540 - 50 =
    // 490.
    int getPaddingItemWidth() {
        return getScreenHalf() - getItemWidth() / 2;
    }

    int getScreenHalf() {
        // Uses the whole display width rather than this view's width, so the centring assumes the
        // scroller spans the screen.
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }

    // Stays 0 until setItemWidth is called; the division in getActivePosition then throws, and
    // that exception is caught.
    private int itemWidth;

    private int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        // Any value below 2 becomes 1, which keeps later divisions by the width from dividing by
        // zero.
        if (itemWidth > 1)
            this.itemWidth = itemWidth;
        else
            this.itemWidth = 1;
    }

    public int getActivePosition() {
        // Same rounding as in handleTouch, read from the current scroll without animating.
        try {
            return (this.getScrollX() - getPaddingItemWidth() + getScreenHalf()) / getItemWidth();
        } catch (Exception e) {
            return 0;
        }
    }

    public void setCallback(PositionListener callback) {
        this.callback = callback;
    }

    public void scrollToPosition(int position) {
        // Goes to the same offset a snap would use, but through smoothScrollTo, so no
        // PositionListener callback is sent.
        smoothScrollTo(position * getItemWidth() - getScreenHalf() + getPaddingItemWidth() + getItemWidth() / 2, 0);
    }

    public interface PositionListener {
        void onSnapStart(int position);

        void onSnapEnd(int position);
    }

}
