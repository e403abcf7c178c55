/*
 * Handles the cancel event of one OperateAdDialog. On cancel it requires
 * OperateConfigManager.Holder.instance to be set, throwing NullPointerException if it is null, and
 * then reads the owner's state.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final OperateAdDialog owner;

    public CancelListener(OperateAdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Objects.requireNonNull(OperateConfigManager.Holder.instance);
        int state = this.owner.state;
    }
}
