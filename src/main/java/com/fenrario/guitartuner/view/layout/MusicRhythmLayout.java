/*
 * Rhythm cell view that inflates one of two layouts, depending on whether it is the first cell or
 * a repeated one, then colours its rounded background by play state.
 */
package com.fenrario.guitartuner.view.layout;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.fenrario.guitartuner.R;

public class MusicRhythmLayout extends RelativeLayout {
    @BindView(R.id.kl)
    RoundKornerRelativeLayout rlBg;

    private boolean isPlay;

    public MusicRhythmLayout(Context context, LayoutMode mode) {
        super(context);
        loadLayout(mode);
    }

    /**
     * Both layouts must contain R.id.kl, because the binding that follows requires it in either
     * case.
     */
    private void loadLayout(LayoutMode mode) {
        if (mode == LayoutMode.FIRST) {
            inflate(getContext(), R.layout.bl, this);
        } else {
            inflate(getContext(), R.layout.bm, this);
        }
        ButterKnife.bind(this);
    }

    /**
     * isPlay is stored, but only this method reads it; each call sets the background to one of two
     * colours.
     */
    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
        if (this.isPlay) {
            rlBg.setBackgroundColor(getResources().getColor(R.color.c7));
        } else {
            rlBg.setBackgroundColor(getResources().getColor(R.color.c8));
        }

    }


    public enum LayoutMode {
        FIRST, LOOP
    }
}
