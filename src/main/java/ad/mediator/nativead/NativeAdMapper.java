/*
 * Base class for per-network native ad mappers. The constructor caches the subviews of a
 * NativeAdMediatorView and wires the call-to-action for either confirm or direct mode. Subclasses
 * bind the ad passed to setNativeAd into those cached views in map().
 */
package ad.mediator.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public abstract class NativeAdMapper<T extends GenericNativeAd> {
    public Context context;

    public NativeAdMediatorView nativeAdView;
    public T nativeAd;
    public TextView adTitle;
    public TextView adBody;
    public Button adCallToAction;
    public ViewGroup layoutAd;
    public ViewGroup layoutAdIcon;
    public ViewGroup adMediaView;
    public ViewGroup layoutAdChoice;

    public abstract void map();

    public NativeAdMapper(Context context, NativeAdMediatorView nativeAdView, boolean showConfirm) {
        this.context = context;
        this.nativeAdView = nativeAdView;
        // nativeAdView must be non-null, because every getter is called on it directly inside this
        // constructor.
        this.layoutAd = this.nativeAdView.getLayoutAd();
        this.adTitle = this.nativeAdView.getAdTitle();
        this.adBody = this.nativeAdView.getAdBody();
        this.layoutAdIcon = this.nativeAdView.getAdIcon();
        this.adMediaView = this.nativeAdView.getAdMediaView();
        this.layoutAdChoice = this.nativeAdView.getLayoutAdChoice();

        // In confirm mode, the visible button only reveals the confirm layout, and the confirm
        // button is the one handed to subclasses as adCallToAction. In direct mode, the normal
        // button is used, its listener is cleared and the confirm layout is hidden.
        if (showConfirm) {
            this.adCallToAction = this.nativeAdView.getAdCallToActionConfirm();
            this.nativeAdView.getAdCallToAction().setOnClickListener(v -> onCallToActionClick(nativeAdView));
        } else {
            this.adCallToAction = this.nativeAdView.getAdCallToAction();
            this.nativeAdView.getAdCallToAction().setOnClickListener(null);
            this.nativeAdView.getLayoutConfirm().setVisibility(View.GONE);
        }
    }

    /**
     * Takes the view as a parameter so the lambda does not capture the mapper instance.
     */
    private static void onCallToActionClick(NativeAdMediatorView view) {
        view.getLayoutConfirm().setVisibility(View.VISIBLE);
    }

    public void setNativeAd(T nativeAd) {
        this.nativeAd = nativeAd;
    }
}
