package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagsProvider {
	public static final Flag FLAGS;

	@Override
	public final boolean isEnabled() {
		return (Boolean) FLAGS.get();
	}

	static {
		Uri uri = FlagUris.getUri();
		final FlagBuilder builder = new FlagBuilder(uri, false, true);
		builder.defineFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
		builder.defineFlag("measurement.sdk.collection.last_deep_link_referrer2", true);
		FLAGS = (Flag) builder.defineFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
		builder.defineLongFlag("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
	}
}
