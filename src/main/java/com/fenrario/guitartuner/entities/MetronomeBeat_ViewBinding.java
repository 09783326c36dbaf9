/*
 * Fills the beat row's label and tick fields from the inflated view by id and clears them again in
 * unbind. The target is kept only so unbind can null those fields once.
 */
package com.fenrario.guitartuner.entities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

public class MetronomeBeat_ViewBinding implements Unbinder {
    private MetronomeBeat target;

    public MetronomeBeat_ViewBinding(MetronomeBeat target, View source) {
        this.target = target;

        target.txtBeat = Utils.findRequiredViewAsType(source, R.id.om, "field 'txtBeat'", TextView.class);
        target.imvTick = Utils.findRequiredViewAsType(source, R.id.gq, "field 'imvTick'", ImageView.class);
    }

    @Override
    public void unbind() {
        MetronomeBeat target = this.target;
        // The first unbind nulls this.target, so any later call reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtBeat = null;
        target.imvTick = null;
    }
}
