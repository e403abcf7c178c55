/*
 * Loads a native ad through the configured network and renders it into an optional
 * NativeAdMediatorView. The builder collects the view, the template and the view options; the
 * constructor picks a template and applies it to the view. load() shows the view with a shimmer,
 * and onAdLoaded then maps the ad through a network-specific NativeAdMapper created by reflection.
 * Three specific failure codes hide the view. Clicks set isAdClicked, which reset() clears. A
 * second public constructor wraps an ad that already exists.
 */
package ad.mediator.nativead;

import ad.mediator.AdMediatorLogger;
import ad.mediator.GenericAdMediator;
import ad.mediator.Network;
import ad.mediator.nativead.template.GenericNativeTemplate;
import ad.mediator.nativead.template.NativeTemplate;
import ad.mediator.options.GenericNativeOptions;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

public final class NativeAdMediator extends GenericAdMediator<GenericNativeAd, NativeAdMediatorListener>
        implements NativeAdListener<GenericNativeAd> {
    private final String TAG = NativeAdMediator.class.getSimpleName();
    private NativeAdMediatorView nativeAdView;
    /**
     * This template's media view visibility overrides the network options' hasMediaView flag in
     * createAd().
     */
    private GenericNativeTemplate customStyle;
    private boolean isAdClicked;

    public static class Builder extends GenericAdMediator.Builder<NativeAdMediator, NativeAdMediator.Builder, NativeAdMediatorListener> {
        private NativeAdMediatorView nativeAdView;
        private GenericNativeTemplate customNativeTemplate;
        private NativeTemplate nativeTemplate;
        private NativeAdViewOptions nativeAdViewOptions;
        public Builder(@NonNull Context context) {
            super(context);
        }
        public Builder setAdView(NativeAdMediatorView nativeAdView) {
            this.nativeAdView = nativeAdView;
            return this;
        }
        public Builder setCustomNativeTemplate(GenericNativeTemplate nativeTemplate) {
            this.customNativeTemplate = nativeTemplate;
            return this;
        }
        public Builder setNativeTemplate(NativeTemplate nativeTemplate) {
            this.nativeTemplate = nativeTemplate;
            return this;
        }

        public Builder setNativeTemplateOptions(NativeAdViewOptions options) {
            this.nativeAdViewOptions = options;
            return this;
        }

        @Override
        public NativeAdMediator build() {
            return new NativeAdMediator(this);
        }
    }

    private NativeAdMediator(@NonNull NativeAdMediator.Builder builder) {
        super(builder);
        this.nativeAdView = builder.nativeAdView;
        NativeAdViewOptions options = builder.nativeAdViewOptions;
        NativeTemplate nativeTemplate = builder.nativeTemplate;
        this.customStyle = builder.customNativeTemplate;
        isAdClicked = false;
        // A template is resolved and applied only when a view exists. Without a view, customStyle
        // stays whatever the builder passed, and may be null.
        if (nativeAdView != null) {
            if (customStyle == null) {
                this.customStyle = GenericNativeTemplate.init(getContext(), nativeTemplate);
            }
            this.nativeAdView.setTemplateStyle(customStyle, options);
        }
    }

    @Override
    public GenericNativeAd createAd() {
        GenericNativeAd ad = null;
        try {
            // The network's native class needs a (Context, its options class, NativeAdListener)
            // constructor; a failure is logged and gives null.
            Constructor constructor = network.getNativeClass()
                    .getDeclaredConstructor(Context.class,
                            network.getNativeOptionsClass(), NativeAdListener.class);

            if (!this.options.containsKey(this.networkType)) {
                return null;
            }
            // The stored options for this network must be GenericNativeOptions; any other type
            // throws, which is logged and gives null.
            GenericNativeOptions networkOptions = (GenericNativeOptions) this.options.get(this.networkType);
            if (networkOptions == null) {
                return null;
            }
            // Replace hasMediaView in the options by the custom native template
            if (customStyle != null) {
                // Changes the stored options object in place, so every later ad created from these
                // options sees the template's flag.
                boolean hasMediaView = customStyle.getMediaViewOptions().visible;
                networkOptions.setHasMediaView(hasMediaView);
            }

            Object[] params = new Object[3];
            params[0] = getContext();
            params[1] = networkOptions;
            params[2] = this;
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            ad = (GenericNativeAd) constructor.newInstance(params);
        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
        return ad;
    }

    @Override
    public void onAdClicked(GenericNativeAd ad) {
        super.onAdClicked(ad);
        isAdClicked = true;
        if (nativeAdView != null) {
            nativeAdView.onAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(GenericNativeAd ad, Network.Type attemptedNetwork, String message, int code) {
        // Only these three codes hide the view; for any other code, visibility is left as it was
        // before the base handler runs.
        if (code == 100001
                || code == 100002
                || code == 100003) {
            // Hide the ad view on these error codes
            if (nativeAdView != null)
                nativeAdView.setVisibility(View.GONE);
        }
        super.onAdFailedToLoad(ad, attemptedNetwork, message, code);
    }

    @Override
    public void onAdLoaded(GenericNativeAd ad) {
        // The base handling runs first, then the view is made visible and mapped. mapView is
        // called even with a null view; the mapper constructor then throws, and that exception is
        // logged.
        super.onAdLoaded(ad);
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.VISIBLE);
        }
        mapView(ad, nativeAdView);
    }

    public void mapView(GenericNativeAd nativeAd, NativeAdMediatorView view) {
        try {
            if (view != null) {
                view.stopShimmer();
            }
            // The mapper class needs a (Context, NativeAdMediatorView, boolean) constructor,
            // matching NativeAdMapper's constructor.
            Constructor constructor = network.getNativeMapperClass()
                    .getDeclaredConstructor(Context.class,
                            NativeAdMediatorView.class, boolean.class);

            // Without mediator options, the mapper is built in direct call-to-action mode.
            boolean showConfirm = adMediatorOptions != null && adMediatorOptions.isShowNativeConfirmDialog();

            Object[] params = new Object[3];
            params[0] = getContext();
            params[1] = view;
            params[2] = showConfirm;
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            NativeAdMapper nativeAdMapper = (NativeAdMapper) constructor.newInstance(params);
            // Type erasure turns NativeAdMapper's setNativeAd(T) into
            // setNativeAd(GenericNativeAd), so getMethod finds it with that parameter type on any
            // subclass.
            network.getNativeMapperClass().getMethod("setNativeAd", GenericNativeAd.class).invoke(nativeAdMapper, nativeAd);

            nativeAdMapper.map();

        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
    }

    @Override
    public void load() {
        // The view is shown with a placeholder shimmer before loading begins; mapView stops the
        // shimmer once an ad arrives.
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.startShimmer();
        }
        super.load();

    }

    @Override
    public void reset() {
        super.reset();
        isAdClicked = false;
        if (nativeAdView != null) {
            nativeAdView.reset();
        }
    }

    @Override
    public void reload() {
        super.reload();

    }

    @Override
    public void destroy() {
        super.destroy();
        // The view is torn down after the base teardown and only if one was supplied.
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    /**
     * Wraps an ad created elsewhere, takes it as currentAd and makes this mediator its listener.
     * nativeAd must be non-null. No view or template is set, so the view steps in the other
     * methods are skipped.
     */
    public NativeAdMediator(Context context, GenericNativeAd nativeAd, Network.Type networkType) {
        super(context);
        currentAd = nativeAd;
        nativeAd.setListener(this);
        this.networkType = networkType;
    }

    @Override
    public String getType() {
        return "nt";
    }

    public boolean isAdClicked() {
        return isAdClicked;
    }
}
