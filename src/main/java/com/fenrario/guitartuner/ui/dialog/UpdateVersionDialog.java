/*
 * Declares two ripple-button fields bound by ButterKnife annotations. The class sets no content
 * view or listeners of its own.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.app.Dialog;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;

public class UpdateVersionDialog  extends Dialog{
    @BindView(R.id.cp)
    RippleView btnLayoutUpdateLater;
    @BindView(R.id.co)
    RippleView btnLayoutUpdateNow;

    protected UpdateVersionDialog() {
        super(null);
    }
}
