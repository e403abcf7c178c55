/*
 * Supplies the defaults for the sixth infeed native ad template: a layout resource and six options
 * objects that the base constructor collects once. Each object is built new from resources named
 * here and resolved through the stored context. Every options method returns the same values as
 * Infeed4's, so the two templates differ only in layout resource and NativeTemplate constant.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed6 extends GenericNativeTemplate {

  /**
   * The base constructor assigns context and then calls the overrides below, so the order of
   * construction is fixed by the base class.
   */
  public Infeed6(Context context) {
    super(context);
  }

  /**
   * Resolved by name during construction. This resource and the enum constant are what set this
   * template apart from Infeed4.
   */
  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_infeed_style_6");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.INFEED_6;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
    // The title uses textStyle 1 and sp14, the same as Infeed4.
    textOptions.textStyle = 1;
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
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp12"));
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
    // The CTA uses cta_blue, maxLines 5 and textStyle 1, the same as Infeed4.
    textOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_cta_blue"));
    textOptions.maxLines = 5;
    textOptions.adjustHeight = true;
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
    textOptions.textStyle = 1;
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
    ViewOptions viewOptions = new ViewOptions();
    // The media view is shown, clipped to its outline and bounds-adjusted, on a white background.
    viewOptions.visible = true;
    viewOptions.clipToOutline = true;
    viewOptions.adjustBounds = true;
    viewOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    return viewOptions;
  }

}
