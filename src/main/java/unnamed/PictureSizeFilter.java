package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * Which camera2 JPEG sizes may be offered as picture sizes: any real size.
 */
public final class PictureSizeFilter {
    public static boolean isAllowed(MTCamera.PictureSize size) {
        return size.width > 0 && size.height > 0;
    }
}
