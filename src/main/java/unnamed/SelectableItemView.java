/*
 * A selectable list item with an icon, an uppercase label and a selection mark. It reports taps
 * only once the ripple animation completes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.fenrario.guitartuner.R;

public class SelectableItemView extends RelativeLayout {

    private String label;
    private int iconRes;
    private ItemSelectListener clickListener;
    private View selectMark;

    public SelectableItemView(Context context, String label, int iconRes) {
        super(context);
        this.label = label;
        this.iconRes = iconRes;

        init();
    }

    private void init(){

        inflate(getContext(), R.layout.bh, this);

        selectMark = findViewById(R.id.q9);

        RippleView rippleView = findViewById(R.id.cc);
        ImageView icon = findViewById(R.id.gp);
        TextView labelText = findViewById(R.id.p3);

        // When the second word is longer than seven characters, the label breaks onto a new line
        // after the first word, and any words after the second are dropped. Example: "Drop
        // Standard" becomes "Drop", a line break, then "Standard", while "Open D Modal" stays as
        // is.
        if(label.contains(" ")){
            String[] arr = label.split(" ");
            if(arr[1].length() > 7){
                label = arr[0] + "\n" + arr[1];
            }
        }
        // getName returns this processed form, including its case and any line break, not the text
        // passed to the constructor.
        label = label.toUpperCase();
        labelText.setText(label);

        Glide.with(this).load(iconRes).into(icon);

        rippleView.setOnRippleCompleteListener(this::onRippleComplete);

    }

    private void onRippleComplete(RippleView rippleView) {
        // With no listener set, completed ripples are ignored.
        if(clickListener != null)
            clickListener.onClickItem();
    }


    public void setOnClickItemSelect(ItemSelectListener clickItem){
        this.clickListener = clickItem;
    }

    /**
     * GONE takes the mark out of the layout while the item is not selected.
     */
    public void setSelect(boolean isSelect) {
        if(isSelect)
            selectMark.setVisibility(View.VISIBLE);
        else
            selectMark.setVisibility(View.GONE);
    }

    public String getName() {

        return label;
    }


    public interface ItemSelectListener{

        void onClickItem();
    }
}
