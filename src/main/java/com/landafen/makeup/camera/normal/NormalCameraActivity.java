/*
 * Hosts one camera fragment and passes it the incoming CameraExtra, both at creation and when a
 * new intent reaches the running instance. Key events and back presses go to that fragment first.
 * A result with request code 8 is passed on to this activity's caller, and the activity then
 * closes.
 */
package com.landafen.makeup.camera.normal;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.landafen.makeupcore.modular.extra.CameraExtra;

import unnamed.BaseEventActivity;
import unnamed.BaseCameraFragment;
import unnamed.MakeupCameraFragment;
import unnamed.XLog;

public class NormalCameraActivity extends BaseEventActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Set in onCreate, either to the fragment the manager restored after recreation or to a new
     * MakeupCameraFragment.
     */
    public BaseCameraFragment cameraFragment;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The fragment sees the event first; default dispatch runs only when there is no fragment
        // or the fragment returns false.
        return (this.cameraFragment != null && this.cameraFragment.handleKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 with result code -1 and a non-null intent is forwarded; any other
        // result stays here.
        if (requestCode == 8 && resultCode == -1 && data != null) {
            setResult(-1, data);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // When the fragment's shouldShowPermissionTip returns true, the back press goes no further
        // and the activity stays open.
        if (!this.cameraFragment.shouldShowPermissionTip()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landafen.beautymakeup.selfiecamera.R.layout.camera_activity);
        CameraExtra cameraExtra = (CameraExtra) getIntent().getParcelableExtra("CameraExtra");
        // A launch without the extra falls back to default camera settings.
        if (cameraExtra == null) {
            cameraExtra = new CameraExtra();
        }
        String name = BaseCameraFragment.class.getSimpleName();
        // The tag is the base class name, so a fragment restored after recreation is found again
        // and no second one is added.
        this.cameraFragment = (BaseCameraFragment) getSupportFragmentManager().findFragmentByTag(name);
        if (this.cameraFragment == null) {
            MakeupCameraFragment makeupCameraFragment = new MakeupCameraFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CameraExtra", cameraExtra);
            makeupCameraFragment.setArguments(bundle);
            this.cameraFragment = makeupCameraFragment;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.root_view, this.cameraFragment, name);
            transaction.commit();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XLog.info("Debug_NormalCameraActivity", "onNewIntent:" + intent);
        // The intent is replaced before it is read, so getIntent returns the new intent's extra.
        setIntent(intent);
        if (this.cameraFragment != null) {
            CameraExtra cameraExtra = (CameraExtra) getIntent().getParcelableExtra("CameraExtra");
            this.cameraFragment.setCameraExtra(cameraExtra);
        }
    }
}
