package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupeditor.widget.FaceIdentifyView;

/**
 * The face check shown while the photo is scanned: the scan animation, a status icon and a line
 * of text.
 */
public final class FaceDetectDialog extends Dialog {
    public static int state;
    public final FaceIdentifyView faceView;
    public final ImageView statusIcon;
    public final TextView statusText;

    public FaceDetectDialog(Context context) {
        super(context, R.style.FaceDialog);
        setContentView(R.layout.face_detect_dialog);
        faceView = findViewById(R.id.face_detect_identify_view);
        statusIcon = findViewById(R.id.face_detect_status_iv);
        statusText = findViewById(R.id.face_detect_status_tv);
    }
}
