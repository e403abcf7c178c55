/*
 * Asks for confirmation in a message dialog before resetting the face-lift list. On OK, every
 * part's current and saved values go back to their defaults and the list redraws its progress
 * values. A FaceLiftPartFragment reset listener is then told, so it refreshes the slider and
 * redraws the photo. The dialog is kept on the list view.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupsenior.widget.FaceLiftPartRecyclerView;

/**
 * The face-lift list's reset header: asks first, then puts every part back at its default value and
 * tells the list's reset listener.
 */
public final class FaceLiftResetClickListener implements View.OnClickListener {
    public final FaceLiftPartRecyclerView view;

    public FaceLiftResetClickListener(FaceLiftPartRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        MessageDialog.Builder builder = new MessageDialog.Builder(view.getContext());
        builder.setMessageRes(R.string.beauty_reset_dialog_msg);
        builder.setPositiveButtonRes(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
                for (FaceLiftConfig.FaceLiftPart part : FaceLiftConfig.FaceLiftPart.values()) {
                    // Both the current and the saved value take the default, so neither keeps the
                    // old strength.
                    config.setValue(part, config.getDefault(part));
                    config.setSaved(part, config.getDefault(part));
                }
                // The list redraws from the config's current-value map before the fragment
                // refreshes from that same map.
                view.setPartProgressMap(config.mCurrentValues);
                // Only a FaceLiftPartFragment listener is called; a listener of any other type
                // gets nothing.
                if (view.resetListener instanceof FaceLiftPartFragment) {
                    ((FaceLiftPartFragment) view.resetListener).onReset();
                }
            }
        });
        builder.setCancelButton();
        view.dialog = builder.create();
        view.dialog.show();
    }
}
