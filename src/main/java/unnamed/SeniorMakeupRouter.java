/*
 * Starts a separate makeup module by reflection. It finds a static start method taking an
 * Activity, a BeautyMakeupExtra and an int on a class looked up by name, caches that Method in a
 * concurrent map under a signature key, and invokes it. Any failure, including a missing class, is
 * printed, and is also shown as a long toast through App.instance when on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class SeniorMakeupRouter {
    public static ConcurrentHashMap<String, Method> methodCache;

    public static void start(Activity activity, BeautyMakeupExtra makeupExtra, int position) {
        try {
            Method method = methodCache.get("start_android.app.Activity_com.landafen.makeupcore.modular.extra.BeautyMakeupExtra_int");
            // Two threads may both miss the cache and resolve the method; the later put replaces
            // an equivalent entry.
            if (method == null) {
                method = Class.forName("com.landafen.makeupsenior.SeniorMakeupModule").getMethod("start", Activity.class, BeautyMakeupExtra.class, int.class);
                method.setAccessible(true);
                methodCache.put("start_android.app.Activity_com.landafen.makeupcore.modular.extra.BeautyMakeupExtra_int", method);
            }

            Object[] args = new Object[]{activity, makeupExtra, position};
            method.invoke(null, args);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // The toast is shown only from the main looper; on other threads the failure is only
            // printed.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return;
            }
            String text = "module[ SeniorMakeup ] not fount";
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(App.instance, text, duration).show();
        }
    }

    static {
        methodCache = new ConcurrentHashMap<>();
    }

}
