/*
 * Builds one CLIENT_TELEMETRY Feature and exposes it alone and as the sole element of
 * telemetryFeatures.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** Features needed for client telemetry. */
public final class TelemetryFeatures {
  public static final Feature CLIENT_TELEMETRY_FEATURE =
      new Feature("CLIENT_TELEMETRY");

  public static final Feature[] telemetryFeatures = new Feature[]{
      CLIENT_TELEMETRY_FEATURE
  };
}
