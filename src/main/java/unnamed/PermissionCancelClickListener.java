package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.landafen.makeup.app.feature.PermissionActivity;

/**
 * Cancel in the permission settings dialog: closes the dialog and leaves the app.
 */
public final class PermissionCancelClickListener implements View.OnClickListener {

    public final PermissionActivity activity;
    public final AlertDialog dialog;

    public PermissionCancelClickListener(PermissionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
