/*
 * Supplies the defaults for the first infeed native ad template: a layout resource plus title,
 * body, CTA, container, icon and media view options. The base constructor calls each default
 * method once and stores the results in public fields. Each method builds a fresh object from
 * resources named here, resolved through the stored context. Unlike the banner templates, the
 * media view is visible, clipped to its outline, bounds-adjusted and given a white background.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed1 extends GenericNativeTemplate {

  /**
   * The base constructor stores context and then invokes the overrides below, so those overrides
   * must not depend on state declared in this class.
   */
  public Infeed1(final Context context) {
    super(context);
  }

  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_infeed_style_1");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.INFEED_1;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    // Infeed templates use the sp14 and sp12 resources for title and body, where the banners use
    // sp12 and sp10.
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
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
    // The CTA uses cta_blue, maxLines 100 and textStyle 1. Infeed4 matches it apart from maxLines
    // 5, and Infeed5 apart from maxLines 0.
    textOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_cta_blue"));
    textOptions.maxLines = 100;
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
    // Shown by default, with clipping, bound adjustment and a white background. The same settings
    // appear in every infeed template here.
    viewOptions.visible = true;
    viewOptions.clipToOutline = true;
    viewOptions.adjustBounds = true;
    viewOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    return viewOptions;
  }

}
