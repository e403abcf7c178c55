package unnamed;

/**
 * Holds the operating config that decides which pages show an operate dialog. Nothing fetches
 * one in this build, so config stays null and no operate dialog is shown.
 */
public final class OperateConfigManager {
    public Object config;

    public static final class Holder {
        public static final OperateConfigManager instance = new OperateConfigManager();
    }

    public final void refresh() {
    }
}
