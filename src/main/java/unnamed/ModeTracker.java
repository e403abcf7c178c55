package unnamed;

import com.landafen.makeupselfie.camera.SelfieCameraBottomFragment;

/**
 * The selfie camera's current mode (theme looks or custom makeup), as its bottom bar last set it.
 */
public final class ModeTracker {
    public static SelfieCameraBottomFragment.BottomMode mode = SelfieCameraBottomFragment.BottomMode.THEME;

    public static void track(SelfieCameraBottomFragment.BottomMode current) {
        mode = current;
    }
}
