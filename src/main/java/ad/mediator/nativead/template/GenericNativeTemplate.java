/*
 * Holds a template's layout id and six options objects, filled once by the constructor from
 * abstract default methods that each subclass overrides, and serves them through the getters the
 * options base class declares. The static init factory takes the class from a NativeTemplate
 * value, builds it reflectively with a Context and records that value on it. The fields are
 * public, so a caller can replace any options object after construction, and the getters then
 * return the replacement.
 */
package ad.mediator.nativead.template;

import ad.mediator.AdMediatorLogger;
import ad.mediator.nativead.template.option.GenericNativeAdViewOptions;

import android.content.Context;

import unnamed.TextOptions;
import unnamed.ViewOptions;

public abstract class GenericNativeTemplate extends GenericNativeAdViewOptions {

  public Context context;

  /**
   * Set only by init. It stays null for instances created directly with new, and during
   * construction.
   */
  public NativeTemplate nativeTemplate;
  public int layout;

  public ViewOptions adViewOptions;
  public ViewOptions iconOptions;
  public ViewOptions mediaViewOptions;

  public TextOptions titleOptions;
  public TextOptions bodyOptions;
  public TextOptions ctaOptions;

  public GenericNativeTemplate(final Context context) {
    // Must come first: the overridden methods called next read context, and they run before any
    // subclass constructor body.
    this.context = context;
    this.layout = getLayout();
    this.titleOptions = defaultTitleOptions();
    this.bodyOptions = defaultBodyOptions();
    this.ctaOptions = defaultCtaOptions();
    this.adViewOptions = defaultAdViewOptions();
    this.iconOptions = defaultIconOptions();
    this.mediaViewOptions = defaultMediaViewOptions();
  }

  /**
   * Returns null after logging when the class lacks a Context constructor, when construction
   * throws, or when the cast fails, so callers must check the result.
   */
  public static GenericNativeTemplate init(Context context, NativeTemplate nativeTemplate) {
    GenericNativeTemplate template;
    try {
      template = (GenericNativeTemplate) nativeTemplate
          .getClazz()
          .getDeclaredConstructor(Context.class)
          .newInstance(context);
      template.nativeTemplate = nativeTemplate;
      return template;
    } catch (Exception e) {
      AdMediatorLogger.getInstance(context).log(e);
      return null;
    }
  }

  @Override
  public ViewOptions getAdViewOptions() {
    return adViewOptions;
  }

  public abstract ViewOptions defaultAdViewOptions();

  @Override
  public TextOptions getCtaOptions() {
    return ctaOptions;
  }

  @Override
  public TextOptions getBodyOptions() {
    return bodyOptions;
  }

  @Override
  public TextOptions getTitleOptions() {
    return titleOptions;
  }

  @Override
  public ViewOptions getIconOptions() {
    return iconOptions;
  }

  @Override
  public ViewOptions getMediaViewOptions() {
    return mediaViewOptions;
  }

  public abstract TextOptions defaultTitleOptions();

  public abstract TextOptions defaultBodyOptions();

  public abstract TextOptions defaultCtaOptions();

  public abstract ViewOptions defaultIconOptions();

  public abstract ViewOptions defaultMediaViewOptions();

  public abstract int getLayout();

  public abstract NativeTemplate getNativeTemplate();

}
