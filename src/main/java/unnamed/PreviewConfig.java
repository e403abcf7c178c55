package unnamed;

/**
 * Where the GL preview reads its remote settings: whether the texture size is adjusted, under
 * which group and config, and the store they are in.
 */
public final class PreviewConfig {
    public boolean enabled;
    public SettingsStore controller;
    public String groupName;
    public String configName;
}
