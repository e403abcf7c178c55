/*
 * Holds the conditions a piece of work waits for: a network requirement, four device-state flags,
 * and content URI triggers with their update and maximum delays. It can be built from a Builder,
 * copied from another instance, or created with defaults. equals and hashCode cover the same eight
 * fields, so an instance can serve as a map key as long as it is not changed afterwards.
 */
package unnamed;

import android.os.Build;

/**
 * Requirements on network type, device state and content URI triggers.
 */
public final class Constraints {
    /**
     * Shared default built once from an untouched Builder: no network requirement, all flags
     * false, both delays -1 and an empty trigger set.
     */
    public static final Constraints NONE;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public NetworkRequirement requiredNetworkType;
    /**
     * Every constructor starts both delays at -1; they change only when copied from a Builder on
     * API 24 and up or from another instance.
     */
    public long contentTriggerUpdateDelayMillis;
    public long contentTriggerMaxDelayMillis;
    public UriTriggerSet contentUriTriggers;


    /**
     * All four flags end up false whatever the Builder holds, since Builder has no such fields.
     * The network type is always copied, but the triggers and delays only when SDK_INT is at least
     * 24. Example: a Builder with triggerContentUpdateDelayMillis 500 on API 23 yields
     * contentTriggerUpdateDelayMillis -1 and an empty trigger set.
     */
    public Constraints(Builder constraints) {
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new UriTriggerSet();
        this.requiresBatteryNotLow = false;
        int sdkVersion = Build.VERSION.SDK_INT;
        this.requiresCharging = false;
        this.requiredNetworkType = constraints.requiredNetworkType;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        if (sdkVersion >= 24) {
            this.contentUriTriggers = constraints.contentUriTriggers;
            this.contentTriggerUpdateDelayMillis = constraints.triggerContentUpdateDelayMillis;
            this.contentTriggerMaxDelayMillis = constraints.triggerContentMaxDelayMillis;
        }
    }

    /**
     * Copies every field of other; contentUriTriggers is then the same object, not a copy, so
     * changing one instance's set shows in the other.
     */
    public Constraints(Constraints other) {
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new UriTriggerSet();
        this.requiredNetworkType = NetworkRequirement.NOT_REQUIRED;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new UriTriggerSet();
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresCharging = other.requiresCharging;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    public Constraints() {
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new UriTriggerSet();
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiredNetworkType = NetworkRequirement.NOT_REQUIRED;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new UriTriggerSet();
    }

    public final boolean hasContentUriTriggers() {
        return this.contentUriTriggers.size() > 0;
    }

    /**
     * Equal only to another Constraints with matching flags, delays and network type, then
     * matching trigger sets; the network type is compared with !=, by reference, and the trigger
     * sets with their own equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class oClass = o.getClass();
            if (Constraints.class == oClass) {
                Constraints constraints = (Constraints) o;
                if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow) {
                    return false;
                } else if (this.requiresCharging != constraints.requiresCharging) {
                    return false;
                } else if (this.requiresDeviceIdle != constraints.requiresDeviceIdle) {
                    return false;
                } else if (this.requiresStorageNotLow != constraints.requiresStorageNotLow) {
                    return false;
                } else if (this.contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis) {
                    return false;
                } else if (this.contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis) {
                    return false;
                } else if (this.requiredNetworkType != constraints.requiredNetworkType) {
                    return false;
                } else {
                    return this.contentUriTriggers.equals(constraints.contentUriTriggers);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals with the usual multiply-by-31 chain: network hash, the
        // four flags as 1 or 0, both delays, then the trigger set's hash.
        int requiredNetworkTypeHashCode = this.requiredNetworkType.hashCode();
        int delayMillis = (
                (
                        (
                                (requiredNetworkTypeHashCode * 31)
                                        + (this.requiresBatteryNotLow ? 1 : 0)
                        ) * 31 + (this.requiresCharging ? 1 : 0)
                ) * 31 + (this.requiresDeviceIdle ? 1 : 0)
        ) * 31 + (this.requiresStorageNotLow ? 1 : 0);
        long delayUnit = this.contentTriggerUpdateDelayMillis;
        // Each long is folded by XORing its high and low 32 bits. For the default -1, -1 ^ (-1 >>>
        // 32) is 0xFFFFFFFF00000000, whose low int is 0, so an unset delay adds nothing before the
        // next multiply.
        int delayResult = delayMillis * 31 + (int) (delayUnit ^ (delayUnit >>> 32));
        long maxDelayUnit = this.contentTriggerMaxDelayMillis;
        return
                (
                        delayResult * 31
                                + (int) (maxDelayUnit ^ (maxDelayUnit >>> 32))
                ) * 31
                        + this.contentUriTriggers.hashCode();
    }

    static {
        Builder builder = new Builder();
        NONE = new Constraints(builder);
    }

    /**
     * Carries no flag fields, so it can set only the network type and the content trigger
     * settings; its defaults match those of the no-argument constructor.
     */
    public static final class Builder {
        public long triggerContentUpdateDelayMillis = -1L;
        public long triggerContentMaxDelayMillis = -1L;
        public NetworkRequirement requiredNetworkType = NetworkRequirement.NOT_REQUIRED;
        public UriTriggerSet contentUriTriggers = new UriTriggerSet();
    }
}
