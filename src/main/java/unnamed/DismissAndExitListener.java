/*
 * Click handler that first dismisses the given dialog and then finishes the given activity, so one
 * tap closes the dialog and leaves the screen.
 */
package unnamed;

import android.view.View;

import com.landafen.makeup.app.feature.MainActivity;

public final class DismissAndExitListener implements View.OnClickListener {

    public final MainActivity activity;

    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissAndExitListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
