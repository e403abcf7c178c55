/*
 * Supplies the INFEED_1_NEW native ad template: its enum constant, a layout id that
 * ResourceHelper.M resolves from a resource name, and default options for the ad container, body,
 * call to action, icon, media view and title. Each default method builds a new options object on
 * every call and fills it from named resources, so a caller that edits the result does not change
 * later defaults. The four Infeed templates share these defaults except for the layout, the enum
 * constant and the number passed to e on the call-to-action options.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.AnalyticsLogger;
import unnamed.ResourceHelper;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed1New extends GenericNativeTemplate {

    public Infeed1New(Context context) {
        super(context);
    }

    @Override
    public NativeTemplate getNativeTemplate() {
        return NativeTemplate.INFEED_1_NEW;
    }

    @Override
    public int getLayout() {
        return ResourceHelper.M(context, "layout_native_ad_template_infeed_style_1_new");
    }

    @Override
    public ViewOptions defaultAdViewOptions() {
        ViewOptions viewOptions = new ViewOptions();
        viewOptions.b(ResourceHelper.H(context,"ad_mediator_color_white"));
        return viewOptions;
    }

    @Override
    public TextOptions defaultBodyOptions() {
        TextOptions textOptions = new TextOptions();
        AnalyticsLogger.y(context, "ad_mediator_sp12", textOptions,0);
        AnalyticsLogger.z(context, "ad_mediator_color_grey", textOptions,false,true);
        return textOptions;
    }

    @Override
    public TextOptions defaultCtaOptions() {
        TextOptions textOptions = new TextOptions();
        textOptions.b(ResourceHelper.H(context,"ad_mediator_cta_blue"));
        // The call-to-action value here is 100; the other Infeed templates pass 0 or 5.
        textOptions.e(100);
        AnalyticsLogger.y(context, "ad_mediator_sp14", textOptions,1);
        AnalyticsLogger.z(context, "ad_mediator_color_white", textOptions,true,true);
        return textOptions;
    }

    @Override
    public ViewOptions defaultIconOptions() {
        ViewOptions viewOptions = new ViewOptions();
        viewOptions.d(true);
        return viewOptions;
    }

    @Override
    public ViewOptions defaultMediaViewOptions() {
        ViewOptions viewOptions = new ViewOptions();
        viewOptions.g = true;
        viewOptions.d(true);
        viewOptions.b(ResourceHelper.H(context,"ad_mediator_color_white"));
        return viewOptions;
    }

    @Override
    public TextOptions defaultTitleOptions() {
        TextOptions textOptions = new TextOptions();
        AnalyticsLogger.y(context, "ad_mediator_sp14", textOptions,1);
        AnalyticsLogger.z(context, "ad_mediator_color_black", textOptions,false,true);
        return textOptions;
    }

}
