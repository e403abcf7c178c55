/*
 * A BaseDialog whose view has two buttons. Subscribe closes the dialog and starts
 * IAPurchaseActivity; cancel is handed to a DialogClickListener built with this dialog and 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.iap.IAPurchaseActivity;

/**
 * Reminds a user without premium of the subscription; its button opens the premium screen.
 */
public final class SubscriptionReminderDialog extends BaseDialog {

    public SubscriptionReminderDialog(Context context) {
        super(context);
    }

    @Override
    public final View createView() {
        View view = View.inflate(context, R.layout.dialog_reminder_subs, null);
        view.findViewById(R.id.btn_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the purchase screen is started from the
                // dialog's context.
                dismiss();
                context.startActivity(new Intent(context, IAPurchaseActivity.class));
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DialogClickListener(this, 0));
        return view;
    }
}
