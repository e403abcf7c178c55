/*
 * Relays visibility changes from a listener to the host view as an "onAdVisibilityChanged" event
 * whose isVisible parameter is the string "1" when visible and "0" otherwise.
 */
package unnamed;

import java.util.HashMap;

public final class AdVisibilityForwarder implements VisibilityListener {
   public final AdView2 host;

   @Override
   public final void onVisibilityChanged(VisibilityState visibility) {
      JsEventSender adView = this.host;
      HashMap params = new HashMap();
      params.put("isVisible", true != visibility.isVisible ? "0" : "1");
      adView.sendEvent("onAdVisibilityChanged", params);
   }

   public AdVisibilityForwarder(AdView2 host) {
      this.host = host;
   }
}
