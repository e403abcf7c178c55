// Stand-in for the account (sign-in) SDK's event (com.landafen.library.account), not in the tree: a
// web page asks for sign-in under a JavaScript callback id. Nothing posts it here.
package com.landafen.library.account.events;

public class JsCallbackEvent {
    private final String callbackId;

    public JsCallbackEvent(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
