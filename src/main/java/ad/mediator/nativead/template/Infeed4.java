/*
 * Supplies the defaults for the fourth infeed native ad template: a layout resource and six
 * options objects that the base constructor requests once and stores. Each method creates a fresh
 * object from named resources, read through the inherited context. Its settings match Infeed1's
 * except for CTA maxLines, which is 5 instead of 100. Infeed6 returns the same values as this
 * class for every options method.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed4 extends GenericNativeTemplate {

  /**
   * Context reaches the base class, which stores it before calling the overrides below that read
   * it.
   */
  public Infeed4(Context context) {
    super(context);
  }

  /**
   * Called from the base constructor. The id is stored once in the layout field.
   */
  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_infeed_style_4");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.INFEED_4;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
    // The title uses textStyle 1, shared with Infeed1, Infeed5 and Infeed6.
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
    // The CTA uses cta_blue, maxLines 5 and textStyle 1. Infeed6 has exactly these values, Infeed1
    // has 100 and Infeed5 has 0.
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
    // The media view is visible, clipped to its outline, bounds-adjusted and on a white
    // background.
    viewOptions.visible = true;
    viewOptions.clipToOutline = true;
    viewOptions.adjustBounds = true;
    viewOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    return viewOptions;
  }

}
