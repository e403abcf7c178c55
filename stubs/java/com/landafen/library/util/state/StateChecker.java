// Stand-in for the purchase-state check of the maker's utility library (com.landafen.library.util.state), not in
// the tree: the store that would answer it is not reached here, so it always answers that the paid content is locked.
package com.landafen.library.util.state;

import android.content.Context;

public final class StateChecker {

    public static boolean check(Context context) {
        return true;
    }
}
