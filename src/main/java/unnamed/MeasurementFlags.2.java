package unnamed;

public final class MeasurementFlags implements MeasurementFlagReader {
    public static final ConfigFlag logEventAndBundleV2;
    static {
        ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUris.contentUri(), false, true);
        // The key must match the configuration name exactly; true is passed alongside it.
        logEventAndBundleV2 = (ConfigFlag) factory.createBoolean("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override
    public final boolean isLogEventAndBundleV2Enabled() {
        // Unboxing throws NullPointerException if get returns null.
        return (Boolean) logEventAndBundleV2.get();
    }
}
