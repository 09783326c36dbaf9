/*
 * Binding class that ButterKnife.bind(this) in ItemTabMain uses to fill the tab's @BindView fields
 * from its inflated views, and that clears those fields again in unbind.
 */
package com.fenrario.guitartuner.view.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

public class ItemTabMain_ViewBinding implements Unbinder {
    private ItemTabMain target;

    public ItemTabMain_ViewBinding(ItemTabMain target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source, and the typed lookups also throw if
        // the view is of another class, so the layout must contain all seven ids.
        target.imvIcon = Utils.findRequiredViewAsType(source, R.id.g3, "field 'imvIcon'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.p3, "field 'txtName'", AppCompatTextView.class);
        target.imvBg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'imvBg'", ImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.q3, "field 'viewLine'");
        target.whatNew = Utils.findRequiredView(source, R.id.qi, "field 'whatNew'");
        target.imvLock = Utils.findRequiredViewAsType(source, R.id.g_, "field 'imvLock'", ImageView.class);
        target.bgLockDim = Utils.findRequiredView(source, R.id.bf, "field 'bgLockDim'");
    }

    @Override
    public void unbind() {
        ItemTabMain target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIcon = null;
        target.txtName = null;
        target.imvBg = null;
        target.viewLine = null;
        target.whatNew = null;
        target.imvLock = null;
        target.bgLockDim = null;
    }
}
