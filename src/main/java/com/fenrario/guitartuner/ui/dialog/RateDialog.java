/*
 * Asks the user for a star rating and offers a give-us action and a next-time action. The give-us
 * button starts disabled and half transparent, and becomes active once the rating bar reports more
 * than zero stars. When pressed, it forwards to the listener without closing the dialog. Next-time
 * calls the listener's later method and then dismisses.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.guitartuner.R;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class RateDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.jz)
    ScaleRatingBar ratingBar;
    @BindView(R.id.c2)
    RelativeLayout btnRateGiveUs;
    @BindView(R.id.c3)
    TextView btnRateNextTime;
    private int rating = 0;

    public RateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(true);
        setContentView(R.layout.av);
        ButterKnife.bind(this);
        resetRating();
        bindListeners();
    }

    private void resetRating() {
        // Starting disabled means the give-us action cannot fire before a rating exists.
        setGiveUsEnabled(false);
    }

    private void onGiveUsClicked(View view) {
        listener.onRateGiveUs();
    }

    private void bindListeners() {
        btnRateGiveUs.setOnClickListener(view -> onGiveUsClicked(view));
        ratingBar.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> onRatingChanged(baseRatingBar , rating , fromUser));
        btnRateNextTime.setOnClickListener(this);
    }

    private void onRatingChanged(BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
        // The float is truncated, so 3.5 stars becomes 3 and 0.5 becomes 0, which keeps the button
        // disabled.
        this.rating = (int) rating;
        if(this.rating > 0) {
            setGiveUsEnabled(true);
        } else {
            setGiveUsEnabled(false);
        }
    }

    private void setGiveUsEnabled(boolean value) {
        btnRateGiveUs.setEnabled(value);
        if(value) {
            btnRateGiveUs.setAlpha(1);
        } else {
            btnRateGiveUs.setAlpha(0.5f);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE, so callers can hide the next-time
     * option.
     */
    public void setNextTimeVisibility(int visibility) {
        btnRateNextTime.setVisibility(visibility);
    }

    public void setRateListener(RateListener listener) {
        this.listener = listener;
    }

    private RateListener listener;

    public int getRating() {
        return rating;
    }

    @Override
    public void onClick(View view) {
        // Only the next-time button registers this dialog as its click listener, and the ID check
        // limits the later-and-dismiss path to that button.
        if(view.getId() == R.id.c3) {
            listener.onRateLater();
            dismiss();
        }
    }

    public interface RateListener {
        void onRateGiveUs();
        void onRateLater();
    }
}
