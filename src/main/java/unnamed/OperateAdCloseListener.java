/*
 * Connects the operate ad dialog's closable layout to the dialog, cancelling the dialog when the
 * layout reports a close.
 */
package unnamed;

import com.landafen.makeupcore.widget.CommonCloseLinerLayout;

public final class OperateAdCloseListener implements CommonCloseLinerLayout.CloseListener {
    public final OperateAdDialog dialog;

    public OperateAdCloseListener(OperateAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClose() {
        // Any close from the layout cancels the dialog.
        dialog.cancel();
    }
}
