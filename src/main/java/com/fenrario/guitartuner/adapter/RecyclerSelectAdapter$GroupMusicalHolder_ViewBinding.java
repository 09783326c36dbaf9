/*
 * Fills a group header holder's two text fields with views found under its row view, and unbind
 * clears them again so the holder stops referring to those views. The constructor must run first,
 * and unbind may be called only once.
 */
package com.fenrario.guitartuner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

public class RecyclerSelectAdapter$GroupMusicalHolder_ViewBinding implements Unbinder {

    private RecyclerSelectAdapter.GroupMusicalHolder target;

    public RecyclerSelectAdapter$GroupMusicalHolder_ViewBinding(RecyclerSelectAdapter.GroupMusicalHolder target, View source) {
        this.target = target;
        target.txtName = Utils.findRequiredViewAsType(source, R.id.p3, "field 'txtName'", TextView.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.ph, "field 'txtSize'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerSelectAdapter.GroupMusicalHolder target = this.target;
        // A second unbind finds the target already nulled and throws instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtName = null;
            target.txtSize = null;
        }
    }
}
