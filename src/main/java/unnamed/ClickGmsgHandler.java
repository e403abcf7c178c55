/*
 * Handles a click message for a view: binds the context into the message map, reads the URL under
 * key "u", and hands GmsgUtils.buildUrl's result to Tasks2.addCallback with a MeasurementHost on
 * AppOpenAdManager.executor.
 */
package unnamed;

import java.util.Map;

/** Handles the click GMSG. */
public final class ClickGmsgHandler implements GmsgHandler {
    public final GmsgContext gmsgContext;

    public ClickGmsgHandler(GmsgContext gmsgContext) {
        this.gmsgContext = gmsgContext;
    }

    @Override
    public final void handle(Object obj, Map map) {
        GmsgContext gmsgContext = this.gmsgContext;
        final DestroyableView destroyableView = (DestroyableView) obj;
        GmsgUtils.bindContext(map, gmsgContext);
        String str = (String) map.get("u");
        // Without "u" the handler only logs, and nothing is scheduled.
        if (str == null) {
            LogUtil.error("URL missing from click GMSG.");
        } else {
            Tasks2.addCallback(GmsgUtils.buildUrl(destroyableView, str), new MeasurementHost(destroyableView, 3), AppOpenAdManager.executor);
        }
    }
}
