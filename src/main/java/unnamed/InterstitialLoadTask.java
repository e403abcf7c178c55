/*
 * On run, asks controller.e_3 for an object for the Interstitial type and placement.b; when one is
 * returned, passes it, params and the controller to controller.a_4, and otherwise does nothing.
 */
package unnamed;

import com.ironsource.sdk.b_2;

import java.util.Map;

public final class InterstitialLoadTask implements Runnable {

    public com.ironsource.sdk.d.b controller;
    public b_2 placement;
    public Map params;

    public InterstitialLoadTask(com.ironsource.sdk.d.b controller, b_2 placement, Map params) {

        this.controller = controller;
        this.placement = placement;
        this.params = params;
    }

    @Override
    public void run() {

        com.ironsource.sdk.g.c adUnit =
                controller.e_3.a(com.ironsource.sdk.g.d.e.Interstitial, placement.b);

        if (adUnit != null) {
            controller.a_4.a(adUnit, params, (com.ironsource.sdk.j.a.c) controller);
        }
    }

}
