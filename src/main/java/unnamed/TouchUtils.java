/*
 * Static touch helpers: tap detection, mapping a touch x to a rounded value on an item, and
 * clamping values to a range and step.
 */
package unnamed;

import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class TouchUtils {
    private static final float TAP_TIMEOUT = 200; //value in ms
    private static final float TAP_SLOP = 5; //value in pixels
    private static DecimalFormat formatter;

    static boolean isTap(float x, float y, MotionEvent event) {
        // A press held longer than 200 ms, or one that drifts over 5 px on either axis from (x,
        // y), is not a tap.
        if ((event.getEventTime() - event.getDownTime()) > TAP_TIMEOUT) {
            return false;
        }
        float diffX = Math.abs(x - event.getX());
        float diffY = Math.abs(y - event.getY());
        return diffX <= TAP_SLOP && diffY <= TAP_SLOP;
    }


    static float progressFromTouch(ClippedImageView seekbar, float interval, float x) {
        DecimalFormat format = TouchUtils.getFormatter();
        float positionX = x - seekbar.getLeft();
        float progress = positionX / seekbar.getWidth();
        float percentage = Float.parseFloat(format.format(progress));
        float roundedPercentage = (Math.round(percentage / interval)) * interval;
        // E.g. tag 3, touch at 40% width, interval 0.5: 0.4 rounds to 0.5, giving 3 - 0.5 = 2.5.
        return Float.parseFloat(format.format(((int) seekbar.getTag()) - (1 - roundedPercentage)));
    }

    static DecimalFormat getFormatter() {
        if (formatter == null) {
            // The '.' separator keeps the formatted text readable by Float.parseFloat whatever the
            // device locale.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
            otherSymbols.setDecimalSeparator('.');
            formatter = new DecimalFormat("#.##", otherSymbols);
        }
        return formatter;
    }

    static float clampValue(float input, int max, float interval) {
        if (input < 0) {
            input = 0;
        }
        if (input > max) {
            input = max;
        }
        if (input % interval != 0) {
            // E.g. 3.3 with step 0.5: 6.6 rounds to 7, giving 3.5.
            input = Math.round(input / interval) * interval;
        }
        return input;
    }
}
