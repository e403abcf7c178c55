/*
 * Groups the style options for each part of a native ad view into public fields that subclasses
 * fill in. The getters return the fields as they were set, so any group a subclass leaves alone
 * comes back null to whatever builds the view.
 */
package ad.mediator.nativead.template.option;

import unnamed.TextViewOptions;
import unnamed.ViewOptions;

/**
 * The option groups of a native ad view: the card, icon and media, and the three texts.
 */
public abstract class GenericNativeAdViewOptions {
    public ViewOptions adViewOptions;
    public ViewOptions iconOptions;
    public ViewOptions mediaViewOptions;

    public TextViewOptions titleOptions;
    public TextViewOptions bodyOptions;
    public TextViewOptions ctaOptions;

    public ViewOptions getAdViewOptions() {
        return adViewOptions;
    }

    public ViewOptions getIconOptions() {
        return iconOptions;
    }

    public ViewOptions getMediaViewOptions() {
        return mediaViewOptions;
    }

    public TextViewOptions getTitleOptions() {
        return titleOptions;
    }

    public TextViewOptions getBodyOptions() {
        return bodyOptions;
    }

    public TextViewOptions getCtaOptions() {
        return ctaOptions;
    }
}
