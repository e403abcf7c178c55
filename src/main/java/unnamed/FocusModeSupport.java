package unnamed;

/**
 * Which focus modes a camera2 camera keeps: every mode it reports, front or back.
 */
public final class FocusModeSupport {
    public static boolean checkFront(String focusMode) {
        return focusMode != null;
    }

    public static boolean checkBack(String focusMode) {
        return focusMode != null;
    }
}
