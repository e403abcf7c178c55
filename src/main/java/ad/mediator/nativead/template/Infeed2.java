/*
 * Supplies the defaults for the second infeed native ad template: a layout resource and six
 * options objects, each created afresh from named resources through the context the base class
 * holds. The base constructor invokes these methods once, in a fixed order, and keeps the results.
 * Title and CTA use textStyle 0, and the CTA takes the default CTA background rather than
 * cta_blue. Infeed3 has identical defaults except for CTA maxLines.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed2 extends GenericNativeTemplate {

  /**
   * Passing context up is enough: the base class stores it before any override below runs.
   */
  public Infeed2(Context context) {
    super(context);
  }

  /**
   * Runs during base construction. The returned id is kept in the layout field.
   */
  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_infeed_style_2");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.INFEED_2;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
    // The title uses textStyle 0, as in Infeed3. Infeed1, Infeed4, Infeed5 and Infeed6 use 1.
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
    // The CTA uses the default background with maxLines 5. Infeed3 uses the same background with
    // 100.
    textOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_default_cta_bg"));
    textOptions.maxLines = 5;
    textOptions.adjustHeight = true;
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp14"));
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
    ViewOptions viewOptions = new ViewOptions();
    // The media view is visible here, which sets infeed templates apart from the banners, where it
    // is hidden.
    viewOptions.visible = true;
    viewOptions.clipToOutline = true;
    viewOptions.adjustBounds = true;
    viewOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_color_white"));
    return viewOptions;
  }

}
