/*
 * An ImageView whose background is either the drawable given at construction or a fixed
 * chords_finger_0 drawable, as chosen by setBackgroundFinger.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fenrario.guitartuner.R;

public class FingerView extends ImageView {

    private int fingerRes;

    public FingerView(Context context, int fingerRes) {
        super(context);
        this.fingerRes = fingerRes;
    }

    public void setBackgroundFinger(boolean isFret){
        if(isFret){
           setBackgroundResource(fingerRes);
        }else{

            setBackgroundResource(R.drawable.chords_finger_0); // заглушка
        }
    }
}
