/*
 * Event callback that fires the AdView2's action listener when one is set; it does not read the
 * map argument.
 */
package unnamed;

import java.util.Map;

public final class AdEventHandler implements EventCallback {

    @Override
    public final void handleEvent(Object obj, Map map) {
        AdActionListener listener = ((AdView2) obj).getActionListener();
        if (listener != null) {
            listener.onAction();
        }
    }
}
