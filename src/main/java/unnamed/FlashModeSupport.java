package unnamed;

/**
 * Which flash modes a camera2 camera keeps. A front camera that reports a flash unit keeps every
 * mode; a back camera keeps every mode.
 */
public final class FlashModeSupport {
    public static boolean isFrontSupported(String flashMode) {
        return flashMode != null;
    }

    public static boolean checkBack(String flashMode) {
        return flashMode != null;
    }
}
