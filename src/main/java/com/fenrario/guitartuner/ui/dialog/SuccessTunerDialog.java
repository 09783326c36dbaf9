/*
 * Shows a non-cancelable result dialog with an instrument image and a horizontal grid of tuning
 * modes. Callers build it by chaining setListener, setTuningModes and setInstrumentImage, each of
 * which returns the same dialog. The OK button notifies the listener and dismisses, while the
 * close button and the back key only dismiss. Picking a tuning mode starts SelectActivity with
 * that mode's name and leaves the dialog open.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.SelectActivity;

import java.util.ArrayList;

import unnamed.TuningModeAdapter;

public class SuccessTunerDialog extends Dialog {
    @BindView(R.id.ga)
    ImageView imvLogo;
    @BindView(R.id.cv)
    LinearLayout btnOk;
    @BindView(R.id.cd)
    ImageView btnClose;
    @BindView(R.id.k2)
    RecyclerView rcvTuningMode;

    public SuccessTunerDialog(Context context) {
        super(context, R.style.iv);
        // The order matters, because configureWindow inflates and binds the views that
        // bindListeners then attaches handlers to.
        configureWindow();
        bindListeners();
    }

    public SuccessTunerDialog setListener(SuccessListener listener) {
        this.listener = listener;
        return this;
    }

    private void configureWindow() {
        if(getWindow() != null) {
            // The check skips the animation style when getWindow returns null.
            getWindow().getAttributes().windowAnimations = R.style.e_;
        }
        // With cancel disabled, the back key and outside taps no longer close the dialog by
        // themselves. onDialogKey brings back dismissal for the back key only.
        setCancelable(false);
        setContentView(R.layout.bs);
        ButterKnife.bind(this);
    }

    private void bindListeners() {
        btnOk.setOnClickListener(view -> onOkClicked(view));
        setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog , keyCode , event));
        btnClose.setOnClickListener(view -> onCloseClicked(view));
    }

    private void onOkClicked(View view) {
        // The listener has no default value, so setListener must run before OK is pressed.
        listener.onOkClick();
        dismiss();
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The listener sees both the press and the release of back. Acting only on an uncanceled
        // ACTION_UP dismisses once, and returning true consumes the event. Other keys return false
        // and get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled())
        {
            // This calls dismiss rather than cancel, so any cancel listener is not invoked.
            dismiss();
            return true;
        }
        return false;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public SuccessTunerDialog setTuningModes(ArrayList<String> tuningModes) {
        // Three spans laid out horizontally give three rows, with items filling columns from left
        // to right. For example, seven modes take three columns, and the last column holds one
        // item.
        final StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        // With gap handling off, the manager does not move items to fill gaps left by spans of
        // uneven size.
        staggered.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rcvTuningMode.setLayoutManager(staggered);
        rcvTuningMode.setHasFixedSize(true);
        rcvTuningMode.setAdapter(new TuningModeAdapter(tuningModes, tuningName -> openTuner(tuningName)));
        return this;
    }

    private void openTuner(String tuningName) {
        Intent intent = new Intent(getContext() , SelectActivity.class);
        intent.putExtra("type_instrument" , tuningName);
        getContext().startActivity(intent);
    }

    public SuccessTunerDialog setInstrumentImage(String instrumentName) {
        // Names are matched exactly, with category and model run together, such as "Guitar
        // BassBass 5-string". A null name throws NullPointerException.
        switch (instrumentName) {
            case "Ukulele":
                Glide.with(getContext()).load(R.drawable.h5).into(imvLogo);
                break;
            case "Guitar":
                // Plain "Guitar" follows the headstock flag written by HeadstockDialog and uses
                // the non-electric image when the flag is unset.
                if(Hawk.get("is_guitar_electric" , false)) {
                    Glide.with(getContext()).load(R.drawable.h3).into(imvLogo);
                } else {
                    Glide.with(getContext()).load(R.drawable.h2).into(imvLogo);
                }
                break;
            case "Violin Family":
                Glide.with(getContext()).load(R.drawable.h6).into(imvLogo);
                break;
            case "Guitar 7&12-string7-string":
                Glide.with(getContext()).load(R.drawable.gy).into(imvLogo);
                break;
            case "Guitar 7&12-string12-string":
                Glide.with(getContext()).load(R.drawable.gt).into(imvLogo);
                break;
            case "Guitar BassBass 4-string":
                Glide.with(getContext()).load(R.drawable.gu).into(imvLogo);
                break;
            case "Guitar BassBass 5-string":
                Glide.with(getContext()).load(R.drawable.gv).into(imvLogo);
                break;
            case "Guitar BassBass 6-string":
                Glide.with(getContext()).load(R.drawable.gw).into(imvLogo);
                break;
            case "Guitar BassBass 7-string":
                Glide.with(getContext()).load(R.drawable.gx).into(imvLogo);
                break;
            // The four mandolin-family names share one image.
            case "Folk InstrumentMandolin":
            case "Folk InstrumentMandocello":
            case "Folk InstrumentMandola":
            case "Folk InstrumentMandobass":
                Glide.with(getContext()).load(R.drawable.h4).into(imvLogo);
                break;
            case "Folk InstrumentBalalaika":
                Glide.with(getContext()).load(R.drawable.gz).into(imvLogo);
                break;
            case "Folk InstrumentBanjo 4-string":
                Glide.with(getContext()).load(R.drawable.h0).into(imvLogo);
                break;
            case "Folk InstrumentBanjo 5-string":
                Glide.with(getContext()).load(R.drawable.h1).into(imvLogo);
                break;
            default:
                // Unrecognised names fall back to the same image as the non-electric guitar.
                Glide.with(getContext()).load(R.drawable.h2).into(imvLogo);
                break;
        }
        return this;
    }

    private SuccessListener listener;

    public interface SuccessListener {
        void onOkClick();
    }
}
