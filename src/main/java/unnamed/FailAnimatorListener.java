package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Once the status icon has faded out, it shows that no face was found.
 */
public final class FailAnimatorListener extends AnimatorListenerAdapter {
    public final FaceDetectDialog dialog;

    public FailAnimatorListener(FaceDetectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.statusIcon.setImageResource(R.drawable.v3_beauty_face_identity_fail_ic);
        dialog.statusText.setText(R.string.face_detect_fail);
    }
}
