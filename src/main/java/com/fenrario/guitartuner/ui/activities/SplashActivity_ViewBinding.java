/*
 * Connects SplashActivity's eight view fields to views found by id in the inflated layout, and
 * clears them on unbind. ButterKnife.bind in the activity's onCreate creates this object before
 * any listener or visibility is set.
 */
package com.fenrario.guitartuner.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view is not
        // the given class, naming the field in the message, so each class here must match its
        // field type.
        target.btnSplashStart = Utils.findRequiredViewAsType(source, R.id.da, "field 'btnSplashStart'", RelativeLayout.class);
        target.btnSplashPermission = Utils.findRequiredViewAsType(source, R.id.c6, "field 'btnSplashPermission'", RelativeLayout.class);
        target.llSplashPermission = Utils.findRequiredViewAsType(source, R.id.hu, "field 'llSplashPermission'", LinearLayout.class);
        target.llSplashStart = Utils.findRequiredViewAsType(source, R.id.ib, "field 'llSplashStart'", LinearLayout.class);
        target.txtSplashPermission = Utils.findRequiredViewAsType(source, R.id.ok, "field 'txtSplashPermission'", TextView.class);
        target.imvBg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'imvBg'", ImageView.class);
        target.btnPolicy = Utils.findRequiredViewAsType(source, R.id.cy, "field 'btnPolicy'", TextView.class);
        target.llPolicy = Utils.findRequiredViewAsType(source, R.id.i8, "field 'llPolicy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Bindings can be cleared only once; target is nulled before the fields so a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSplashStart = null;
        target.btnSplashPermission = null;
        target.llSplashPermission = null;
        target.llSplashStart = null;
        target.txtSplashPermission = null;
        target.imvBg = null;
        target.btnPolicy = null;
        target.llPolicy = null;
    }
}
