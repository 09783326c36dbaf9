package unnamed;

import android.view.View;

/**
 * A view holder that hands out its root view, so an adapter can attach the click listener.
 */
public interface ItemViewProvider {
    View getItemView();
}
