/*
 * Each flag is built by FlagFactory.booleanFlag from a string key and a default of false, and all
 * three are shared static constants.
 */
package unnamed;

/** Boolean flags for ad loading and CSI reporting. */
public final class FeatureFlags {
  public static final FlagFactory forceDynamiteLoadingEnabled =
      FlagFactory.booleanFlag("gad:force_dynamite_loading_enabled", false);
  public static final FlagFactory forceLocalLoadingEnabled =
      FlagFactory.booleanFlag("gad:force_local_loading_enabled", false);
  public static final FlagFactory sdkCsiWriteToFile =
      FlagFactory.booleanFlag("gads:sdk_csi_write_to_file", false);
}
