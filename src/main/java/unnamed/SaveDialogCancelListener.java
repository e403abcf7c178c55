package unnamed;

import android.content.DialogInterface;

/**
 * Reports that the user left the name dialog of a new look without saving.
 */
public final class SaveDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        MakeupUtils.reportKeyClick(false);
    }
}
