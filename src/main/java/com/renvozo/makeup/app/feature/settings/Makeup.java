/*
 * Ends the current process unless the app's package name equals one of the given names.
 */
package com.renvozo.makeup.app.feature.settings;

import android.content.Context;

public class Makeup {
    public static void init(Context context, String... packageNames) {
        boolean find = false;
        // With no names passed the loop never matches and the process is killed; for example,
        // init(ctx, "a.b") returns normally only when getPackageName() is "a.b".
        for (String packageName : packageNames) {
            if (context.getPackageName().equals(packageName)) {
                find = true;
                break;
            }
        }
        if (!find) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
