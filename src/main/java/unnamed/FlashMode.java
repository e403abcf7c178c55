package unnamed;

/**
 * The flash setting of the selfie camera. value is what is stored under SELF_FLASH_MODE and
 * sdkFlashMode is the camera's flash mode string.
 */
public enum FlashMode {
    CLOSE(0, "off"),
    LIGHT(1, "torch");

    public final int value;
    public final String sdkFlashMode;

    FlashMode(int value, String sdkFlashMode) {
        this.value = value;
        this.sdkFlashMode = sdkFlashMode;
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
