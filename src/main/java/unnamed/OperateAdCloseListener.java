package unnamed;

import com.landafen.makeupcore.widget.CommonCloseLinerLayout;

/**
 * Closes the operate dialog when its close control is used.
 */
public final class OperateAdCloseListener implements CommonCloseLinerLayout.CloseListener {
    public final OperateAdDialog dialog;

    public OperateAdCloseListener(OperateAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }
}
