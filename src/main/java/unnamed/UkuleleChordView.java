/*
 * Builds a four-string ukulele chord diagram on a 650-unit-tall template scaled to the requested
 * height. prepareViews sets the size and spacing, the template-to-pixel factor that every
 * positioning method uses, so those methods need it to have run first. prepareLayout chooses one
 * of two backgrounds, and createStringMarker and createLabel place the per-string pieces.
 * createFinger builds a marker that can span adjacent strings on one of four fret rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrario.guitartuner.R;

public class UkuleleChordView extends ChordView{


    // вычислено на основе шаблона (650 базовая)
    private final static int [] stringXPositions = {29, 109, 191, 271}; // горизонтальное размещение струн
    private final static int [] fingerYPositions = {102, 245, 385, 520}; // вертикальное размещение лада

    public UkuleleChordView(Context context, Integer[][] chords, int firstFret, int diagramHeight) {
        super(context, chords,firstFret,diagramHeight);
    }

    @Override
    protected void prepareLayout() {
        // подготовка подложки бим

        ImageView bim = new ImageView(getContext());
        // Background choice depends only on whether firstFret is 1.
        if(firstFret == 1){
            Glide.with(this).load(R.drawable.d6).into(bim);
        }else{
            Glide.with(this).load(R.drawable.d7).into(bim);
        }

        addView(bim);
    }

    @Override
    protected void prepareViews() {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        // соотношение 300 x 650
        lp.width = (int)(diagramHeight * 0.46153846f);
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

        // Unlike the guitar diagram, screen width has no effect here. base is 46 by default and 37
        // when the screen is taller than 16:9, so 1080 x 2340, with a ratio of 2.17, gets 37.
        base = 46;

        float ratio = h / w;
        if(ratio > (float)16/9){
            base = 37;
        }

        String fingerImg = "chords_finger_"+ fingerNumber; // формирование имени ресурса
        // getIdentifier returns 0 when no drawable of that name exists, so fingerNumber must match
        // an existing resource.
        int finger = getResources().getIdentifier(fingerImg, "drawable", getContext().getPackageName());

        // формирование слоя данных о фреттах и струнах
        FingerView fret = new FingerView(getContext(), finger);

        // вычисление размеров и положения ладов (с учетом длины грифа)
        int width = (int) (spacing * base);
        float x1 = getSpacing(x, base);
        float x2 = getSpacing(x + length-1, base);
        // Example: x 0, length 4, base 46, spacing 1 gives x1 6, x2 248 and w1 242 + 46 = 288,
        // covering all four strings. x + length - 1 must stay below 4, and y below 4.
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
        // Returns the left edge of a base-wide marker centred on string i. Example: i 3, base 37,
        // spacing 1.5 gives (271 - 18) * 1.5 = 379.5.
        return (stringXPositions[i] - base/2) * spacing;
    }

    @Override
    protected TextView createLabel(int i) {
        TextView tv = new TextView(getContext());
        if(i < stringXPositions.length){
            // Indexes past the last string keep the default X of 0.
            tv.setX( (stringXPositions[i] - 11) * spacing);
        }
        tv.setY((0 * spacing));

        return tv;
    }

    @Override
    protected ImageView createStringMarker(int i) {


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (26 * spacing), (int) (572 * spacing));


        ImageView s = new ImageView(getContext());
        s.setLayoutParams(lp);
        // Half of the 26-unit width is 13, which centres the marker on the string. Out-of-range
        // indexes keep an X of 0 but still try to load chord_string_uku_ for i + 1.
        if(i < stringXPositions.length){
            s.setX((stringXPositions[i] - 13) * spacing);
        }

        String fName = "chord_string_uku_"+(i+1); // формирование имени ресурса
        int finger = getResources().getIdentifier(fName, "drawable", getContext().getPackageName());
        Glide.with(this).load(finger).into(s);

        s.setY((50) * spacing);

        return s;
    }

}
