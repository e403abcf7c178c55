/*
 * Builds the rate dialog's view from its layout. It wires the rate button to RateClickListener and
 * the cancel text to DialogClickListener with code 0. The title is filled with a formatted string
 * that includes the app name. An exception during setup is printed, and the inflated view is still
 * returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;

public final class RateDialogView extends BaseDialog {

    @Override
    public final View createView() {
        View view = View.inflate(context, R.layout.dialog_rate, null);
        try {
            TextView tv = (TextView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.tv_title_rate);

            view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_rate).setOnClickListener(new RateClickListener(this));

            view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.tv_cancel).setOnClickListener(new DialogClickListener(this, 0));

            tv.setText(context.getString(com.landafen.beautymakeup.selfiecamera.R.string.rate_title,
                    context.getString(ad.mediator.R.string.app_name)));
        } catch (Exception e) {

            e.printStackTrace();
        }
        return view;
    }

    public RateDialogView(Context context) {
        super(context);
    }
}
