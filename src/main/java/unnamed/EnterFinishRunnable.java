package unnamed;

import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Runs once the selfie camera's enter animation is over: the bottom bar shows.
 */
public final class EnterFinishRunnable implements Runnable {
    public final SelfieCameraFragment fragment;

    public EnterFinishRunnable(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.selfie_camera_bottom_fl).setVisibility(View.VISIBLE);
        }
    }
}
