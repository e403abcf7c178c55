/*
 * Shows a popup directly above its anchor view rather than below it.
 */
package unnamed;

import android.view.View;

public final class PopupShowTask implements Runnable {
    public final View anchor;
    public final PopupHost popup;
    public final int xOffset = 0;
    public final int yOffset = 0;

    public PopupShowTask(PopupHost popupHost, View view) {
        this.popup = popupHost;
        this.anchor = view;
    }

    @Override
    public final void run() {
        int measureHeight = PopupHost.measureHeight(this.popup);
        // showAsDropDown starts at the anchor's bottom edge. For a 40px anchor and a 120px popup,
        // y is -40 - 120 = -160, which lifts the popup fully above the anchor.
        this.popup.showAsDropDown(this.anchor, this.xOffset, (-this.anchor.getHeight()) - measureHeight + this.yOffset);
    }
}
