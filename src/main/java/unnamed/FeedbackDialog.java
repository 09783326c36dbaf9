/*
 * Inflates the feedback layout and wires the submit button in the constructor. The listener may be
 * set any time before the tap, and getComment reads the text typed so far.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.fenrario.guitartuner.R;

/**
 * Asks a low-rating user what to improve. Submit hands over to the listener, then closes.
 */
public class FeedbackDialog extends Dialog {

    private SubmitListener submitListener;
    private final EditText edtComment;

    public FeedbackDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.settings_feedback);
        edtComment = findViewById(R.id.settings_feedback_text);
        findViewById(R.id.settings_feedback_submit).setOnClickListener(v -> {
            if (submitListener != null) {
                // Runs before dismiss. With no listener set, the tap only closes the dialog.
                submitListener.onSubmit();
            }
            dismiss();
        });
    }

    public void setOnSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    public interface SubmitListener {
        void onSubmit();
    }
}
