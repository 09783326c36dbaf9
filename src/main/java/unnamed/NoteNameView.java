/*
 * Shows a note name in an inflated layout, passing names that contain a sharp or flat sign through
 * NoteUtils.moveToEnd before display.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

public class NoteNameView extends RelativeLayout {

    private TextView noteText;

    public NoteNameView(Context context) {
        super(context);
        init();
    }

    private void init(){

        inflate(getContext(), R.layout.bq, this);

        noteText = findViewById(R.id.pk);

    }

    public void setNoteName(String name){
        // Sharp is tested first, so a name containing both signs is handled as sharp. A null name
        // throws NullPointerException.
        if(name.contains("♯")){
            noteText.setText(NoteUtils.moveToEnd(name, "♯"));
        }else if(name.contains("♭")){
            noteText.setText(NoteUtils.moveToEnd(name, "♭"));
        }else {
            noteText.setText(name);
        }
    }

    public void hide(){
        // INVISIBLE keeps the text's space in the layout, unlike GONE.
        noteText.setVisibility(View.INVISIBLE);
    }

    public void show(){
        noteText.setVisibility(View.VISIBLE);
    }
}
