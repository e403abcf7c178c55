/*
 * Entry screen that gates the app on four runtime permissions: read and write external storage,
 * camera and audio recording. If all four are granted at creation, on resume or when the button is
 * clicked, it starts MainActivity and finishes itself. Otherwise it shows the welcome layout and
 * lets the click request them. The dispatcher reports each refusal back, and the isOnDontAsk flag
 * it sets decides whether the next click asks again or opens a dialog pointing to the system
 * settings.
 */
package com.renvozo.makeup.app.feature;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.PermissionCompat;
import unnamed.SettingsClickListener;
import unnamed.s0;

public class PermissionActivity extends BaseActivity {
    /**
     * Set when the dispatcher reports a refusal on its never-ask branch; from then on a click
     * shows the settings dialog instead of requesting again.
     */
    private boolean isOnDontAsk;

    private boolean hasCameraPermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasReadPermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasRecordPermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestAppPermissions() {
        // After a never-ask refusal, requesting again is skipped and the user is directed to the
        // settings dialog.
        if (isOnDontAsk) {
            showDialogPermissionSettings();
        } else {
            PermissionActivityPermissionsDispatcher.permissionStorageRequestWithPermissionCheck(this);
        }
    }

    private void showDialogPermissionSettings() {
        View view = View.inflate(this, R.layout.dialog_settings_permission, null);
        s0.a alertBuilder = new s0.a(this);
        alertBuilder.b(view);
        alertBuilder.a.k = false;
        s0 dialog = alertBuilder.a();
        dialog.show();
        // Touching outside cannot close the dialog, so it is left only through its settings or
        // cancel button.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this, dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All four permissions must be granted to skip the welcome screen; missing any one keeps
        // the user here.
        if (hasReadPermissions() && hasWritePermissions() && hasCameraPermissions() && hasRecordPermissions()) {
            startActivity(new Intent(this, MainActivity.class));
            PermissionActivity.this.finish();
        } else {
            // The welcome layout and its click binding are only set up when a permission is
            // missing.
            setContentView(R.layout.activity_welcome);
            ButterKnife.bind(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking again on resume lets the app move on once permissions were granted elsewhere,
        // for example in the system settings.
        if(hasReadPermissions() && hasWritePermissions() && hasCameraPermissions() && hasRecordPermissions()) {
            startActivity(new Intent(this, MainActivity.class));
            PermissionActivity.this.finish();
        }
    }

    public void permissionStorageRequest() {

    }

    public void onDeniedPermission() {
        // Set back to false so the next click asks the system again rather than showing the
        // settings dialog.
        isOnDontAsk = false;
    }

    public void onNeverAskPermission() {
        isOnDontAsk = true;
    }

    @OnClick
    public void onViewClicked() {
        // Same four-permission check as in onCreate; when every one is already granted, the click
        // goes straight to MainActivity.
        if (hasReadPermissions() && hasWritePermissions() && hasCameraPermissions() && hasRecordPermissions()) {
            startActivity(new Intent(this, MainActivity.class));
            PermissionActivity.this.finish();
        } else {
            requestAppPermissions();
        }
    }
}
