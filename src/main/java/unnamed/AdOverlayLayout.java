/*
 * Wraps an ad view in a FrameLayout sized from the first configured size, and keeps the wrapped
 * view pinned to the top of the window as the layout moves. create builds the layout, adds the ad
 * view, hooks the layout's own global-layout and scroll callbacks, then adds a RelativeLayout on
 * top holding optional header and footer labels read from the config JSON. Both callbacks apply
 * the same offset, so the pinning holds after layout passes and after scrolls alike.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.zzt;

import org.json.JSONObject;

public final class AdOverlayLayout extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    /** The wrapped view, moved against this layout's position in the window. */
    public View adView;

    public AdOverlayLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Creates a new AdOverlayLayout from given parameters.
     */
    public static AdOverlayLayout create(Context context, View adView, AdConfig2 data) {
        AdOverlayLayout view = new AdOverlayLayout(context);
        // With no sizes the layout keeps its default params. Otherwise the first size, in dp, is
        // multiplied by screen density and truncated: 320×50 at density 2.0 gives 640×100 px.
        if (!data.sizes.isEmpty()) {
            Resources res = view.context.getResources();
            if (res != null) {
                DisplayMetrics metrics = res.getDisplayMetrics();
                if (metrics != null) {
                    SizeConfig size = data.sizes.get(0);
                    view.setLayoutParams(new FrameLayout.LayoutParams((int) (size.width * metrics.density), (int) (size.height * metrics.density)));
                }
            }
        }
        view.adView = adView;
        view.addView(view.adView);
        zzt.zzy();
        // The layout is passed as both the view and the listener, so its own onGlobalLayout and
        // onScrollChanged are the callbacks wired here.
        ViewObservers.observeGlobalLayout(view, view);
        zzt.zzy();
        ViewObservers.observeScroll(view, view);
        JSONObject adJson = data.json;
        RelativeLayout mediationLayout = new RelativeLayout(view.context);
        JSONObject topLabel = adJson.optJSONObject("header");
        if (topLabel != null) {
            view.addLabel(topLabel, mediationLayout, RelativeLayout.ALIGN_PARENT_TOP);
        }
        JSONObject bottomLabel = adJson.optJSONObject("footer");
        if (bottomLabel != null) {
            view.addLabel(bottomLabel, mediationLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // The label layout is added after the ad view, so the labels draw over it.
        view.addView(mediationLayout);
        return view;
    }

    public final void addLabel(JSONObject labelJson, RelativeLayout layout, int alignProperty) {
        Context context = this.context;
        TextView view = new TextView(context);
        // Labels are white text on opaque black, centered (gravity 17 is CENTER). The width is -1
        // (MATCH_PARENT), so each label spans the parent.
        view.setTextColor(-1);
        view.setBackgroundColor(-16777216);
        view.setGravity(17);
        view.setText(labelJson.optString("text", ""));
        view.setTextSize((float) labelJson.optDouble("text_size", 11));
        // JSON numbers are truncated to int before dp conversion, so a padding of 4.9 becomes 4.
        // Padding is applied to the top and bottom only.
        int padding = (int) labelJson.optDouble("padding", 0);
        zzaw.zzb();
        int paddingPixels = DisplayHelper.dpToPx(this.context, padding);
        view.setPadding(0, paddingPixels, 0, paddingPixels);
        // Missing keys fall back to an 11 sp text size, zero padding and a height of 15 before
        // conversion.
        int height = (int) labelJson.optDouble("height", 15);
        zzaw.zzb();
        int heightPixels = DisplayHelper.dpToPx(this.context, height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, heightPixels);
        layoutParams.addRule(alignProperty);
        layout.addView(view, layoutParams);
    }

    @Override
    public final void onGlobalLayout() {
        int[] loc = new int[2];
        this.getLocationInWindow(loc);
        // Setting Y to the negative of the layout's window Y places the ad view at the window top.
        // A layout at window y=300 puts the ad at -300 inside it.
        this.adView.setY(-loc[1]);
    }

    @Override
    public final void onScrollChanged() {
        int[] loc = new int[2];
        this.getLocationInWindow(loc);
        this.adView.setY(-loc[1]);
    }
}
