// Stand-in for the account (sign-in) SDK's logger (com.landafen.library.account), not in the tree.
package com.landafen.library.account.util;

import android.util.Log;

public class AccountSdkLog {

    public static void debug(String message) {
        Log.d("AccountSdk", message);
    }
}
