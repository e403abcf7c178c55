package unnamed;

import com.landafen.makeupcore.widget.CommonCloseLinerLayout;

public final class CloseButtonListener implements CommonCloseLinerLayout.CloseListener {
    public final OperateAdDialog dialog;

    public CloseButtonListener(OperateAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClose() {
        // Any close from the layout cancels the dialog.
        dialog.cancel();
    }
}
