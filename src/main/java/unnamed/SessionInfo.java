package unnamed;

/**
 * The session part of the loaded camera config.
 */
public final class SessionInfo extends ChooserBase {
    public SettingsStore config;
}
