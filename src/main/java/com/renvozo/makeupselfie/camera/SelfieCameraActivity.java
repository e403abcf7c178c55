/*
 * Hosts the selfie camera screen and hands most of its events to a single CameraFragment. onCreate
 * reads a CameraExtra from the launching intent, falling back to a default one, and creates a
 * SelfieCameraFragment only when none is found under the fragment's tag. Launch intents carry
 * CLEAR_TOP and SINGLE_TOP, so a relaunch can reach the running instance through onNewIntent.
 * onNewIntent swaps in the new intent and pushes its extra to the fragment. Key, back and
 * camera-start events go to the fragment first, and a successful result for request code 8 is
 * passed back to this activity's caller.
 */
package com.renvozo.makeupselfie.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvozo.library.analytics.annotation.TeemoPage;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.makeupcamera.BaseCameraActivity;
import com.renvozo.makeupcamera.CameraFragment;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AnalyticsLogger;
import unnamed.ff;
import unnamed.ge;

/**
 * 自拍相机主页Activity
 *
 */

@TeemoPage("selfie_view")
public class SelfieCameraActivity extends BaseCameraActivity {

    /**
     * Tag for the debug log written in onNewIntent.
     */
    private static final String logTag = AnalyticsLogger.createTag(
            SelfieCameraActivity.class, AnalyticsLogger.tagPrefix("Debug_"));

    /**
     * Set in onCreate and read by every event handler afterwards.
     */
    private CameraFragment cameraFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);

        // Fetch camera extra from intent extras
        Intent intent = getIntent();
        // Read with the CameraExtra simple class name as the key, the same key createIntent
        // writes.
        CameraExtra initData = intent.getParcelableExtra(CameraExtra.class.getSimpleName());
        // A missing extra becomes a default CameraExtra, so the new fragment never receives null
        // here.
        if (initData == null) {
            initData = new CameraExtra();
        }

        // Get the camera fragment
        String fragTag = CameraFragment.class.getSimpleName();
        cameraFragment = ((CameraFragment) getSupportFragmentManager().I(fragTag));
        // A fragment found under fragTag is reused, and only when none is found is a new
        // SelfieCameraFragment built from initData.
        if (cameraFragment == null) {
            // Not found, create one
            cameraFragment = SelfieCameraFragment.newInstance(initData);
            ff fragmentManager = getSupportFragmentManager();
            ge fragmentTransaction = new ge(fragmentManager);
            fragmentTransaction.i(R.id.root_view, cameraFragment, fragTag);
            fragmentTransaction.f();
        }
    }

    /**
     * 启动自拍相机
     *
     * @param context     context
     * @param cameraExtra cameraExtra
     */
    public static void start(Activity context, CameraExtra cameraExtra) {
        // Passing -1 makes startForResult take the plain startActivity branch.
        startForResult(context, cameraExtra, -1);
    }

    /**
     * 启动自拍相机
     *
     * @param context     context
     * @param cameraExtra cameraExtra
     */
    public static void startForResult(Activity context, CameraExtra cameraExtra, int requestCode) {
        Intent intent = createIntent(context, cameraExtra);

        // Any negative code means no result is wanted; 0 and above launch for a result.
        if (requestCode >= 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 创建跳转使用的Intent
     *
     * @param context context
     * @param extra   extra
     * @return Intent
     */
    public static Intent createIntent(Activity context, CameraExtra extra) {
        Intent intent = new Intent(context, SelfieCameraActivity.class);
        // CLEAR_TOP clears activities above an existing instance, and SINGLE_TOP then delivers the
        // intent to that instance's onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(CameraExtra.class.getSimpleName(), extra);
        return intent;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The fragment gets the event first; the default dispatch runs only when there is no
        // fragment or it returns false, and true means consumed.
        if (cameraFragment == null || !cameraFragment.handleKeyEvent(event)) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public void onCameraStarted() {
        super.onCameraStarted();
        // The cast relies on the fragment being the SelfieCameraFragment created in onCreate.
        if (cameraFragment != null) {
            ((SelfieCameraFragment) cameraFragment).restartPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only an OK result carrying data is forwarded and closes the camera; a cancel or null
            // data leaves it open.
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the fragment first, and the activity closes only when the fragment
        // does not consume it.
        if (cameraFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Debug.log(logTag, "onNewIntent:" + intent);

        // Replacing the intent makes later getIntent calls, including the next line, see the new
        // extra.
        setIntent(intent);

        if (cameraFragment != null) {
            CameraExtra initData = getIntent().getParcelableExtra(CameraExtra.class.getSimpleName());
            // Unlike onCreate there is no default here, so a new intent without the extra passes
            // null to updateExtra.
            cameraFragment.updateExtra(initData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
