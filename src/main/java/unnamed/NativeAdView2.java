/*
 * Declares a native ad view that also listens for clicks and touches. Views are registered and
 * found by string key, and it exposes its asset, clickable and tracked view maps along with JSON
 * view and click signals.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdView2 extends View.OnClickListener, View.OnTouchListener {
    void registerView(String str, View view);

    View findView(String str);

    View getAdView();

    FrameLayout getContainer();

    NativeAdInfo getAdInfo();

    WrappedObject getWrappedView();

    String getTemplateId();

    Map getAssetViews();

    Map getClickableViews();

    Map getTrackedViews();

    JSONObject getViewSignals();

    JSONObject getClickSignals();
}
