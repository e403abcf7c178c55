/*
 * Supplies the defaults for the second banner native ad template: a layout resource and six
 * options objects for the title, body, CTA, container, icon and media view. Each object is built
 * new from named colour and size resources, resolved through the context that the base class
 * stores. The base constructor runs these methods once, in a fixed order, and keeps their results.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Banner2 extends GenericNativeTemplate {

  /**
   * The base constructor assigns context before it calls the overrides below, which all depend on
   * it.
   */
  public Banner2(Context context) {
    super(context);
  }

  /**
   * Resolved by resource name at construction time. The result is cached in the base class's
   * layout field, not looked up again.
   */
  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_banner_style_2");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.BANNER_2;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp12"));
    // Both title and body use textStyle 0. In Banner1 the title uses textStyle 1, and this is the
    // only difference between their titles.
    textOptions.textStyle = 0;
    textOptions.visible = true;
    textOptions.setTextColor(ResourceUtils.getColor(context, "ad_mediator_color_black"));
    textOptions.singleLine = true;
    textOptions.bold = false;
    textOptions.wrap = true;
    textOptions.clipToBounds = true;
    return textOptions;
  }

  @Override
  public TextOptions defaultBodyOptions() {
    TextOptions textOptions = new TextOptions();
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp10"));
    textOptions.textStyle = 0;
    textOptions.visible = true;
    textOptions.setTextColor(ResourceUtils.getColor(context, "ad_mediator_color_grey"));
    textOptions.singleLine = true;
    textOptions.bold = false;
    textOptions.wrap = true;
    textOptions.clipToBounds = true;
    return textOptions;
  }

  @Override
  public TextOptions defaultCtaOptions() {
    TextOptions textOptions = new TextOptions();
    // The CTA uses the default CTA background resource and maxLines 8. These two settings are the
    // only differences from Banner1's CTA.
    textOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_default_cta_bg"));
    textOptions.maxLines = 8;
    textOptions.adjustHeight = true;
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp12"));
    textOptions.textStyle = 0;
    textOptions.visible = true;
    textOptions.setTextColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    textOptions.singleLine = true;
    textOptions.bold = true;
    textOptions.wrap = true;
    textOptions.clipToBounds = true;
    return textOptions;
  }

  @Override
  public ViewOptions defaultAdViewOptions() {
    ViewOptions viewOptions = new ViewOptions();
    viewOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    return viewOptions;
  }

  @Override
  public ViewOptions defaultIconOptions() {
    ViewOptions viewOptions = new ViewOptions();
    viewOptions.clipToOutline = true;
    viewOptions.adjustBounds = true;
    return viewOptions;
  }

  @Override
  public ViewOptions defaultMediaViewOptions() {
    // As in Banner1, the media view is hidden by default. Infeed templates show it instead.
    ViewOptions viewOptions = new ViewOptions();
    viewOptions.visible = false;
    return viewOptions;
  }

}
