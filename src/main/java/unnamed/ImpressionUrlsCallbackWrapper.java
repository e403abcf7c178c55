/*
 * Forwards success and failure results unchanged to a wrapped UpdateImpressionUrlsCallback from
 * the Google Mobile Ads query API, so it can be passed where the ImpressionUrlsCallbackBase type
 * is expected.
 */
package unnamed;

import com.google.android.gms.ads.query.UpdateImpressionUrlsCallback;

import java.util.List;

public final class ImpressionUrlsCallbackWrapper extends ImpressionUrlsCallbackBase {
  public final UpdateImpressionUrlsCallback callback;

  public ImpressionUrlsCallbackWrapper(UpdateImpressionUrlsCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onSuccess(List uris) {
    this.callback.onSuccess(uris);
  }

  @Override
  public final void onFailure(String errorMessage) {
    this.callback.onFailure(errorMessage);
  }
}
