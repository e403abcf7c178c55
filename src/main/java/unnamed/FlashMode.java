package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The flash setting of the selfie camera. value is what is stored under SELF_FLASH_MODE and
 * sdkFlashMode is the camera's flash mode string.
 */
public enum FlashMode {
    CLOSE(0, "off", R.drawable.camera_flash_off_ibtn_sel),
    LIGHT(1, "torch", R.drawable.camera_flash_torch_ibtn_sel);

    public final int value;
    public final String sdkFlashMode;
    // The more-settings popup's icon for this mode.
    public final int resId;

    FlashMode(int value, String sdkFlashMode, int resId) {
        this.value = value;
        this.sdkFlashMode = sdkFlashMode;
        this.resId = resId;
    }

    public static FlashMode get(int value) {
        for (FlashMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
