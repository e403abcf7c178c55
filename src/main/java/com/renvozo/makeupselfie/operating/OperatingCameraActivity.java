/*
 * Runs a camera screen driven by an H5Param. The static starters build the intent and choose how
 * to start it, and onCreate hands the param to a camera fragment kept under a fixed tag. Key
 * events reach that fragment first. Relaunches that reach an existing instance come through
 * onNewIntent. An OK result from a screen started from here is passed on to this screen's caller
 * before it closes.
 */
package com.renvozo.makeupselfie.operating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.makeupcamera.BaseCameraActivity;
import com.renvozo.makeupcamera.CameraFragment;
import com.renvozo.makeupcore.bean.H5Param;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AnalyticsLogger;
import unnamed.ff;
import unnamed.ge;

public class OperatingCameraActivity extends BaseCameraActivity {
    private static final String TAG = AnalyticsLogger.tagOf(OperatingCameraActivity.class, AnalyticsLogger.prefix("Debug_"));

    private CameraFragment cameraFragment;

    public static Intent createIntent(Activity activity, H5Param h5Param) {
        Intent intent = new Intent(activity, OperatingCameraActivity.class);
        // SINGLE_TOP plus CLEAR_TOP brings an existing instance to the front and routes the intent
        // to onNewIntent instead of creating a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(H5Param.class.getSimpleName(), h5Param);
        return intent;
    }

    public static void start(Activity activity, H5Param h5Param, int requestCode) {
        startWithFlags(activity, h5Param, false, requestCode);
    }

    public static void startWithFlags(Activity activity, H5Param h5Param, boolean isForwardResult, int requestCode) {
        Intent intent = createIntent(activity, h5Param);
        // FORWARD_RESULT is paired only with startActivity, since Android refuses it with
        // startActivityForResult. A negative requestCode such as -1 also ends in a plain start
        // with no result expected.
        if (isForwardResult) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        } else if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);

        H5Param param = (H5Param) getIntent().getSerializableExtra(H5Param.class.getSimpleName());
        String cameraFragmentTag = CameraFragment.class.getName();
        // Reuse the fragment restored by the fragment manager, if any
        cameraFragment = (CameraFragment) getSupportFragmentManager().I(cameraFragmentTag);
        // Built only when nothing was restored, so recreating the activity does not stack a second
        // fragment in root_view.
        if (cameraFragment == null) {
            cameraFragment = OperatingCameraFragmentFactory.newInstance(param);
            ff fragmentManager = getSupportFragmentManager();
            ge transaction = new ge(fragmentManager);
            // Uses the same tag as the lookup above, so a later onCreate finds this fragment.
            transaction.i(R.id.root_view, cameraFragment, cameraFragmentTag);
            transaction.f();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (cameraFragment != null && cameraFragment.onKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Debug.log(TAG, "onNewIntent:" + intent);
        // setIntent makes later getIntent calls see the new extras rather than those of the first
        // launch.
        setIntent(intent);
        if (cameraFragment != null) {
            CameraExtra extra = getIntent().getParcelableExtra(CameraExtra.class.getSimpleName());
            cameraFragment.updateCameraExtra(extra);
        }
    }
}
