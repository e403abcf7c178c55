/*
 * Holds shared string constants for the ads feature: lowercase placement names, native and
 * interstitial ad unit ids, and a default delay value.
 */
package com.renvozo.makeup.app.feature.ads;

public class AdsConstant {
  //Placement name only has lowercase letters
  public static final String HOME = "home";
  public static final String STUDIO = "studio";
  public static final String EXIT_AD = "exit_ad";
  public static final String SELFIE = "selfie";
  public static final String CAMERA_SELFIE = "camera_selfie";
  public static final String PHOTO_MAKEUP = "photo_makeup";
  public static final String SAVE_MAKEUP = "save_makeup";
  public static final String RESULT = "result";
  public static final String SPLASH = "splash";

  /**
   * Native ad unit ids
   */
  public static final String NT_RESULT = "ca-app-pub-0000000000000000/0000000009";
  public static final String NT_HOME = "ca-app-pub-0000000000000000/0000000008";
  /**
   * ExitAdDialog.loadAd requests its native ad with this id.
   */
  public static final String NT_EXIT_AD = "ca-app-pub-0000000000000000/0000000007";

  /**
   * Interstitial ad unit ids
   */
   public static final String IT_STUDIO= "ca-app-pub-0000000000000000/0000000006";
   public static final String IT_SPLASH = "ca-app-pub-0000000000000000/0000000005";
   public static final String IT_SAVE_SELFIE= "ca-app-pub-0000000000000000/0000000004";
   public static final String IT_PHOTO_MAKEUP="ca-app-pub-0000000000000000/0000000002";
   /**
    * InterstitialResult.loadAdResult hard-codes the same string as its AdMob unit id instead of
    * referring to this constant.
    */
   public static final String IT_SAVE_MAKEUP = "ca-app-pub-0000000000000000/0000000003";
   public static final String IT_CAMERE_SELFIE="ca-app-pub-0000000000000000/0000000001";

  public static final int DEFAULT_DELAY_MINUS = 5;
}
