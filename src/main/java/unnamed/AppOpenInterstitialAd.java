/*
 * Shows a full-screen ad at most once per instance, with gating read from flags. The constructor
 * stores its collaborators and reads the event reporting flag into policyEnforced. show picks a
 * context and, when policyEnforced is set, calls eventHandler.zzb. It refuses to show when the
 * background flag is on and zzs.zzC returns true for that context, or when adVisible is already
 * set. Otherwise it runs showOperation and marks the ad visible. stop calls the superclass stop
 * first, then destroys the ad view when there is one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

/** Shows an app open interstitial ad. */
public final class AppOpenInterstitialAd extends ServiceController {

  public final int requestId;

  public final CaptionDecoder showOperation;
  public final AdLoader loader2;
  public final AdLifecycleNotifier eventHandler;
  public final Context context;
  public final AdView2 ad;
  public final RewardedAdCallback fullScreenCallback;
  public final boolean policyEnforced;
  /**
   * Set only after showOperation.show returns normally and never cleared in this class, so any
   * later show call reports an error and returns.
   */
  public boolean adVisible = false;

  public AppOpenInterstitialAd(
      SettingsBuilder settings,
      Context context,
      AdView2 ad,
      int requestId,
      AdLoader loader2,
      CaptionDecoder showOperation,
      AdLifecycleNotifier eventHandler,
      RewardedAdCallback fullScreenCallback) {
    super(settings);
    this.ad = ad;
    this.context = context;
    this.requestId = requestId;
    this.loader2 = loader2;
    this.showOperation = showOperation;
    this.eventHandler = eventHandler;
    this.fullScreenCallback = fullScreenCallback;

    BooleanFlag eventReportingFei = AdFlags.EVENT_REPORTING;
    // The flag is read once, so later flag changes do not reach this instance; unboxing the
    // Boolean throws NullPointerException if the value is null.
    this.policyEnforced = (Boolean) zzay.zzc().get(eventReportingFei);
  }

  @Override
  public final void stop() {
    super.stop();
    if (ad != null) {
      ad.destroy();
    }
  }

  /**
   * Shows the ad unless the app is in the background or the ad is already visible.
   *
   * @param activity The activity to show the ad in; the stored context is used when it is null.
   */
  public final void show(Activity activity, boolean audibleDevice) throws RemoteException {

    // Falls back to the constructor context when activity is null; both the background check and
    // the show call use this context.
    Context appContext = activity != null ? activity : context;

    if (policyEnforced) {
      eventHandler.zzb();
    }

    BooleanFlag backgroundInterstitialFei = AdFlags.BACKGROUND_CHECK;
    // When this flag is on and zzs.zzC is true for the context, the show is refused. A warning is
    // logged, fullScreenCallback.zzb runs, a report may be sent, and adVisible stays false.
    if ((boolean) zzay.zzc().get(backgroundInterstitialFei)) {
      zzt.zzq();
      if (zzs.zzC(appContext)) {
        LogUtil.zzj(
            "Interstitials that show when your app is in the background "
                + "are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit "
                + " https://googlemobileadssdk.page.link/admob-interstitial-policies");
        this.fullScreenCallback.zzb();

        BooleanFlag backgroundInterstitialEnabledFei = AdFlags.BACKGROUND_REPORT;
        if ((boolean) zzay.zzc().get(backgroundInterstitialEnabledFei)) {
          // The report carries the id from the request info in the superclass settings, which is
          // cast to RequestInfo.
          new AdContextHolder2(appContext.getApplicationContext(), zzt.zzu().zzb())
              .report(((RequestInfo) adSettings.request.info).id);
        }
        return;
      }
    }

    if (adVisible) {
      LogUtil.zzj("App open interstitial ad is already visible.");
      fullScreenCallback.reportError(AdErrorFactory.create(10, null, null));
    }
    if (adVisible) {
      return;
    }

    // On DecodeException the error goes to reportShowError, eventHandler.zza is skipped and
    // adVisible stays false, so a later show call tries again.
    try {
      showOperation.show(audibleDevice, appContext, this.fullScreenCallback);
      if (policyEnforced) {
        eventHandler.zza();
      }
    } catch (DecodeException exception) {
      fullScreenCallback.reportShowError(exception);
      return;
    }

    this.adVisible = true;
  }
}
