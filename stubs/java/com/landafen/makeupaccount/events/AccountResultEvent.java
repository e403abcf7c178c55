// Stand-in for the account (sign-in) module's result event (com.landafen.makeupaccount), not in
// the tree: the outcome of a sign-in, handed back to the web page. Nothing posts it here.
package com.landafen.makeupaccount.events;

public class AccountResultEvent {
    private final int type;
    private final String data;

    public AccountResultEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
