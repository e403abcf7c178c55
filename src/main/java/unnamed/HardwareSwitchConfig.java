package unnamed;

/**
 * The switch fetch's own settings: whether it logs, and how many minutes pass before the switches
 * are fetched again.
 */
public final class HardwareSwitchConfig {
    public static final HardwareSwitchConfig SETTINGS = new HardwareSwitchConfig();

    public boolean isOpen;
    public long requestInterval = 30;
}
