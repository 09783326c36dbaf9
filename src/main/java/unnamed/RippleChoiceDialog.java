/*
 * Non-cancelable dialog with two ripple buttons that report taps to a RippleChoiceListener once
 * their ripple animation completes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;

public class RippleChoiceDialog extends Dialog {

    private RippleChoiceListener listener;

    private RippleView retryButton;
    private RippleView closeButton;

    /**
     * Back and outside taps do not close it, and the buttons do not dismiss it themselves, so the
     * listener decides what happens next.
     */
    public RippleChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        setContentView(R.layout.at);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        // The retry button reports onSecondary and the close button reports onPrimary.
        retryButton.setOnRippleCompleteListener(v -> onRetryRippleComplete(v));
        closeButton.setOnRippleCompleteListener(v -> onCloseRippleComplete(v));
    }

    private void onRetryRippleComplete(RippleView rippleView) {
        listener.onSecondary();
    }

    private void onCloseRippleComplete(RippleView rippleView) {
        listener.onPrimary();
    }

    private void findViews() {
        retryButton = findViewById(R.id.cs);
        closeButton = findViewById(R.id.cr);
    }

    /**
     * Must be set before either button completes its ripple, since both handlers call the listener
     * directly.
     */
    public void setListener(RippleChoiceListener listener) {
        this.listener = listener;
    }

    public interface RippleChoiceListener {
        void onPrimary();
        void onSecondary();
    }
}
