/*
 * Defines measurement flags once, in the static initializer, and exposes two booleans. Four flags
 * are registered on a FlagBuilder for FlagUris.getUri(), but only the campaign flag (default
 * false) is kept, in FLAGS. log_event_and_bundle_v2 (default true) comes from a separate
 * ConfigFlagFactory. Both getters unbox, so a null flag value throws NullPointerException.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagsProvider, MeasurementFlagReader {
	public static final Flag FLAGS;
	public static final ConfigFlag logEventAndBundleV2;

	@Override
	public final boolean isEnabled() {
		return (Boolean) FLAGS.get();
	}

	@Override
	public final boolean isLogEventAndBundleV2Enabled() {
		return (Boolean) logEventAndBundleV2.get();
	}

	static {
		Uri uri = FlagUris.getUri();
		final FlagBuilder builder = new FlagBuilder(uri, false, true);
		builder.defineFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
		builder.defineFlag("measurement.sdk.collection.last_deep_link_referrer2", true);
		FLAGS = (Flag) builder.defineFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
		builder.defineLongFlag("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
		ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUris.contentUri(), false, true);
		logEventAndBundleV2 = (ConfigFlag) factory.createBoolean("measurement.collection.log_event_and_bundle_v2", true);
	}
}
