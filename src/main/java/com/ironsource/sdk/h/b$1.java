/*
 * Wraps another callback: both methods forward to it first, and the one-argument method then
 * records a b$1$a entry under the item's name, printing any exception instead of throwing it.
 */
package com.ironsource.sdk.h;

import org.json.JSONObject;

public final class b$1 implements com.ironsource.sdk.k.c {
    public b d;
    public com.ironsource.sdk.k.c c;

    @Override
    public final void a(c item) {
        // Forwarding first means the wrapped callback runs even if recording fails.
        this.c.a(item);
        try {
            b$1$a entry = new b$1$a();
            d store = d.d;
            String name = item.getName();
            // store the entry under the item's name in the shared JSON object
            synchronized (store) {
                JSONObject object = store.a();
                object.put(name, entry);
                store.b(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public b$1(b outer, com.ironsource.sdk.k.c callback) {
        this.d = outer;
        this.c = callback;
    }

    @Override
    public final void a(c item, com.ironsource.sdk.g.e error) {
        // The error path records nothing.
        this.c.a(item, error);
    }
}
