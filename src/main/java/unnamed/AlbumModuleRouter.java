/*
 * Opens the album screen by looking up a static start method on a class loaded by name and
 * invoking it reflectively, so this code needs no compile-time reference to that class. Both entry
 * points share methodCache, so each overload is resolved once and later calls reuse the stored
 * Method. A failure at any step ends in a printed stack trace and, on the main thread, a toast.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.modular.extra.AlbumExtra;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the album module's entry points through reflection on ModuleInterface.start. If the
 * call fails, it shows a toast instead of throwing.
 */
public final class AlbumModuleRouter {
    /**
     * Keyed by "start_" plus the parameter type names joined with underscores, one entry per
     * overload. Two threads racing on a first lookup both resolve the same Method, and the later
     * put simply overwrites the earlier one.
     */
    public static ConcurrentHashMap<String, Method> methodCache;

    static {
        methodCache = new ConcurrentHashMap<>();
    }

    public static void startActivity(Activity activity) {
        try {
            String tag = "start_android.app.Activity";
            Method method = (Method) methodCache.get(tag);
            if (method == null) {
                // getMethod finds only public methods. A missing class or signature throws into
                // the catch below, so nothing is cached and the next call tries the lookup again.
                method = Class.forName("com.landafen.makeupalbum.ModuleInterface").getMethod("start", new Class[]{Activity.class});
                method.setAccessible(true);
                methodCache.put(tag, method);
            }
            Object[] objArr = new Object[]{activity};
            // The null receiver works only because start is static. An exception thrown inside
            // start arrives wrapped in InvocationTargetException and is handled like a lookup
            // failure.
            method.invoke(null, objArr);
            // Returning here skips the toast, so it appears only after a failure.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast is shown only on the main thread, because Toast needs a Looper. A call from a
        // background thread fails silently.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, "module[ Album ] not fount", Toast.LENGTH_LONG).show();
        }
    }

    public static void startActivityWithExtra(Activity activity, AlbumExtra extra, int requestCode) {
        try {
            String tag = "start_android.app.Activity_com.landafen.makeupcore.modular.extra.AlbumExtra_int";
            Method method = (Method) methodCache.get(tag);
            if (method == null) {
                method = Class.forName("com.landafen.makeupalbum.ModuleInterface").getMethod("start", new Class[]{Activity.class, AlbumExtra.class, Integer.TYPE});
                method.setAccessible(true);
                methodCache.put(tag, method);
            }
            // requestCode is boxed because invoke takes Object arguments; reflection unboxes it
            // again to match the int parameter.
            Object[] objArr = new Object[]{activity, extra, Integer.valueOf(requestCode)};
            method.invoke(null, objArr);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, "module[ Album ] not fount", Toast.LENGTH_LONG).show();
        }
    }
}
