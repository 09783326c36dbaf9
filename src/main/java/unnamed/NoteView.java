/*
 * A clickable note label that reports its index to a NoteClickListener and can redisplay its note
 * in sharp or flat spelling. The stored noteName never changes. toSharp and toFlat derive
 * spellings from it, both for display and for getName.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

public class NoteView extends RelativeLayout {

    private NoteClickListener clickListener;
    private int index;
    private String noteName;
    private TextView noteLabel;

    public NoteView(Context context, String noteName, int index) {
        super(context);

        this.noteName = noteName;

        this.index = index;

        init();

        bindNote();
    }

    private void init() {
        inflate(getContext(), R.layout.b2, this);

        noteLabel = findViewById(R.id.p_);

        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view){
        // A listener must be set with setOnClickItem before the view is clicked.
        clickListener.onClickItem(index);
    }

    public void setOnClickItem(NoteClickListener clickItem){
        this.clickListener = clickItem;
    }

    public void setColor(int color) {
        noteLabel.setTextColor(color);
    }

    private void bindNote() {
        noteLabel.setText(noteName);
    }

    public String getName() {
        // Normalises the name to a lowercase sharp spelling, so "e♭" gives "d♯".
        return toSharp().toLowerCase();
    }



    public void setSharpNotation(boolean isSharp) {
        // Example: "c♯" with isSharp false becomes "d♭", then "D♭" before localisation.
        String value = isSharp ? toSharp() : toFlat();
        noteLabel.setText(NoteUtils.localizeNoteName(value.toUpperCase()));

    }



    private String toSharp() {
        // Only the five lowercase flat spellings are mapped. Any other name, including uppercase
        // forms, is returned unchanged.
        switch (noteName) {
            case "d♭":
                return "c♯";
            case "e♭":
                return "d♯";
            case "g♭":
                return "f♯";
            case "a♭":
                return "g♯";
            case "b♭":
                return "a♯";
            default:
                return noteName;
        }
    }

    private String toFlat() {
        switch (noteName) {
            case "c♯":
                return "d♭";
            case "d♯":
                return "e♭";
            case "f♯":
                return "g♭";
            case "g♯":
                return "a♭";
            case "a♯":
                return "b♭";
            default:
                return noteName;
        }
    }


    public interface NoteClickListener{
        public void onClickItem(int index);
    }
}
