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

/**
 * Base row for a chord: a column of fret numbers, then a chord diagram, rotated as a whole by the
 * "chords_rotate" setting.
 */
public abstract class ChordView2 extends LinearLayout{

    protected List<TextView> views;
    protected Integer[][] chords;

    public ChordView2(Context context, Integer[][]  chords) {
        super(context);
        this.chords = chords;
        setup();
    }

    /**
     * Runs from the base constructor, so initViews is called before any subclass instance field is
     * assigned; subclasses rely only on static fields.
     */
    private void setup() {
        views = new ArrayList<>();

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        initViews();
    }

    /**
     * The container turns to -90 while each label turns to +90, so the numbers stay upright;
     * duration 0 snaps straight to the current setting.
     */
    protected void animateRotation(long duration){

        boolean rotate = (boolean) Hawk.get("chords_rotate", false);


        if(rotate){
            ViewAnimator.animate(this).rotation(getRotation(), -90).duration(duration).start();

        }else{
            ViewAnimator.animate(this).rotation(getRotation(), 0).duration(duration).start();
        }

        animateStrings(rotate, duration);

    }

    protected abstract void initViews();
    protected abstract TextView createTextView(int i, float scale);

    protected void addFretLabels(int scale) {

        if(getContext() == null) return;

        // масштаб относительно шаблона (650 базовая)
        float spac = scale / 650.0F;

        LinearLayout numbersLayout = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ViewUtils.dpToPx(6), ViewUtils.dpToPx(12), 0);
        numbersLayout.setOrientation(LinearLayout.VERTICAL);
        // One weight unit per chord row, so the column is split evenly by row count.
        numbersLayout.setWeightSum(chords.length);
        numbersLayout.setLayoutParams(lp);
        numbersLayout.setGravity(Gravity.CENTER);


        for (int i = 0; i < chords.length; i++) {

            TextView num = createTextView(i+1, spac);
            // Column 0 of each row is the fret label; getArr strips it before the diagram sees the
            // grid.
            num.setText(String.valueOf(chords[i][0]));
            views.add(num);

            numbersLayout.addView(num);

        }

        addView(numbersLayout);
    }

    /**
     * Copies chords without column 0, e.g. {{3,0,1},{4,2,0}} gives {{0,1},{2,0}}. Width comes from
     * row 0, so an empty grid or a shorter row throws.
     */
    protected Integer[][] getArr(){

        Integer[][] newArr = new Integer[chords.length][chords[0].length-1];

        for(int i=0; i<newArr.length;i++){

            for(int j=0; j<newArr[0].length; j++){
                newArr[i][j] = chords[i][j+1];
            }
        }
        return newArr;
    }

    private void animateStrings(boolean rotate, long duration){
        // Only labels made by addFretLabels are turned; the diagram turns with the container.
        for(int i=0;i<views.size();i++){
            if(rotate){
                ViewAnimator.animate(views.get(i)).rotation(views.get(i).getRotation(), 90).duration(duration).start();
            }else{
                ViewAnimator.animate(views.get(i)).rotation(views.get(i).getRotation(), 0).duration(duration).start();
            }
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onReceiverEventBus(RotateEvent rotateEvent){
        animateRotation(250);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so rotate events never reach a detached view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super so no event arrives mid-detach.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
