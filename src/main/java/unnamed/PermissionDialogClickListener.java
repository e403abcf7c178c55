/*
 * Click handler for a permission dialog. It dismisses the dialog first, then asks PermissionHelper
 * to request permissions for the PermissionActivity, so the dialog is already closed when the
 * request starts.
 */
package unnamed;

import android.view.View;

import com.landafen.makeup.app.feature.PermissionActivity;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;
    public final PermissionActivity activity;

    public PermissionDialogClickListener(PermissionActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(activity);
    }


}
