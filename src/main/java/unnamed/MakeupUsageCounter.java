package unnamed;

/**
 * How many looks were applied in the selfie camera, by kind (AR looks, theme looks); saved is
 * false while the counts changed since they were last stored.
 */
public final class MakeupUsageCounter {
    public static final MakeupUsageCounter INSTANCE = new MakeupUsageCounter();
    public int arCount;
    public int themeCount;
    public boolean saved = true;

    public static MakeupUsageCounter getInstance() {
        return INSTANCE;
    }
}
