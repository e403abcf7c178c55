/*
 * Handles a tap on the reminder dialog's cancel control: it logs CANCEL_SUBS_1_YEAR_REMINDER with
 * an empty bundle to Firebase Analytics through the dialog's context, then dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class CancelReminderClickListener implements View.OnClickListener {

    public final ReminderDialog host;

    public CancelReminderClickListener(ReminderDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DialogController dialog = this.host;
        FirebaseAnalytics.getInstance(dialog.context).logEvent("CANCEL_SUBS_1_YEAR_REMINDER", new Bundle());
        dialog.dismiss();
    }
}
