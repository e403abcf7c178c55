package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Settings button of home's permission dialog: closes it and opens the app's settings page.
 */
public final class DialogButtonAction implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final int action;

    public DialogButtonAction(Activity activity, AlertDialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(activity);
    }
}
