package unnamed;

/**
 * The shutter delay of the selfie camera. value is what is stored under SELF_PHOTO_TYPE and
 * delayedMode is the delay in seconds.
 */
public enum PhotoType {
    NORMAL(0, 0),
    TIMING_3(1, 3),
    TIMING_6(2, 6);

    public final int value;
    public final int delayedMode;

    PhotoType(int value, int delayedMode) {
        this.value = value;
        this.delayedMode = delayedMode;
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
