package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The shutter delay of the selfie camera. value is what is stored under SELF_PHOTO_TYPE and
 * delayedMode is the delay in seconds.
 */
public enum PhotoType {
    NORMAL(0, 0, R.drawable.camera_later_normal_ibtn_sel),
    TIMING_3(1, 3, R.drawable.camera_later_3_ibtn_sel),
    TIMING_6(2, 6, R.drawable.camera_later_6_ibtn_sel);

    public final int value;
    public final int delayedMode;
    // The more-settings popup's icon for this delay.
    public final int resId;

    PhotoType(int value, int delayedMode, int resId) {
        this.value = value;
        this.delayedMode = delayedMode;
        this.resId = resId;
    }

    public static PhotoType get(int value) {
        for (PhotoType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
