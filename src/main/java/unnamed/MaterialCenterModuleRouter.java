/*
 * Opens the material center and material manager screens of a separate module by looking up
 * ModuleInterface methods through reflection. Each Method is cached in a shared concurrent map
 * under a key built from its name and parameter types. Both entry points follow the same path: a
 * cache lookup, a reflective lookup on a miss, then a static invoke with the fragment, the extra
 * and request code 1.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupmaterialcenter.ModuleInterface;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes calls into the material center module through reflection on ModuleInterface. Any
 * failure ends in a log and, on the main thread, a toast.
 */
public final class MaterialCenterModuleRouter {

    /**
     * Both entry points share this map. If two threads miss at the same time, both resolve the
     * method; the only cost is a repeated lookup, because the later put stores an equal Method.
     */
    public static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    public static void startCenterActivity(androidx.fragment.app.Fragment fragment, MaterialCenterExtra extra) {
        try {
            // The key spells out the parameter types as well as the name, so overloads with other
            // signatures could not collide in the cache.
            String key = "startCenterActivityForResult_androidx.fragment.app.Fragment_com.landafen.makeupcore.modular.extra.MaterialCenterExtra_int";
            Method method = methodCache.get(key);
            if (method == null) {
                method = ModuleInterface.class.getMethod("startCenterActivityForResult", androidx.fragment.app.Fragment.class, MaterialCenterExtra.class, int.class);
                // setAccessible lets the later invoke go through even if the method is not public.
                method.setAccessible(true);
                methodCache.put(key, method);
            }
            Object[] args = new Object[3];
            args[0] = fragment;
            args[1] = extra;
            // The literal 1 is autoboxed to Integer for the int parameter and serves as the
            // request code.
            args[2] = 1;
            // With a null receiver, invoke only succeeds for a static method.
            method.invoke(null, args);
        } catch (Exception e) {
            // Catching Exception covers a missing class or method, access errors, and
            // InvocationTargetException, which wraps anything the module method throws.
            e.printStackTrace();
            // The toast is shown only on the main thread, because making one on a thread without a
            // Looper throws.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(App.instance, "module[ MaterialCenter ] not fount", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Same flow as startCenterActivity for the manager screen, using request code 1.
     */
    public static void startManagerActivity(androidx.fragment.app.Fragment fragment, MaterialManageExtra extra) {
        try {
            String key = "startManagerActivityForResult_androidx.fragment.app.Fragment_com.landafen.makeupcore.modular.extra.MaterialManageExtra_int";
            Method method = methodCache.get(key);
            if (method == null) {
                method = ModuleInterface.class.getMethod("startManagerActivityForResult", androidx.fragment.app.Fragment.class, MaterialManageExtra.class, int.class);
                method.setAccessible(true);
                methodCache.put(key, method);
            }
            Object[] args = new Object[3];
            args[0] = fragment;
            args[1] = extra;
            args[2] = 1;
            method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The literal 1 has the same value as Toast.LENGTH_LONG, which is used in the
                // other method.
                Toast.makeText(App.instance, "module[ MaterialCenter ] not fount", 1).show();
            }
        }

    }
}
