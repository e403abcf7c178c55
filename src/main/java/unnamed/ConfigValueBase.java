package unnamed;

/**
 * Base of the camera's setting values (SizeConfigValue): each is named by its kind.
 */
public abstract class ConfigValueBase {
    public final String name;

    public ConfigValueBase(String name) {
        this.name = name;
    }
}
