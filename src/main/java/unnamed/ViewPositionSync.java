/*
 * On each viewport change, passes the new bounds' left and top edges to the client returned by
 * hostView.zzP() as its position.
 */
package unnamed;

import android.graphics.Rect;

public final class ViewPositionSync implements ViewportChangeListener {
    public final AdView2 hostView;

    public ViewPositionSync(AdView2 hostview) {
        this.hostView = hostview;
    }

    @Override
    public final void onViewportChanged(ViewportEvent event) {
        ClientAdsInterface adsInterace = hostView.zzP();
        Rect rect = event.bounds;
        ((AdViewClient) adsInterace).updatePosition(rect.left, rect.top);
    }
}
