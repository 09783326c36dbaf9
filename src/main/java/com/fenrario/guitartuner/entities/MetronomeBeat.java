/*
 * A selectable row view that shows a metronome beat label with a tick icon and reports taps by
 * position. The constructor inflates the layout into this view, binds the label and tick, and
 * routes any click to the listener with the stored position. setBeat fills the label and marks the
 * row chosen when it equals the stored "metronome_beat" value, which defaults to "4/4". setChoose
 * swaps the label color and the tick visibility. The listener and position are read only at click
 * time, so both should be set before the row can be tapped.
 */
package com.fenrario.guitartuner.entities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;

public class MetronomeBeat extends RelativeLayout {
    @BindView(R.id.om)
    TextView txtBeat;
    @BindView(R.id.gq)
    ImageView imvTick;
    private boolean chosen;
    private int position;
    private OnBeatClickListener clickListener;

    public MetronomeBeat(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view before ButterKnife.bind, because the bound ids
        // exist only after inflation.
        inflate(getContext(), R.layout.bd, this);
        ButterKnife.bind(this);
        setOnClickListener(view -> onBeatClicked(view));
    }

    private void onBeatClicked(View view) {
        // The position is whatever setPosition stored last, or 0 if it was never called.
        clickListener.onClick(position);
    }

    public void setOnClickItem(OnBeatClickListener listener) {
        clickListener = listener;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public void setBeat(String beat) {
        txtBeat.setText(beat);
        // Preselect the beat that matches the stored metronome setting
        String hawkBeat = Hawk.get("metronome_beat", "4/4");
        // A match only ever turns the row on; clearing an earlier selection takes an explicit
        // setChoose(false).
        if (hawkBeat.equals(beat)) {
            setChoose(true);
        }
    }

    public void setChoose(boolean choose) {
        chosen = choose;
        if (chosen) {
            txtBeat.setTextColor(getResources().getColor(R.color.c1));
            imvTick.setVisibility(View.VISIBLE);
        } else {
            txtBeat.setTextColor(getResources().getColor(R.color.c0));
            // INVISIBLE, unlike GONE, keeps the tick's space in the layout.
            imvTick.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnBeatClickListener {
        void onClick(int position);
    }
}
