/*
 * Turns ad display callbacks into events on an AdEventSink: a show reports a load, a dismissal
 * dispatches DISMISSED, and an error becomes an AdFailedAction tagged with the ad unit and request
 * ids captured from the config at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzccc;

import javax.annotation.ParametersAreNonnullByDefault;

public final class AdErrorAdapter implements AdErrorListener {

  public final AdEventSink eventSink;
  public final String adUnitId;
  public final String requestId;
  public final zzccc adError;

  public AdErrorAdapter(AdEventSink eventSink, AdConfig2 adConfig) {
    this.eventSink = eventSink;
    this.adError = adConfig.javaScriptError;
    this.adUnitId = adConfig.adUnitId;
    this.requestId = adConfig.requestId;
  }

  @Override
  public void onShown() {
    eventSink.notifyAdLoaded();
  }

  @Override
  @ParametersAreNonnullByDefault
  public void onError(zzccc error) {
    // A JavaScript error held by the config takes precedence over the error passed in.
    if (adError != null) {
      error = adError;
    }
    String errorMessage = "";
    int errorCode = 1;
    if (error != null) {
      errorMessage = error.c;
      errorCode = error.d;
    }
    AdError2 errorMapped = new AdError2(errorMessage, errorCode);
    eventSink.dispatch(new AdFailedAction(errorMapped, adUnitId, requestId));
  }

  @Override
  public void onDismissed() {
    eventSink.dispatch(AdEventActions.DISMISSED);
  }
}
