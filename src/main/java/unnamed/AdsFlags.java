/*
 * Declares four boolean feature flags, each made once by FlagFactory.defineFlag from a key and a
 * default; the two red-button flags default to false, the other two to true.
 */
package unnamed;

public final class AdsFlags {
  public static final FlagFactory adapterInitRedButton =
      FlagFactory.defineFlag("gads:adapter_initialization:red_button", false);

  public static final FlagFactory adaptiveBannerFailInvalidSize =
      FlagFactory.defineFlag("gads:adaptive_banner:fail_invalid_ad_size", true);

  public static final FlagFactory useDynamicModule =
      FlagFactory.defineFlag("gads:sdk_use_dynamic_module", true);

  public static final FlagFactory signalAdaptersRedButton =
      FlagFactory.defineFlag("gads:signal_adapters:red_button", false);
}
