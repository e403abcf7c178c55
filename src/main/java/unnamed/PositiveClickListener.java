package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The message dialog's positive button: runs the builder's listener, then closes the dialog
 * unless the builder keeps it open.
 */
public final class PositiveClickListener implements View.OnClickListener {
    public final MessageDialog.Builder builder;
    public final MessageDialog dialog;

    public PositiveClickListener(MessageDialog.Builder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        if (builder.positiveDismisses) {
            dialog.dismiss();
        }
    }
}
