package unnamed;

import android.content.DialogInterface;

import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;

/**
 * Cancels the manager's delete: the dialog closes and the delete button follows the selection
 * again.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MaterialManagerActivity activity;

    public CancelClickListener(MaterialManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MaterialManagerActivity.updateSelectionState(activity);
    }
}
