/*
 * Binds a SettingsStore to the fixed string "camera_camera2_" and the caller's cache.
 */
package unnamed;

import java.util.Map;

public final class Camera2Preferences extends SettingsStore {

  public Camera2Preferences(Map<String, Timestamped> cache) {
    super("camera_camera2_", cache);
  }
}
