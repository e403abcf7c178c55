/*
 * Supplies the application's cache directory through one shared Callable, and fails with an
 * uninitialized-property error if the application context has not been set yet.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheDirProvider implements Callable {

    public static final CacheDirProvider INSTANCE = new CacheDirProvider();

    @Override
    public final Object call() {
        Context context = AppContext2.applicationContext;
        if (context == null) {
            KotlinChecks.throwUninitializedProperty("applicationContext");
            throw null;
        }
        return context.getCacheDir();
    }

}
