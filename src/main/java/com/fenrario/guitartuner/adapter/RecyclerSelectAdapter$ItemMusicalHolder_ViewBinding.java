/*
 * Looks up the six views an item row holder needs under the row view, casts each one to its
 * declared widget type and stores it on the holder. Unbind later drops all six references and the
 * holder itself. Lookups go through ButterKnife's required-view helper, so a row layout lacking
 * any of these IDs makes construction fail rather than leave a field null. The quoted field name
 * is passed to the helper for its error message.
 */
package com.fenrario.guitartuner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

public class RecyclerSelectAdapter$ItemMusicalHolder_ViewBinding implements Unbinder {
    private RecyclerSelectAdapter.ItemMusicalHolder target;

    public RecyclerSelectAdapter$ItemMusicalHolder_ViewBinding(RecyclerSelectAdapter.ItemMusicalHolder target, View source) {
        this.target = target;
        target.txtNameType = Utils.findRequiredViewAsType(source, R.id.p8, "field 'txtNameType'", TextView.class);
        target.btnClick = Utils.findRequiredViewAsType(source, R.id.cc, "field 'btnClick'", RelativeLayout.class);
        target.llNote1 = Utils.findRequiredViewAsType(source, R.id.i5, "field 'llNote1'", LinearLayout.class);
        target.llNote2 = Utils.findRequiredViewAsType(source, R.id.i6, "field 'llNote2'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.i1, "field 'llContainer'", LinearLayout.class);
        target.llAdUnlock = Utils.findRequiredViewAsType(source, R.id.hy, "field 'llAdUnlock'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecyclerSelectAdapter.ItemMusicalHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so any later unbind call hits the exception
            // above.
            this.target = null;
            target.txtNameType = null;
            target.btnClick = null;
            target.llNote1 = null;
            target.llNote2 = null;
            target.llContainer = null;
            target.llAdUnlock = null;
        }
    }
}
