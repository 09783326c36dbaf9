/*
 * Shows a positioned text label inflated from a layout resource; place moves the view, strips
 * digits from the text and picks a text size from the stripped length.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

public class FretMarker extends RelativeLayout {

    private TextView label;

    public FretMarker(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bj, this);

        label = findViewById(R.id.p6);
    }

    public void place(int x, int y, String text) {
        setX(x);
        setY(y);
        // Digits are removed before sizing, so "C♯4" becomes "C♯", length 2, and gets 13sp; three
        // or more characters get 12sp.
        text = text.replaceAll("[0-9]", "");
        label.setText(text);

        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFor(text));
    }


    private int textSizeFor(String s) {
        if (s.length() > 2) {
            return 12;
        }
        return 13;
    }
}
