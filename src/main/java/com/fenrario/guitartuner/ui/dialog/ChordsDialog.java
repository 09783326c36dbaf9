/*
 * Lets the user pick guitar or ukulele chords, stores the choice in Hawk under "musical_chords"
 * and marks it with a tick. The constructor inflates the layout, binds the views, shows the stored
 * choice and then wires the two ripple buttons. A selection writes the new value, refreshes the
 * ticks, calls the registered listener and closes the dialog.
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

public class ChordsDialog extends Dialog {
    @BindView(R.id.gt)
    ImageView imvTickGuitar;
    @BindView(R.id.gu)
    ImageView imvTickUku;
    @BindView(R.id.ck)
    RippleView btnGuitarChords;
    @BindView(R.id.de)
    RippleView btnUkuChords;

    public ChordsDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(true);
        setContentView(R.layout.au);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before refreshTicks and setupListeners, which both use those
        // views.
        ButterKnife.bind(this);
        refreshTicks();
        setupListeners();
    }

    private void setupListeners() {
        btnGuitarChords.setOnRippleCompleteListener(rippleView -> onGuitarChordsSelected(rippleView));
        btnUkuChords.setOnRippleCompleteListener(view -> onUkuChordsSelected(view));
    }

    private void onGuitarChordsSelected(RippleView rippleView) {
        Hawk.put("musical_chords" , "guitar_chords");
        refreshTicks();
        // The listener is set only by setListener, so that method must be called before either
        // button finishes its ripple.
        listener.onClick();
        dismiss();
    }

    private void onUkuChordsSelected(RippleView view) {
        Hawk.put("musical_chords" , "ukulele_chords");
        refreshTicks();
        listener.onClick();
        dismiss();
    }

    private void refreshTicks() {
        // When nothing is stored, the default marks guitar. Any stored value other than
        // "guitar_chords" shows the ukulele tick.
        String choice = Hawk.get("musical_chords",  "guitar_chords");
        if(choice.equals("guitar_chords")) {
            imvTickGuitar.setVisibility(View.VISIBLE);
            imvTickUku.setVisibility(View.INVISIBLE);
        } else {
            imvTickUku.setVisibility(View.VISIBLE);
            imvTickGuitar.setVisibility(View.INVISIBLE);
        }
    }

    private ChordsListener listener;

    public void setListener(ChordsListener listener) {
        this.listener = listener;
    }

    public interface ChordsListener {
        void onClick();
    }
}
