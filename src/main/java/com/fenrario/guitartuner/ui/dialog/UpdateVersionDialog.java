package com.fenrario.guitartuner.ui.dialog;

import android.app.Dialog;

import butterknife.BindView;

import com.andexert.library.RippleView;

/**
 * Declares only the two update buttons that UpdateVersionDialog_ViewBinding assigns.
 */
public class UpdateVersionDialog  extends Dialog{
    @BindView
    RippleView btnLayoutUpdateLater;
    @BindView
    RippleView btnLayoutUpdateNow;

    protected UpdateVersionDialog() {
        super(null);
    }
}
