package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.views.GuideView;

/**
 * Shows the video guide as a long toast, once: the flag is stored only after the toast shows, so
 * a failed attempt is tried again on the next attach.
 */
public final class GuideRunnable implements Runnable {
    public final GuideView view;
    public final int step;

    public GuideRunnable(GuideView view, int step) {
        this.view = view;
        this.step = step;
    }

    @Override
    public final void run() {
        try {
            View guide = LayoutInflater.from(view.getContext()).inflate(R.layout.selfie_camera_video_guide_popup_v2, null);
            Toast toast = new Toast(view.getContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(guide);
            toast.show();
            PreferenceHolder.store.edit().putBoolean("is_show_guide_sf", true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
