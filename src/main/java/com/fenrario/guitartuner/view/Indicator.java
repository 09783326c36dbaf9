/*
 * Shows a row of identical image items, one per page or step, and tints one of them to mark the
 * selection. setItemLayout and setColors set the size and the two tints, populate rebuilds the row
 * from a count and a drawable, and setSelectedItem recolours the items already built.
 */
package com.fenrario.guitartuner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;

@SuppressWarnings("unused")
public class Indicator extends LinearLayout {
    /**
     * Tints passed to setColorFilter; both stay 0 until setColors is called.
     */
    private int selectedColor;
    private int normalColor;
    private LayoutParams params;
    /**
     * Mirrors the child views added by populate, in the same order, so an index here matches the
     * item's position on screen.
     */
    private List<ImageView> items = new ArrayList<>();

    public Indicator(Context context) {
        super(context);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sizes are in dp and converted to pixels. The same margin goes on both sides, so neighbouring
     * items end up 2 × sideMargin apart. Call this before populate, because every item shares
     * this one params object.
     */
    public void setItemLayout(int w, int h, int sideMargin) {
        this.params = new LayoutParams(ViewUtils.dpToPx(w), ViewUtils.dpToPx(h));
        this.params.setMargins(ViewUtils.dpToPx(sideMargin), 0, ViewUtils.dpToPx(sideMargin), 0);
    }

    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    public void populate(int count, int resourceId) {
        // Clearing both the views and the list keeps them in step when populate runs again; for
        // example, count 5 then count 3 leaves exactly 3 items.
        this.removeAllViews();
        this.items.clear();
        for (int i = 0; i < count; i++) {
            ImageView item = new ImageView(this.getContext());
            item.setImageResource(resourceId);
            item.setLayoutParams(this.params);
            this.addView(item);
            this.items.add(item);
        }
    }

    public void setSelectedItem(int selectedItem) {
        if (selectedItem < 0)
            return;

        if (items.size() <= 0)
            return;

        // Every item is reset first so only one stays highlighted: with 4 items and selectedItem
        // 2, items 0, 1 and 3 get normalColor and item 2 gets selectedColor.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setColorFilter(this.normalColor);
        }

        this.items.get(selectedItem).setColorFilter(this.selectedColor);
    }

    public int getCount() {
        return this.items.size();
    }

}
