/*
 * An ImageView with a fixed drawable that shifts vertically by a set step on each moveDown call.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fenrario.guitartuner.R;

public class FallingImageView extends ImageView {

    private float speed;

    public FallingImageView(Context context) {
        super(context);

        initImage();

    }

    private void initImage() {

        setImageDrawable(getResources().getDrawable(R.drawable.jp));
    }

    public void setSpeedMove(float speed){
        this.speed = speed;
    }

    public void moveDown(){
        // Subtracts speed from Y. A positive speed moves the view toward the parent's top, because
        // Android Y grows downward.
        setY(getY()-speed);
    }
}
