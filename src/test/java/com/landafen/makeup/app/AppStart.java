/*
 * Walks the launch path by driving activities directly. Each next screen comes from the previous
 * screen's started intent and is built and idled through controller(). reached() lays out and
 * draws each screen into a 720×1280 PNG named after its class. Waits run on the main looper's fake
 * clock, except for one real sleep.
 */
package com.landafen.makeup.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.landafen.beautymakeup.selfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.PermissionConstants;

/**
 * The app's start under Robolectric, its host here (not a test: surefire's name patterns skip it).
 * Robolectric creates the manifest's Application; the manifest's launcher activity runs its timed
 * steps, Start leads to the permission screen, the user grants the four permissions, and home
 * opens. Each screen reached is printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Prints which Application class Robolectric created from the manifest.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity matching MAIN/LAUNCHER in this package is taken as the start screen.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity splash = open(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        // Advances the fake clock 6000 ms so the launcher screen's timed steps run before its
        // Start view is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        reached(splash);
        splash.findViewById(R.id.v_view_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The permission screen is the activity the launcher screen started; its controller is
        // kept for the pause and resume below.
        ActivityController<? extends Activity> permissionScreen = controller(shadowOf(splash).getNextStartedActivity());
        Activity permission = permissionScreen.get();
        reached(permission);
        permission.findViewById(R.id.btn_allow_permission).performClick();
        // The user grants the four permissions in the system dialog, which pauses the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        // Uses request code 1; a new int[4] is all 0, which is PackageManager.PERMISSION_GRANTED
        // for each of the four permissions.
        permission.onRequestPermissionsResult(1, PermissionConstants.REQUIRED_PERMISSIONS, new int[4]);
        // The pause and resume stand for the system dialog opening and closing over the screen.
        permissionScreen.pause().resume();

        Activity home = open(shadowOf(permission).getNextStartedActivity());
        // 500 ms of fake clock lets the home screen's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The rows' images are decoded on Glide's own threads, then set on the main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        reached(home);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return controller(intent).get();
    }

    private static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
        // The started intent's component class is loaded by name so the right activity type is
        // built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs what the new screen posted during setup before the screen is used.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void reached(Activity activity) throws Exception {
        System.out.println("reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // 720×1280 px is the qualifier's 360×640 dp at xhdpi's factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder exists, and a second run overwrites each screen's
        // PNG.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
