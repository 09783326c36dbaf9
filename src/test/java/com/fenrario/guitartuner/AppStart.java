package com.fenrario.guitartuner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrario.guitartuner.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: opens SplashActivity as a user does, answers the microphone
 * request (granted, or denied with -Ddeny=true), taps start, follows on to each next screen and
 * writes a PNG of every screen it reaches to target/screens/. With -Dtone=HZ the microphone hears a
 * sine at that frequency. Run: mvn -B -q test -Dtest=AppStart [-Dtone=110] [-Ddeny=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        String tone = System.getProperty("tone");
        if (tone != null && !tone.isEmpty()) {
            feedMicrophone(Double.parseDouble(tone));
        }
        boolean deny = Boolean.getBoolean("deny");
        if (!deny) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        splash.onRequestPermissionsResult(0, asked,
                new int[]{deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED});
        idle();
        snap(splash, "1-splash");
        if (deny) {
            return;
        }
        splash.findViewById(R.id.da).performClick();
        Activity screen = splash;
        for (int i = 2; i < 6; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            answerDialogs();
            settle();
            snap(screen, i + "-" + type.getSimpleName());
            System.out.println("AppStart: reached " + type.getSimpleName());
        }
        System.out.println("AppStart: screens in " + screens.getAbsolutePath());
    }

    /** A user closes what pops up: the install-source notice with "Later", any offer with back. */
    private void answerDialogs() {
        idle();
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing()) {
            if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            } else {
                dialog.onBackPressed();
            }
            idle();
        }
    }

    /** Lets the microphone thread and the screens' update loops run for a moment. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One running sine, whichever recorder reads it (the stand-in asks for a source per read). */
    private void feedMicrophone(double hz) {
        long[] n = {0};
        ShadowAudioRecord.AudioRecordSource sine = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, n[0]++) {
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * n[0] / 48000));
                }
                return size;
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> sine);
    }

    private void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
