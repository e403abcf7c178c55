/*
 * Event callback that turns custom close on for the DestroyableView exactly when the map's
 * custom_close value equals the string 1.
 */
package unnamed;

import java.util.Map;

public final class CloseButtonHandler implements EventCallback {
    @Override // unnamed.EventCallback
    public final void onEvent(Object obj, Map map) {
        ((DestroyableView) obj).setCustomClose("1".equals(map.get("custom_close")));
    }
}
