/*
 * Applies a message map to one of two targets chosen by the constructor: mode 0 writes
 * transparency and blur settings into a BlurState and the view, and mode 1 makes an
 * OverlayTarget's controller visible and updates it.
 */
package unnamed;

import java.util.Map;

public final class ToggleHandler implements GmsgHandler {

    public final int mode;
    public final Object target;

    public ToggleHandler(BlurState blurEvent) {
        this.mode = 0;
        this.target = blurEvent;
    }

    public ToggleHandler(OverlayTarget overlayTarget) {
        this.mode = 1;
        this.target = overlayTarget;
    }

    @Override
    public final void handle(Object destroyableView, Map map) {
        switch (this.mode) {
            case 0:
                DestroyableView destroyableView2 = (DestroyableView) destroyableView;
                // A flag is true only for the exact string "1"; "true", "0" or a missing key all
                // give false.
                boolean equals = "1".equals(map.get("transparentBackground"));
                boolean equals2 = "1".equals(map.get("blur"));
                float f = 0.0f;
                try {
                    if (map.get("blurRadius") != null) {
                        // Example: "12.5" gives 12.5f, while a missing value leaves 0.0f and an
                        // unparsable one such as "abc" also leaves 0.0f after logging.
                        f = Float.parseFloat((String) map.get("blurRadius"));
                    }
                } catch (NumberFormatException e) {
                    LogUtil.errorWithCause("Fail to parse float", e);
                }
                BlurState blurState = (BlurState) this.target;
                // The two synchronized blocks are separate, so another thread that locks the same
                // BlurState between them can see the new transparency and ready flag before the
                // new blur values.
                synchronized (blurState) {
                    blurState.transparent = equals;
                    blurState.ready.set(true);
                }
                BlurState blurState2 = (BlurState) this.target;
                synchronized (blurState2) {
                    blurState2.blur = equals2;
                    blurState2.blurRadius = f;
                }
                destroyableView2.setTransparentBackground(equals);
                return;
            default:
                OverlayTarget overlayTarget = (OverlayTarget) this.target;
                DestroyableView destroyableView3 = (DestroyableView) destroyableView;
                OverlayController c = overlayTarget.controller;
                c.visible = true;
                c.update();
                return;
        }
    }
}
