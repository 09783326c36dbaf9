/*
 * Lets the user choose an acoustic or electric guitar headstock, kept in Hawk as the boolean
 * "is_guitar_electric" and shown by a tick. Construction binds the views, shows the stored choice
 * and wires both buttons. A selection writes the flag, refreshes the ticks, closes the dialog and
 * posts a ResetMusicalEvent on the default EventBus. Other screens learn of the change through
 * that event, since this dialog has no listener.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResetMusicalEvent;

public class HeadstockDialog extends Dialog {
    @BindView(R.id.gs) ImageView imvTickElectric;
    @BindView(R.id.gr) ImageView imvTickAcoustic;
    @BindView(R.id.cj) RippleView btnGuitarAcoustic;
    @BindView(R.id.cl) RippleView btnGuitarElectric;

    public HeadstockDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(true);
        setContentView(R.layout.ar);
        ButterKnife.bind(this);
        refreshTicks();
        setupListeners();
    }

    private void setupListeners() {
        btnGuitarAcoustic.setOnRippleCompleteListener(rippleView -> onAcousticSelected(rippleView));
        btnGuitarElectric.setOnRippleCompleteListener(view -> onElectricSelected(view));
    }

    private void onAcousticSelected(RippleView rippleView) {
        Hawk.put("is_guitar_electric" , false);
        refreshTicks();
        dismiss();
        EventBus.getDefault().post(new ResetMusicalEvent(true));
    }

    private void onElectricSelected(RippleView view) {
        Hawk.put("is_guitar_electric" , true);
        refreshTicks();
        dismiss();
        EventBus.getDefault().post(new ResetMusicalEvent(true));
    }

    private void refreshTicks() {
        // An unset flag reads as false, so acoustic is ticked on first use. SuccessTunerDialog
        // reads the same key to pick the guitar image.
        boolean choice   = Hawk.get("is_guitar_electric",  false);
        if(choice) {
            imvTickElectric.setVisibility(View.VISIBLE);
            imvTickAcoustic.setVisibility(View.INVISIBLE);
        } else {
            imvTickAcoustic.setVisibility(View.VISIBLE);
            imvTickElectric.setVisibility(View.INVISIBLE);
        }
    }
}
