/*
 * ButterKnife binding for SingleNoteLayout that looks up its label and background after inflate
 * and nulls them on unbind.
 */
package com.fenrario.guitartuner.view.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.fenrario.guitartuner.R;

public class SingleNoteLayout_ViewBinding implements Unbinder {
    private SingleNoteLayout target;

    public SingleNoteLayout_ViewBinding(SingleNoteLayout target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view has another type, so the layout
        // inflated in init must hold both ids.
        target.txtItemTypeChar = Utils.findRequiredViewAsType(source, R.id.oy, "field 'txtItemTypeChar'", TextView.class);
        target.bgItem = Utils.findRequiredViewAsType(source, R.id.be, "field 'bgItem'", RoundKornerRelativeLayout.class);
    }

    @Override
    public void unbind() {
        SingleNoteLayout target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtItemTypeChar = null;
        target.bgItem = null;
    }
}
