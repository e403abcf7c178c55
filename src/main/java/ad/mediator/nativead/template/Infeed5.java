/*
 * Supplies the defaults for the fifth infeed native ad template: a layout resource plus title,
 * body, CTA, container, icon and media view options. The base constructor fetches each of these
 * once and keeps them in public fields. Every method returns a new object built from named
 * resources via the inherited context. Its defaults equal Infeed4's apart from CTA maxLines, which
 * is 0 here.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed5 extends GenericNativeTemplate {

  /**
   * The base constructor stores context before calling the overrides below, which is why they can
   * use it.
   */
  public Infeed5(Context context) {
    super(context);
  }

  /**
   * Runs during base construction. The result is kept in the layout field.
   */
  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_infeed_style_5");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.INFEED_5;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
    // The title uses textStyle 1 and the sp14 resource, the same as Infeed1, Infeed4 and Infeed6.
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
    textOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_cta_blue"));
    // maxLines is 0 here, where the other templates use 100, 8 or 5. The remaining CTA settings
    // match Infeed4's.
    textOptions.maxLines = 0;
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
    // The media view is visible, with clipping, bound adjustment and a white background, as in
    // every infeed template.
    viewOptions.visible = true;
    viewOptions.clipToOutline = true;
    viewOptions.adjustBounds = true;
    viewOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    return viewOptions;
  }

}
