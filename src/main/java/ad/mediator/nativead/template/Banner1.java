/*
 * Supplies the defaults for the first banner native ad template: a layout resource plus title,
 * body, call-to-action (CTA), container, icon and media view options. The base constructor calls
 * each default method once and keeps the results in public fields. Every method builds a new
 * options object from resources named here, looked up through the stored context, so no two
 * instances share one. The media view is hidden.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.ResourceUtils;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Banner1 extends GenericNativeTemplate {

  /**
   * Order matters here: the base constructor stores context first and then runs every override
   * below, so they can use context but nothing declared in this class.
   */
  public Banner1(Context context) {
    super(context);
  }

  /**
   * Runs inside the base constructor, before this class's own constructor body, so it can use only
   * the inherited context.
   */
  @Override
  public int getLayout() {
    return ResourceUtils.getLayoutResId(context, "layout_native_ad_template_banner_style_1");
  }

  @Override
  public NativeTemplate getNativeTemplate() {
    return NativeTemplate.BANNER_1;
  }

  @Override
  public TextOptions defaultTitleOptions() {
    TextOptions textOptions = new TextOptions();
    // The title differs from Banner2's only in textStyle, which is 1 here and 0 there.
    textOptions.setTextSize(ResourceUtils.getSpSize(context, "ad_mediator_sp12"));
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
    // The CTA uses the cta_blue background and maxLines 100, where Banner2 uses the default CTA
    // background and 8. All other CTA settings match.
    textOptions.setBackgroundColor(ResourceUtils.getColor(context, "ad_mediator_cta_blue"));
    textOptions.maxLines = 100;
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
    ViewOptions viewOptions = new ViewOptions();
    // Only visible is set, so the media view starts hidden and keeps every other ViewOptions
    // default.
    viewOptions.visible = false;
    return viewOptions;
  }

}
