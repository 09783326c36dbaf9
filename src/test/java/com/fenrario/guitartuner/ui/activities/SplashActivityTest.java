/*
 * Drives SplashActivity under Robolectric and checks where it leads. On a first run it waits for a
 * click on da before opening MainActivity. For a returning user it opens MainActivity once the
 * microphone permission is granted. After a denial it shows one of two texts, and c6 then either
 * asks again or opens the app's settings page. Each test builds the activity through start, which
 * can grant RECORD_AUDIO beforehand. The Hawk flag "is_started" is what separates a first run from
 * a returning user.
 */
package com.fenrario.guitartuner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.fenrario.guitartuner.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.RatingManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The same one-entry array is granted in start and passed to the simulated results, so every
     * callback sees exactly the permission the activity asked for.
     */
    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};

    /**
     * Without the grant, the activity asks for RECORD_AUDIO itself. Idling the main looper after
     * setup runs the work posted during creation, so any activity it starts is already recorded
     * when the test looks.
     */
    private SplashActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstRunWaitsForStartThenOpensMain() {
        SplashActivity splash = start(true);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ib).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.da).getVisibility());
        // Even with the permission granted, a first run has started nothing yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.da).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // Stored before the activity is built, so it is read during setup and the click on da is
        // no longer needed.
        Hawk.put("is_started", true);
        SplashActivity asked = start(false);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(asked).getNextStartedActivity(); // the permission request
        // Once the queued permission request is taken, nothing else was started: this instance is
        // held until the permission arrives.
        assertNull(shadowOf(asked).getNextStartedActivity());
        // A second instance that already has the permission goes straight on.
        SplashActivity splash = start(true);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Granted in the system dialog after the start callback has passed, it goes on too.
        asked.onRequestPermissionsResult(0, MIC, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(),
                shadowOf(asked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedMicrophoneShowsRetryTextAndAsksAgainOrOpensSettings() {
        SplashActivity splash = start(false);
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadow.getLastRequestedPermission().requestedPermissions[0]);
        TextView text = splash.findViewById(R.id.ok);

        // With the rationale flag true, a denial is one the user can still be asked about. The em
        // text shows, and c6 records a new PermissionsRequest, which assertNotSame proves by
        // object identity against the earlier one.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        splash.onRequestPermissionsResult(0, MIC, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.em), text.getText().toString());
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        splash.findViewById(R.id.c6).performClick();
        assertNotSame(first, shadow.getLastRequestedPermission());

        // With the flag false, the denial is treated as final. The en text shows, and c6 opens the
        // settings page for this package instead of asking again.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        splash.onRequestPermissionsResult(0, MIC, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.en), text.getText().toString());
        splash.findViewById(R.id.c6).performClick();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets the app through a "package:" URI built from its own package
        // name.
        assertEquals("package:" + splash.getPackageName(), settings.getData().toString());
    }

    @Test
    public void policyLinkOpensPolicy() {
        SplashActivity splash = start(true);
        // The click starts an ACTION_VIEW intent whose data is exactly the address
        // RatingManager.getPolicyUrl returns for this context.
        splash.findViewById(R.id.cy).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(RatingManager.getPolicyUrl(splash), view.getDataString());
    }
}
