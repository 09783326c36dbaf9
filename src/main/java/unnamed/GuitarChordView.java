/*
 * Builds a six-string guitar chord diagram on a 650-unit-tall template scaled to the requested
 * diagram height. prepareViews sets the view size and spacing, the template-to-pixel factor that
 * every other positioning method multiplies by, so those methods give sensible positions only
 * after it has run. prepareLayout picks one of two background images, and createStringMarker and
 * createLabel place the per-string pieces. createFinger builds a finger marker that can span
 * several adjacent strings on one of four fret rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrario.guitartuner.R;

public class GuitarChordView extends ChordView {

    // вычислено на основе шаблона (650 базовая)
    private final static int [] stringXPositions = {29, 91, 153, 213, 274, 333}; // горизонтальное размещение струн
    private final static int [] fingerYPositions = {110, 242, 382, 512}; // вертикальное размещение лада

    public GuitarChordView(Context context, Integer[][] chords, int firstFret, int diagramHeight) {
        super(context, chords,firstFret,diagramHeight);
    }

    @Override
    protected void prepareLayout() {
        // подготовка подложки бим

        ImageView bim = new ImageView(getContext());
        // Background choice depends only on whether firstFret is 1.
        if(firstFret == 1){
            Glide.with(this).load(R.drawable.cp).into(bim);
        }else{
            Glide.with(this).load(R.drawable.cq).into(bim);
        }

        addView(bim);
    }

    @Override
    protected void prepareViews() {

        // Needs LinearLayout.LayoutParams already set by the parent; width to height is about
        // 359:650, height is diagramHeight itself.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        // вычислено на основе шаблона (базовая длина 650 дп)
        lp.width = (int)(diagramHeight * 0.55230767f);
        lp.height = diagramHeight;
        setLayoutParams(lp);

        // Template-to-pixel factor, e.g. diagramHeight 1300 gives 2.0.
        spacing = diagramHeight / 650.0F;
    }

    @Override
    protected FingerView createFinger(int fingerNumber, int length, int y, int x) {

        int base;

        float h = getScreenHeight();
        float w = getScreenWidth();

        // base is the finger marker size in template units. A screen width of 1440 or more gives
        // 34, anything narrower gives 46.
        if(w >= 1440){
            base = 34;
        }else{
            base = 46;
        }

        float ratio = h / w;
        // A screen taller than 16:9 overrides base to 37. Example: 1080 x 2340 first gets 46, then
        // its ratio of 2.17 gives 37. 1440 x 2560 keeps 34, because 2560/1440 equals 16/9 exactly
        // and the test is strict.
        if(ratio > (float)16/9){
            base = 37;
        }

        String fingerImg = "chords_finger_"+ fingerNumber; // формирование имени ресурса
        // getIdentifier returns 0 when no drawable of that name exists, so fingerNumber must match
        // an existing chords_finger_ resource.
        int finger = getResources().getIdentifier(fingerImg, "drawable", getContext().getPackageName());

        // формирование слоя данных о фреттах и струнах
        FingerView fret = new FingerView(getContext(), finger);

        // вычисление размеров и положения ладов (с учетом длины грифа)
        int width = (int) (spacing * base);
        float x1 = getSpacing(x, base);
        float x2 = getSpacing(x + length-1, base);
        // The marker spans from the first to the last covered string plus one marker width.
        // Example: x 0, length 6, base 46, spacing 1 gives x1 6, x2 310 and w1 350, a bar over all
        // six strings. Length 1 gives just width. x + length - 1 must stay below 6, and y below 4.
        int w1 = (int) (x2 - x1) + width;
        int height = (int) (spacing * base);

        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(w1,height);
        fret.setLayoutParams(flp);
        fret.setX(x1);
        fret.setY(fingerYPositions[y] * spacing);
        fret.setBackgroundFinger(true);

        return fret;
    }

    @Override
    protected float getSpacing(int i, int base) {
        // Returns the left edge of a base-wide marker centred on string i. base/2 is integer
        // division, so 37 gives 18. Example: i 0, base 46, spacing 2 gives (29 - 23) * 2 = 12.
        return (stringXPositions[i] - base/2) * spacing;
    }

    @Override
    protected TextView createLabel(int i) {
        TextView tv = new TextView(getContext());
        if(i < stringXPositions.length){
            // Places the label 11 units left of the string line. Indexes past the last string keep
            // the default X of 0.
            tv.setX( (stringXPositions[i] - 11) * spacing);
        }
        tv.setY((0 * spacing));

        return tv;
    }

    @Override
    protected ImageView createStringMarker(int i) {


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (28 * spacing), (int) (572 * spacing));


        ImageView s = new ImageView(getContext());
        s.setLayoutParams(lp);
        // The marker is 28 units wide, so subtracting 14 centres it on the string. Unlike
        // createLabel there is no range check here, so i must be below 6.
        s.setX((stringXPositions[i] - 14) * spacing);

        String siImg= "chord_string_guitar_"+(i+1); // формирование имени ресурса
        int string = getResources().getIdentifier(siImg, "drawable", getContext().getPackageName());
        Glide.with(this).load(string).into(s);

        s.setY((50) * spacing);

        return s;
    }
}
