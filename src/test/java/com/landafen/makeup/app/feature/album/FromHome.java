package com.landafen.makeup.app.feature.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landafen.makeup.app.Clicks;
import com.landafen.makeup.app.feature.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.PermissionConstants;
import unnamed.PurchasePrefs;

/** Opens home with its permissions granted; taps one of its entries and opens the screen it starts. */
public final class FromHome {

    public static MainActivity home() {
        // The prefs holder keeps the first application's preferences, which each test replaces.
        PurchasePrefs.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    public static <T extends Activity> T tap(int entry, Class<T> screen) {
        MainActivity home = home();
        Clicks.click(home.findViewById(entry));
        return next(home, screen);
    }

    /** Opens the screen that {@code from} started last, which must be a {@code screen}. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
