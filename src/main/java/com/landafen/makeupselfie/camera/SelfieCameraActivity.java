/*
 * Hosts the selfie camera screen. On first creation it adds a SelfieCameraFragment configured from
 * the launching intent's CameraExtra, and on recreation it reuses the fragment the manager
 * restored under the same tag. Key events, back presses, first resume and new intents are all
 * routed to that one fragment. A result with request code 8 is passed straight back to the caller.
 */
package com.landafen.makeupselfie.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.media.tools.java.R;

import unnamed.BaseCameraFragment;
import unnamed.BaseEventActivity;
import unnamed.SelfieCameraFragment;
import unnamed.XLog;

public class SelfieCameraActivity extends BaseEventActivity {
    /**
     * The single camera fragment that every callback below delegates to, whether it was found by
     * tag or newly created in onCreate.
     */
    public BaseCameraFragment fragment;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        Intent originIntent = getIntent();
        CameraExtra cameraExtra = originIntent.getParcelableExtra("CameraExtra");
        // A missing extra falls back to a default CameraExtra, so the fragment always receives a
        // non-null argument on first launch.
        if (cameraExtra == null) {
            cameraExtra = new CameraExtra();
        }
        String tag = BaseCameraFragment.class.getSimpleName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the tagged fragment. Reusing
        // it here avoids stacking a second camera fragment in root_view.
        fragment = (BaseCameraFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            SelfieCameraFragment cameraFragment = new SelfieCameraFragment();
            Bundle argument = new Bundle();
            argument.putParcelable("CameraExtra", cameraExtra);
            cameraFragment.setArguments(argument);
            fragment = cameraFragment;
            fragmentManager.beginTransaction()
                    .replace(com.landafen.beautymakeup.selfiecamera.R.id.root_view, fragment, tag)
                    .commit();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The fragment sees each key event first, and only events it does not consume go to normal
        // dispatch.
        if (fragment != null && fragment.handleKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onFirstResume() {
        if (fragment != null) {
            // Hides the fragment's overlay if it is still visible when the screen first resumes.
            SelfieCameraFragment f = (SelfieCameraFragment) fragment;
            if (f.overlay.overlay.getVisibility() == View.VISIBLE) {
                f.overlay.overlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 with RESULT_OK and a non-null intent is forwarded to this activity's
        // caller, and the screen then closes. Any other result is ignored.
        if (8 == requestCode && RESULT_OK == resultCode && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed while the fragment reports that a permission tip should be shown.
        if (!fragment.shouldShowPermissionTip()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XLog.info("Debug_SelfieCameraActivity", "onNewIntent:" + intent);
        // Storing the new intent makes later getIntent calls return it. Unlike onCreate, no
        // default is substituted here, so a missing extra reaches the fragment as null.
        setIntent(intent);
        if (fragment != null) {
            Intent originIntent = getIntent();
            CameraExtra cameraExtra = originIntent.getParcelableExtra("CameraExtra");
            fragment.setCameraExtra(cameraExtra);
        }
    }
}
