package unnamed;

import android.view.View;

import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms the hair colour screen: once a stroke was painted, the editor is handed the mask file
 * of the current step; the screen then closes. Ignored until the screen is ready.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final MakeupHairColorActivity activity;

    public ConfirmClickListener(MakeupHairColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isReady) {
            return;
        }
        if (activity.hasEdited) {
            EventBus.getDefault().post(new FaceMaskEvent(activity.currentImagePath, true));
        }
        activity.finish();
    }
}
