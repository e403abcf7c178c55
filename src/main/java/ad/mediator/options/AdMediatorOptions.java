/*
 * Collects ad-mediation settings through a fluent builder. create returns a fresh instance, and
 * each with, enable, show and limit method sets fields and returns that same instance, so calls
 * chain in any order. Getters expose the collected values. Nothing is validated, and a later call
 * overwrites what an earlier one set. Unset fields keep their defaults: false flags, an empty
 * Unity id and an empty test id list.
 */
package ad.mediator.options;

import java.util.ArrayList;
import java.util.List;

public final class AdMediatorOptions {

  /**
   * Provider flags start false, and the with methods only ever set them to true, so a provider
   * cannot be switched off once enabled on this instance.
   */
  private boolean isInitGad = false ;
  private boolean isInitFAN = false ;
  /**
   * These fields have no initializer, but boolean fields default to false in Java, the same as the
   * others.
   */
  private boolean isInitPangle ;
  private boolean isInitAppLovin ;
  private boolean isInitUnity = false ;
  private boolean isUnityTestMode = false ;
  private boolean isEnableLogger = false ;
  private boolean isShowNativeConfirmDialog = false ;
  private boolean isShowInterAlertDialog = false ;

  private String unityAppId = "" ;
  private List<String> gadTestIds = new ArrayList<>() ;

  /**
   * The default is built with enable(false), and limitClickOptions replaces it whole.
   */
  private LimitOptions limitClickOptions = LimitOptions.create().enable(false) ;

  public AdMediatorOptions withAdMob(List<String> deviceIds){
    isInitGad = true ;
    // Keeps the caller's list reference as given, including null, and getGadTestIds returns that
    // same reference.
    gadTestIds = deviceIds ;
    return this ;
  }

  public AdMediatorOptions withFAN(){
    isInitFAN = true ;
    return this ;
  }

  public AdMediatorOptions withAppLovin(){
    isInitAppLovin = true ;
    return this ;
  }

  public AdMediatorOptions withPangle(String appId, boolean coppa, boolean gdpr){
    isInitPangle = true ;
    return this ;
  }

  public AdMediatorOptions withUnity(String unityAppId, boolean isTestMode){
    isInitUnity = true ;
    this.isUnityTestMode = isTestMode ;
    this.unityAppId = unityAppId ;
    return this ;
  }

  /**
   * Create mediation options to control all ad's behaviour
   * */
  public static AdMediatorOptions create(){
    // Each call returns a new instance, so settings are never shared between options objects.
    return new AdMediatorOptions();
  }

  /**
  * Set log enable or not.
  */
  public AdMediatorOptions enableLogger(boolean enabled) {
    isEnableLogger = enabled ;
    return this ;
  }

  /**
  * Display recheck click dialog for native ad.
  *
  * @param enabled whether the dialog is shown
  */
  public AdMediatorOptions showNativeConfirmDialog(boolean enabled) {
    isShowNativeConfirmDialog = enabled ;
    return this ;
  }

  /**
  * Display alert dialog for interstitial ad.
  *
  * @param enabled whether the dialog is shown
  */
  public AdMediatorOptions showInterAlertDialog(boolean enabled) {
    isShowInterAlertDialog = enabled ;
    return this ;
  }


  public AdMediatorOptions limitClickOptions(LimitOptions limitClickOptions) {
    this.limitClickOptions = limitClickOptions ;
    return this ;
  }

  public boolean isInitGad() {
    return isInitGad;
  }

  public List<String> getGadTestIds() {
    return gadTestIds;
  }

  public boolean isInitFAN() {
    return isInitFAN;
  }

  public boolean isInitAppLovin() {
    return isInitAppLovin;
  }

  public boolean isInitUnity() {
    return isInitUnity;
  }

  public boolean isUnityTestMode() {
    return isUnityTestMode;
  }

  public boolean isEnableLogger() {
    return isEnableLogger;
  }

  public boolean isShowNativeConfirmDialog() {
    return isShowNativeConfirmDialog;
  }

  public boolean isShowInterAlertDialog() {
    return isShowInterAlertDialog;
  }

  public String getUnityAppId() {
    return unityAppId;
  }

  public LimitOptions getLimitClickOptions() {
    return limitClickOptions;
  }

}
