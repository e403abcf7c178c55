/*
 * SHARE_DIR is fixed once at class load as a dot-prefixed ".Share" folder under
 * MakeupPaths.rootDir. The image paths are rebuilt on each call from SavePathProvider's current
 * base path.
 */
package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * 分享图片的路径集合
 */
@SuppressWarnings({"UnnecessaryInterfaceModifier", "SameParameterValue"})
public final class ShareImagePaths {
    public static final String SHARE_DIR;

    static {
        // savePath and externalUri are read but not used
        String savePath = SavePathProvider.directory;
        SHARE_DIR = MakeupPaths.rootDir + "/.Share";
        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    public static String getOriginalImagePath() {
        return SavePathProvider.getBasePath() + "_org.jpg";
    }

    public static String getSaveImagePath() {
        return SavePathProvider.getBasePath() + "_save.jpg";
    }
}
