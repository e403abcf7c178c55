/*
 * Exposes one method to page JavaScript that forwards a method name to a weakly held target; once
 * the target has been collected, calls are dropped without error.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

/**
 *  js 调用native的桥接类
 */

public final class JsBridge {

    public WeakReference<JsMethodTarget> targetRef;

    public JsBridge(JsMethodTarget bridgeTarget) {
        targetRef = new WeakReference<>(bridgeTarget);
    }

    @JavascriptInterface
    public void invokeMethod(String method) {
        if (targetRef != null && targetRef.get() != null) {
            targetRef.get().invokeMethod(method);
        }
    }
}
