/*
 * Provides the INFEED_3_NEW template by pairing its enum constant with a layout id resolved by
 * name through ResourceHelper.M and with default options for each part of the ad. Each default
 * method allocates a new TextOptions or ViewOptions, applies resource-backed values and returns
 * it; the container and media view pass ad_mediator_color_white through ResourceHelper.H, and the
 * call to action passes ad_mediator_cta_blue.
 */
package ad.mediator.nativead.template;

import android.content.Context;

import unnamed.AnalyticsLogger;
import unnamed.ResourceHelper;
import unnamed.TextOptions;
import unnamed.ViewOptions;

public final class Infeed3New extends GenericNativeTemplate {

    public Infeed3New(Context context) {
        super(context);
    }

    @Override
    public NativeTemplate getNativeTemplate() {
        return NativeTemplate.INFEED_3_NEW;
    }

    @Override
    public int getLayout() {
        return ResourceHelper.M(context, "layout_native_ad_template_infeed_style_3_new");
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
        // This value, 5, matches Infeed4New; Infeed1New passes 100 and Infeed2New passes 0.
        textOptions.e(5);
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
        // The title differs from the body only in what it passes: sp14 with 1 and black here,
        // against sp12 with 0 and grey for the body.
        AnalyticsLogger.z(context, "ad_mediator_color_black", textOptions,false,true);
        return textOptions;
    }

}
