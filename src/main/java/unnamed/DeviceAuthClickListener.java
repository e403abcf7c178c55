/*
 * Dialog button listener for a DeviceAuthDialog. It installs the view returned by W0(false) as the
 * content of dialog x0 when that dialog is non-null, then passes the stored request M0 to d1 when
 * M0 is non-null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

public final class DeviceAuthClickListener
implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog owner;

    public DeviceAuthClickListener(DeviceAuthDialog deviceAuthDialog) {
        this.owner = deviceAuthDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        DeviceAuthDialog authDialog = this.owner;
        DeviceAuthDialog.a companion = DeviceAuthDialog.N0;
        KotlinChecks.checkNotNull(authDialog, "this$0");
        View view = authDialog.W0(false);
        Dialog dialog = authDialog.x0;
        // The view is built even when there is no dialog to put it in.
        if (dialog != null) {
            dialog.setContentView(view);
        }
        LoginClient.Request request = authDialog.M0;
        if (request != null) {
            authDialog.d1(request);
        }
    }
}
