package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;

public class RippleChoiceDialog extends Dialog {

    private RippleChoiceListener listener;

    private RippleView firstButton;
    private RippleView secondButton;

    public RippleChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The back press and outside taps don't close this dialog.
        setCancelable(false);
        setContentView(R.layout.at);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        // The first button reports onSecondary and the second reports onPrimary.
        firstButton.setOnRippleCompleteListener(v -> onFirstRippleComplete(v));
        secondButton.setOnRippleCompleteListener(v -> onSecondRippleComplete(v));
    }

    /**
     * setListener must be called before any tap. With no listener set, these handlers throw
     * NullPointerException.
     */
    private void onFirstRippleComplete(RippleView rippleView) {
        listener.onSecondary();
    }

    private void onSecondRippleComplete(RippleView rippleView) {
        listener.onPrimary();
    }

    private void findViews() {
        firstButton  = findViewById(R.id.cs);
        secondButton = findViewById(R.id.cr);
    }

    public void setListener(RippleChoiceListener listener) {
        this.listener = listener;
    }

    public interface RippleChoiceListener {
        void onPrimary();
        void onSecondary();
    }
}
