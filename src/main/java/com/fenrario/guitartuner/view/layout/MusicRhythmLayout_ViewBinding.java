/*
 * Fills and clears, for ButterKnife, the single bound background field of MusicRhythmLayout.
 */
package com.fenrario.guitartuner.view.layout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.fenrario.guitartuner.R;

public class MusicRhythmLayout_ViewBinding implements Unbinder {
    private MusicRhythmLayout target;

    public MusicRhythmLayout_ViewBinding(MusicRhythmLayout target, View source) {
        this.target = target;

        // Throws if R.id.kl is missing or is not a RoundKornerRelativeLayout.
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.kl, "field 'rlBg'", RoundKornerRelativeLayout.class);
    }

    @Override
    public void unbind() {
        MusicRhythmLayout target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBg = null;
    }
}
