/*
 * Immutable event record (name, origin, parameter bundle, timestamp). It converts to and from
 * zzav, and toString gives an origin, name and params label.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzav;

public final class EventRecord {
  public final String name;

  public final String origin;

  public final Bundle params;

  public final long timestamp;

  public EventRecord(String n, String origin, Bundle params, long timestamp) {
    this.name = n;

    this.origin = origin;
    this.params = params;
    this.timestamp = timestamp;
  }

  public final zzav toAppEvent() {
    // Wraps a copy of params, so later changes to this record's bundle do not reach the returned
    // event.
    return new zzav(this.name, new zzat(new Bundle(this.params)),
        this.origin, this.timestamp);
  }

  public static EventRecord fromAppEvent(zzav event) {
    // Constructor order is name, origin, params, timestamp.
    return new EventRecord(event.c, event.e, event.d.C(), event.f);
  }

  @Override
  public final String toString() {
    String origin = this.origin;
    String name = this.name;
    String paramsText = this.params.toString();
    return AnalyticsLogger2.buildLabel("origin=", origin, ",name=", name, ",params=").append(paramsText).toString();
  }
}
