package unnamed;

import java.util.Map;

/**
 * The camera's loaded config, with its size and session parts.
 */
public final class CameraRemoteConfig extends SettingsStore {
    public SettingsStore sizeConfig;
    public SettingsStore sessionConfig;

    public CameraRemoteConfig(String tag, Map<String, Timestamped> settings) {
        super(tag, settings);
    }
}
