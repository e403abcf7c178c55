package unnamed;

import android.view.View;

/**
 * Rate button of the rate dialog: remembers that the user rated, opens the store page and closes
 * the dialog.
 */
public final class RateClickListener implements View.OnClickListener {
    public final RateDialogView dialog;

    public RateClickListener(RateDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PurchasePrefs.getInstance(dialog.context).prefs.edit().putBoolean("is_rated", true).apply();
        RateUtils.rateApp(dialog.context, dialog.context.getPackageName());
        dialog.dismiss();
    }
}
