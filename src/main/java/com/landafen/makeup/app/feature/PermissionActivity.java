/*
 * Keeps the user on this screen until storage, camera and audio permissions are granted, then
 * opens MainActivity and finishes. onResume and the allow button both check the four permissions.
 * The button either asks the system for REQUIRED_PERMISSIONS under request code 1, or, once
 * prompts are blocked, shows a settings dialog. onRequestPermissionsResult chooses which path the
 * next click takes by setting permanentlyDenied.
 */
package com.landafen.makeup.app.feature;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.beautymakeup.selfiecamera.R;

import permissions.dispatcher.PermissionUtils;

import unnamed.PermissionCancelClickListener;
import unnamed.PermissionConstants;
import unnamed.PermissionDialogClickListener;

public class PermissionActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Starts false, so the first click takes the request path; it is written only when a request
     * comes back with something refused.
     */
    public boolean permanentlyDenied;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
    }

    /**
     * Only request code 1, the one sent from onViewClicked, is handled; other codes pass through
     * the switch untouched.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                boolean allGranted = grantResults.length != 0;
                // A single non-granted entry marks the request as refused; an empty array from a
                // cancelled request counts as refused too, because allGranted then starts false.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (!allGranted) {
                    boolean isAnyPermissionNeedShowRationale = false;
                    String[] requiredPermissions = PermissionConstants.REQUIRED_PERMISSIONS;
                    // Reads exactly the first four entries of REQUIRED_PERMISSIONS. The system
                    // reports no rationale for granted permissions or for ones the user blocked
                    // from further prompts. If none of the four wants a rationale,
                    // permanentlyDenied becomes true, e.g. results {GRANTED, DENIED} with all four
                    // answers false. One true answer stops the loop and leaves it false.
                    for (int i = 0; i < 4; i++) {
                        isAnyPermissionNeedShowRationale =
                                ActivityCompat.shouldShowRequestPermissionRationale(this, requiredPermissions[i]);
                        if (isAnyPermissionNeedShowRationale) {
                            break;
                        }
                    }
                    permanentlyDenied = !isAnyPermissionNeedShowRationale;
                }
                break;
            }
        }
    }

    /**
     * Runs on first display and again on return from the system prompt or another screen, so
     * permissions granted elsewhere move straight on; finish keeps back from returning here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean hasPermissions = (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED);
        if (hasPermissions) {
            Log.i("permflow", "onResume: ");
            Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Rechecks the same four permissions so a click after everything is granted goes straight to
     * MainActivity.
     */
    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.btn_allow_permission)
    public void onViewClicked() {
        boolean hasPermissions = (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED);

        if (hasPermissions) {
            Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (permanentlyDenied) {
                // With prompts blocked a request would come back refused without showing anything,
                // so this dialog hands the activity and dialog to PermissionDialogClickListener on
                // btn_settings and PermissionCancelClickListener on btn_cancel.
                View popupView = View.inflate(this, R.layout.dialog_settings_permission, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(popupView);
                // Neither back nor a touch outside dismisses the dialog, so only its two buttons
                // act on it.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                popupView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_settings)
                        .setOnClickListener(new PermissionDialogClickListener(this, dialog));
                popupView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_cancel)
                        .setOnClickListener(new PermissionCancelClickListener(this, dialog));

            } else {
                // Requests only when some entry is still missing; the outcome arrives in
                // onRequestPermissionsResult with code 1.
                if (!PermissionUtils.hasSelfPermissions(this, PermissionConstants.REQUIRED_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PermissionConstants.REQUIRED_PERMISSIONS, 1);
                }
            }
        }
    }
}
