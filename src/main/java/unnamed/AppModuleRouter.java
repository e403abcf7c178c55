/*
 * Calls static methods of a class loaded by name at run time, with no compile-time link to it.
 * Each method looks up its Method in a shared cache keyed by method name and parameter class
 * names. On a miss it loads the method, caches it and invokes it with a null receiver. Any failure
 * is printed and, only on the main thread, shown as a long toast. isUpdateUser then returns false.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.webview.CommonWebViewExtra;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过反射调用 AppModule 中的方法
 *
 */
public final class AppModuleRouter {

    /**
     * One map is shared by all three methods. Keys join the method name and parameter class names
     * with '_', so overloads get separate entries. If two threads miss at once, both put the same
     * method and the later put replaces the earlier.
     */
    public static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    public static void startMainActivity(Activity context) {
        try {
            String tagKey = "startMainActivity";
            Method method = methodCache.get(tagKey + '_' + Activity.class.getName());

            if (method == null) {
                method = Class.forName("com.landafen.makeup.modular.AppModule").getMethod(tagKey, Activity.class);
                method.setAccessible(true);
                methodCache.put(tagKey + '_' + Activity.class.getName(), method);
            }
            // The receiver is null, so the target must be static. Otherwise invoke throws and the
            // catch path runs.
            method.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
            // Calls made off the main thread only print the stack trace and show no toast.
            if (Looper.myLooper() == Looper.getMainLooper())
                Toast.makeText(App.instance, "module[ App ] not fount", Toast.LENGTH_LONG).show();
        }
    }

    public static void startCommonWebViewActivity(Activity activity, CommonWebViewExtra extra) {
        try {
            String tagKey = "startCommonWebViewActivity";
            Method method = methodCache.get(tagKey + '_' + Activity.class.getName() + '_' + CommonWebViewExtra.class.getName());

            if (method == null) {
                method = Class.forName("com.landafen.makeup.modular.AppModule").getMethod(tagKey, Activity.class, CommonWebViewExtra.class);
                method.setAccessible(true);
                methodCache.put(tagKey + '_' + Activity.class.getName() + '_' + CommonWebViewExtra.class.getName(), method);
            }
            method.invoke(null, activity, extra);
        } catch (Exception e) {
            e.printStackTrace();
            if (Looper.myLooper() == Looper.getMainLooper())
                Toast.makeText(App.instance, "module[ App ] not fount", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The cache key is the bare name because the method takes no arguments. A missing class or
     * method, a failing call, or a null return all leave result false. A null return fails when it
     * is unboxed, and that exception is caught.
     */
    public static boolean isUpdateUser() {
        boolean result = false;
        try {
            String tagKey = "isUpdateUser";
            Method method = methodCache.get(tagKey);

            if (method == null) {
                method = Class.forName("com.landafen.makeup.modular.AppModule").getMethod(tagKey);
                method.setAccessible(true);
                methodCache.put(tagKey, method);
            }
            result = (Boolean) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            if (Looper.myLooper() == Looper.getMainLooper())
                Toast.makeText(App.instance, "module[ App ] not fount", Toast.LENGTH_LONG).show();
        }
        return result;
    }
}
