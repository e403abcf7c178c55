/*
 * Value class that holds a clock and a map keyed by Priority; equality, hashing and the text form
 * come from both fields.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Immutable implementation of {@link SchedulerConfig}.
 */
public final class SchedulerConfigImpl extends SchedulerConfig {

	public final Clock clock;

	/**
	 * Stored as given, so later changes the caller makes to the map show through.
	 */
	public final Map<Priority, ConfigValue> values;

	public SchedulerConfigImpl(Clock clock, Map<Priority, ConfigValue> values) {
		// A null for either argument fails at once with a NullPointerException naming that field.
		this.clock = Objects.requireNonNull(clock, "Null clock");
		this.values = Objects.requireNonNull(values, "Null values");
	}

	@Override
	public final Clock getClock() {
		return clock;
	}

	@Override
	public final Map<Priority, ConfigValue> getValues() {
		return values;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares through the SchedulerConfig getters, so another implementation with an equal
		// clock and equal values counts as equal.
		if (o instanceof SchedulerConfig) {
			SchedulerConfig that = (SchedulerConfig) o;
			return (this.clock.equals(that.getClock())) && (this.values.equals(that.getValues()));
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Computes ((1 * 1000003) ^ clock hash) * 1000003 ^ values hash, so configs that are equal
		// under equals get the same hash.
		int h = 1;
		h *= 1000003;
		h ^= clock.hashCode();
		h *= 1000003;
		h ^= values.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "SchedulerConfig{"
				+ "clock=" + clock + ", "
				+ "values=" + values
				+ "}";
	}

}
