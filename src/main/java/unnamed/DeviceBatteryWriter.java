/*
 * Writes battery state into a nested Bundle at device.battery, setting is_charging and
 * battery_level there.
 */
package unnamed;

import android.os.Bundle;

public final class DeviceBatteryWriter implements BundleFiller {
    public final double batteryLevel;
    public final boolean charging;

    public DeviceBatteryWriter(double batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    @Override
    public final void write(Object bundle) {
        Bundle rootBundle = (Bundle) bundle;
        // Intermediate bundles are fetched or created, then put back under the same key. This way
        // a new bundle gets attached, and keys already present beside battery are kept.
        Bundle deviceBundle = BundleUtils.getOrCreateBundle(rootBundle, "device");
        rootBundle.putBundle("device", deviceBundle);
        Bundle batteryBundle = BundleUtils.getOrCreateBundle(deviceBundle, "battery");
        deviceBundle.putBundle("battery", batteryBundle);
        batteryBundle.putBoolean("is_charging", this.charging);
        batteryBundle.putDouble("battery_level", this.batteryLevel);
    }
}
