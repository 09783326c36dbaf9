/*
 * Lays out a horizontal strip of fret-number labels beside a chord diagram that a subclass
 * supplies, and keeps the strip's rotation in step with a stored preference. Each row of chords
 * starts with a fret number. addFretLabels turns those numbers into a vertical column of labels,
 * and withoutFretColumn hands the rest of the grid to the diagram. The constructor calls initViews
 * before any subclass instance fields are initialised, so subclasses must not rely on their own
 * fields there. While attached, the view is registered with EventBus and re-runs the rotation
 * animation whenever a RotateEvent arrives on the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ChordsView extends LinearLayout{

    protected List<TextView> fretLabels;
    protected Integer[][] chords;

    public ChordsView(Context context, Integer[][]  chords) {
        super(context);
        this.chords = chords;
        setup();
    }

    private void setup() {
        fretLabels = new ArrayList<>();

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        initViews();
    }

    protected void animateRotation(long duration){

        // A missing preference reads as false, which is the upright position.
        boolean rotate = Hawk.get("chords_rotate", false);


        if(rotate){
            ViewAnimator.animate(this).rotation(getRotation(), -90).duration(duration).start();

        }else{
            ViewAnimator.animate(this).rotation(getRotation(), 0).duration(duration).start();
        }

        // Labels turn the opposite way (+90 against the container's -90), so the two rotations
        // cancel and the numbers stay upright.
        animateFretLabels(rotate, duration);

    }

    protected abstract void initViews();
    protected abstract TextView createTextView(int i, float scale);

    protected void addFretLabels(int scale) {

        if(getContext() == null) return;

        // масштаб относительно шаблона (650 базовая)
        float spacing = scale / 650.0F;

        LinearLayout numbersLayout = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ViewUtils.dpToPx(6), ViewUtils.dpToPx(12), 0);
        numbersLayout.setOrientation(LinearLayout.VERTICAL);
        // The weight sum equals the number of rows. Labels get 1-based indexes, and the shown
        // subclasses look those up in four-entry height tables, so more than four rows would go
        // out of range.
        numbersLayout.setWeightSum(chords.length);
        numbersLayout.setLayoutParams(lp);
        numbersLayout.setGravity(Gravity.CENTER);


        for (int i = 0; i < chords.length; i++) {

            TextView num = createTextView(i+1, spacing);
            // Column 0 of each row is the fret label; withoutFretColumn strips it before the diagram
            // sees the grid.
            num.setText(String.valueOf(chords[i][0]));
            fretLabels.add(num);

            numbersLayout.addView(num);

        }

        addView(numbersLayout);
    }

    protected Integer[][] withoutFretColumn(){

        // Width comes from row 0, so every row needs at least that many entries, and an empty
        // chords array fails at chords[0]. Example: the row {3, 0, 2, 2} becomes {0, 2, 2}.
        Integer[][] newArr = new Integer[chords.length][chords[0].length-1];

        for(int i=0; i<newArr.length;i++){

            for(int j=0; j<newArr[0].length; j++){
                newArr[i][j] = chords[i][j+1];
            }
        }
        return newArr;
    }

    private void animateFretLabels(boolean rotate, long duration){
        for(int i=0;i<fretLabels.size();i++){
            if(rotate){
                ViewAnimator.animate(fretLabels.get(i)).rotation(fretLabels.get(i).getRotation(), 90).duration(duration).start();
            }else{
                ViewAnimator.animate(fretLabels.get(i)).rotation(fretLabels.get(i).getRotation(), 0).duration(duration).start();
            }
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onReceiverEventBus(RotateEvent rotateEvent){
        // Animates to the stored orientation over 250 ms.
        animateRotation(250);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so EventBus holds this view only
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
