/*
 * Hosts the camera screen: it reads a CameraExtra from the launching intent, attaches one
 * NormalCameraFragment under a fixed tag, and hands key events, back presses and new intents to
 * that fragment. createIntent and launch are the entry points for other activities, and launch
 * picks between a plain start, a result-forwarding start and a start-for-result. When a child
 * activity started with request code 8 returns OK with data, that result is passed to this
 * activity's caller and the screen closes.
 */
package com.renvozo.makeup.camera.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.makeupcamera.BaseCameraActivity;
import com.renvozo.makeupcamera.CameraFragment;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AnalyticsLogger;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;

public class NormalCameraActivity extends BaseCameraActivity {

    private static final String TAG = AnalyticsLogger.appendClassName(NormalCameraActivity.class, AnalyticsLogger.newBuilder("Debug_"));

    private CameraFragment cameraFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        // A missing extra falls back to a default CameraExtra, so the fragment always receives a
        // non-null one at creation.
        CameraExtra cameraExtra = getIntent().getParcelableExtra(CameraExtra.class.getSimpleName());
        if (cameraExtra == null) {
            cameraExtra = new CameraExtra();
        }
        String cameraFragmentTag = CameraFragment.class.getSimpleName();
        // Looking up by tag first reuses a fragment the system restored after recreation instead
        // of adding a second one.
        cameraFragment = (CameraFragment) getSupportFragmentManager().findFragmentByTag(cameraFragmentTag);
        if (cameraFragment == null) {
            cameraFragment = NormalCameraFragment.newInstance(cameraExtra);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = new FragmentTransaction(fm);
            ft.replace(R.id.root_view, cameraFragment, cameraFragmentTag);
            ft.commit();
        }
    }

    public static Intent createIntent(Activity activity, CameraExtra cameraExtra) {
        Intent intent = new Intent(activity, NormalCameraActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task is reused and receives
        // the new extra through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(CameraExtra.class.getSimpleName(), cameraExtra);
        return intent;
    }

    public static void launch(Activity caller, CameraExtra cameraExtra, boolean forwardResult, int requestCode) {
        Intent intent = createIntent(caller, cameraExtra);
        // forwardResult takes precedence over requestCode: launch(c, e, true, 3) adds the forward
        // flag and uses a plain start, launch(c, e, false, 3) starts for result with code 3, and
        // launch(c, e, false, -1) falls through to a plain start.
        if (forwardResult) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        } else if (requestCode >= 0) {
            caller.startActivityForResult(intent, requestCode);
            return;
        }
        caller.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // The fragment gets the first chance to consume the key; unhandled events, or any event
        // before the fragment exists, go to the default dispatch.
        return (cameraFragment != null && cameraFragment.handleKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves this screen open.
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Relies on onCreate having set cameraFragment, by lookup or by creation.
        if (cameraFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Debug.log(TAG, "onNewIntent:" + intent);
        // setIntent replaces the stored intent so the next getIntent reads the new extra, which is
        // null if the new intent carries none.
        setIntent(intent);
        if (cameraFragment != null) {
            CameraExtra extra = getIntent().getParcelableExtra(CameraExtra.class.getSimpleName());
            cameraFragment.updateCameraExtra(extra);
        }
    }
}
