/*
 * Supplies the dialog a fragment displays. A dialog stored in `dialog` wins; otherwise a plain
 * AlertDialog is built once from the fragment's context and reused. Cancel events go to
 * `cancelListener` when one is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class AlertDialogFragment extends BaseDialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // A preset dialog is returned as is and `showsDialog` is left untouched; only the fallback
        // path switches `showsDialog` off.
        if (dialog == null) {
            showsDialog = false;
            if (alertDialog == null) {
                final Context context = this.getContext();
                // `getContext()` is null while the fragment is not attached, so building the
                // fallback dialog then throws NullPointerException.
                Objects.requireNonNull(context, "null reference");
                alertDialog = new AlertDialog.Builder(context).create();
            }
            return this.alertDialog;
        }
        return this.dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        // With no listener set, cancelling does nothing beyond the base dialog handling.
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(final FragmentManager fragmentManager, final String tag) {
        super.show(fragmentManager, tag);
    }
}
