/*
 * Static helpers for screen sizing, runtime permission checks, asset playback, install checks,
 * color packing, keyboard display and applying the app locale from a language display name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.fenrario.guitartuner.R;

public class ViewUtils {

    /**
     * Uses the system display density and truncates: 3 dp at density 2.625 gives 7.875, returned
     * as 7.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    public static float dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (dp * displayMetrics.density);
    }

    /**
     * Width under 1440 px gives 0.9; wider screens use 0.7 when taller than 16:9 and 0.9
     * otherwise. Example: 1440 x 3040 has a ratio of about 2.11, so size 100 becomes 70.
     */
    public static int scaleForScreen(Context context, int size) {
        float factor;
        if (getScreenSize(context, ScreenAxis.WIDTH) < 1440) factor = .9f;
        else if (getScreenSize(context, ScreenAxis.HEIGHT) /
                (float) getScreenSize(context, ScreenAxis.WIDTH) > 1.7777777777f) factor = .70f;
        else factor = .9f;
        return (int) (size * factor);
    }

    /**
     * The context must be an Activity, since the cast is needed to reach its window manager.
     */
    private static int getScreenSize(Context context, ScreenAxis axis) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (axis == ScreenAxis.WIDTH) return metrics.widthPixels;
        return metrics.heightPixels;
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned without checking.
     */
    public static boolean hasPermission(Context ctx, String permission) {
        return !needsPermissionCheck() ||
                ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean needsPermissionCheck() {
        // Marshmallow
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Resetting first returns the player to its idle state so a new data source can be set;
     * prepare runs synchronously. Returns the duration in milliseconds, or 0 if any step throws.
     */
    public static int playAsset(MediaPlayer player, Context context, String path) {
        try {
            player.reset();
            try (AssetFileDescriptor descriptor = context.getAssets().openFd(path)) {
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            }
            player.prepare();
            player.start();
            return player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packagename, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            //Nothing to do
        }
        return installed;
    }

    public static boolean isInstalledFromPlayStore(Context context) {
        // The installer name can be null for sideloaded apps; TextUtils.equals then yields false
        // rather than throwing.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return TextUtils.equals(installerPackageName, "com.android.vending");
    }

    // Opaque color from 8-bit red, green and blue components
    public static int rgb(int red, int green, int blue) {
        // Each component is masked to its low 8 bits in its shifted place and combined with full
        // alpha: rgb(255, 128, 0) is 0xFFFF8000, and 300 for red keeps only 44.
        return (red << 16) & 0xff0000
                | 0xff000000
                | (green << 8) & 0xff00
                | blue & 0xff;
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getTuneHoldMillis(Context context) {
        // Returns 0 without a context; otherwise the hold time comes from an integer resource.
        if (context == null) return 0;
        return context.getResources().getInteger(R.integer.n);
    }

    public static void setLocale(Context context, String name) {
        // Names match LanguagePickerDialog's list; any unrecognised name applies English.
        switch (name) {
            case "English":
                LocaleHelper.apply(context, "en");
                break;
            case "हिंदी":
                LocaleHelper.apply(context, "hi");
                break;
            case "Bahasa":
                LocaleHelper.apply(context, "in");
                break;
            case "русский":
                LocaleHelper.apply(context, "ru");
                break;
            case "Española":
                LocaleHelper.apply(context, "es");
                break;
            case "Tiếng Việt":
                LocaleHelper.apply(context, "vi");
                break;
            case "Portuguese":
                LocaleHelper.apply(context, "pt");
                break;
            default:
                LocaleHelper.apply(context, "en");
                break;
        }

    }
}
