package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The message dialog's negative button: runs the builder's listener, then closes the dialog
 * unless the builder keeps it open.
 */
public final class NegativeClickListener implements View.OnClickListener {
    public final MessageDialog.Builder builder;
    public final MessageDialog dialog;

    public NegativeClickListener(MessageDialog.Builder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        if (builder.negativeDismisses) {
            dialog.dismiss();
        }
    }
}
