package unnamed;

import android.view.View;

/**
 * Click listener of the _ViewBinding classes: a click runs handleClick.
 */
public abstract class ClickListener implements View.OnClickListener {

    public abstract void handleClick(View v);

    @Override
    public void onClick(View v) {
        handleClick(v);
    }
}
