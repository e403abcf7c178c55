/*
 * Holds one dialog and dismisses it on any click, so it fits any button whose only job is closing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog whose button was tapped.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
