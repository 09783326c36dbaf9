/*
 * Small square chip that shows a note name without its octave digits, with a chosen and an
 * unchosen colour set for its text and rounded background.
 */
package com.fenrario.guitartuner.view.layout;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.fenrario.guitartuner.R;

import unnamed.ViewUtils;

public class SingleNoteLayout extends RelativeLayout {

    @BindView(R.id.oy)
    TextView txtItemTypeChar;

    @BindView(R.id.be)
    RoundKornerRelativeLayout bgItem;

    public SingleNoteLayout(Context context) {
        super(context);
        init();
    }

    void init() {
        inflate(getContext(), R.layout.bg, this);
        ButterKnife.bind(this);

        // These are LinearLayout params, so the 32 × 32 dp size and the margins take effect when
        // the chip is added to a LinearLayout.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewUtils.dpToPx(32), ViewUtils.dpToPx(32));
        params.topMargin = ViewUtils.dpToPx(2);
        params.rightMargin = ViewUtils.dpToPx(4);
        params.bottomMargin = ViewUtils.dpToPx(2);
        setLayoutParams(params);

    }

    public void setNoteName(String name) {
        // Removes every digit, so "C#4" shows as "C#".
        txtItemTypeChar.setText(name.replaceAll("[0-9]", ""));
    }

    public void setChoose(boolean isChoose) {
        if (isChoose) {
            txtItemTypeChar.setTextColor(getResources().getColor(R.color.g8));
            bgItem.setBackgroundColor(getResources().getColor(R.color.b0));
        } else {
            txtItemTypeChar.setTextColor(getResources().getColor(R.color.g9));
            bgItem.setBackgroundColor(getResources().getColor(R.color.b1));
        }
    }

    /**
     * Returns the size in pixels, while both setTextSize overloads take sp.
     */
    public float getTextSize() {
        return txtItemTypeChar.getTextSize();
    }

    public void setTextSize(float sizeSp) {
        txtItemTypeChar.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * The int overload widens to float and does the same as the float overload.
     */
    public void setTextSize(int sizeSp) {
        txtItemTypeChar.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
