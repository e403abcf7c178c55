/*
 * Closes the BaseDialog it was built with when its button is clicked; the clicked view plays no
 * part.
 */
package unnamed;

import android.view.View;

/**
 * Cancel button of a dialog: closes it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final int action;

    public DialogClickListener(BaseDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
