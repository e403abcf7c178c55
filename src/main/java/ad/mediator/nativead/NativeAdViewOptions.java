/*
 * Builds per-field style overrides for NativeAdMediatorView.setTemplateStyle. Each setter stores
 * one option object in the inherited field and returns this for chaining, and a section whose
 * getter returns null is skipped during merging.
 */
package ad.mediator.nativead;

import ad.mediator.nativead.template.option.GenericNativeAdViewOptions;

import unnamed.TextViewOptions;
import unnamed.ViewOptions;

public class NativeAdViewOptions<G extends NativeAdViewOptions> extends GenericNativeAdViewOptions {

    /**
     * Entry point for a chain such as create().setTitleOptions(title).setCtaOptions(cta).
     */
    public static NativeAdViewOptions<?> create() {
        return new NativeAdViewOptions<>();
    }

    public NativeAdViewOptions setAdViewOptions(ViewOptions adViewOptions) {
        this.adViewOptions = adViewOptions;
        return this;
    }

    public NativeAdViewOptions setBodyOptions(TextViewOptions bodyOptions) {
        this.bodyOptions = bodyOptions;
        return this;
    }

    public NativeAdViewOptions setCtaOptions(TextViewOptions ctaOptions) {
        this.ctaOptions = ctaOptions;
        return this;
    }

    public NativeAdViewOptions setIconOptions(ViewOptions iconOptions) {
        this.iconOptions = iconOptions;
        return this;
    }

    public NativeAdViewOptions setMediaViewOptions(ViewOptions mediaViewOptions) {
        this.mediaViewOptions = mediaViewOptions;
        return this;
    }

    public NativeAdViewOptions setTitleOptions(TextViewOptions titleOptions) {
        this.titleOptions = titleOptions;
        return this;
    }

}
