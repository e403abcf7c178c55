/*
 * A config group that passes its item map with a fixed picture-size key prefix.
 */
package unnamed;

import java.util.Map;

public final class PictureSizeMap extends ConfigGroup {
    public PictureSizeMap(Map<String, ConfigItem> map) {
        super("camera_cameraCommon_pictureSize_", map);
    }
}
