package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * Which camera2 output sizes may be offered as preview sizes: any real size.
 */
public final class PreviewSizeFilter {
    public static boolean isAllowed(MTCamera.PreviewSize size) {
        return size.width > 0 && size.height > 0;
    }
}
