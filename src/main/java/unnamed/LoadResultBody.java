/*
 * Pairs the loaded camera2 preferences with the remote camera config.
 */
package unnamed;

public final class LoadResultBody {
    public Camera2Preferences preferences;
    public CameraRemoteConfig config;
}
