package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzay;

/** Bundle filler that puts one of two request ids into the bundle, chosen by a flag. */
public final class RequestIdBundleFiller implements BundleFiller {
  public final String requestIdFallback;
  public final String requestId;

  public RequestIdBundleFiller(String requestIdFallback, String requestId) {
    this.requestIdFallback = requestIdFallback;
    this.requestId = requestId;
  }

  @Override
  public final void fillBundle(Object bundle) {
    Bundle requestBundle = (Bundle) bundle;
    // The flag is read on every fill, so a change applies to the next bundle; both branches write
    // the same "request_id" key.
    if ((Boolean) zzay.zzc().a(AdFlags.requestIdFlag)) {
      requestBundle.putString("request_id", this.requestId);
    } else {
      requestBundle.putString("request_id", this.requestIdFallback);
    }
  }
}
