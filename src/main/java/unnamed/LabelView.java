/*
 * Inflates a fixed layout and fills its two text views: one with the caller's text in a cached
 * asset font, the other with a fixed string resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

public class LabelView extends RelativeLayout {

    public LabelView(Context context) {
        super(context);
        init();
    }

    private void init(){

        inflate(getContext(), R.layout.bi, this);

    }

    public void setText(String arg){

        TextView nameText = findViewById(R.id.p7);
        TextView ubuntuText = findViewById(R.id.pb);


        Typeface f = TypefaceCache.loadTypeface(getContext(), "fonts/arial_unicode.ttf");

        // When loadTypeface returns null, the name keeps the typeface set by the layout.
        if (f != null) {
            nameText.setTypeface(f);
        }

        nameText.setText(arg);
        ubuntuText.setText(getContext().getResources().getString(R.string.f4));
    }


}
