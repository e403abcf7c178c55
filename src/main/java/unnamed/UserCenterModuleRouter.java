/*
 * Calls a static no-argument logout method on a class found by name, caching the resolved Method
 * so later calls skip the lookup. Any failure is printed and, on the main thread, shown as a
 * toast.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class UserCenterModuleRouter {
    public static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    /** Invokes UserCenterOpen.accountLogout reflectively, caching the resolved method. */
    public static void logoutAccount() {
        final String methodName = "accountLogout";

        try {
            // Concurrent first calls may each resolve and store the method; the last put wins and
            // both entries are equivalent.
            Method method = methodCache.get(methodName);
            if (method == null) {
                method = Class.forName("com.landafen.usercenter.UserCenterOpen").getMethod(methodName);
                method.setAccessible(true);
                methodCache.put(methodName, method);
            }
            // A null target works only because the method is static; exceptions thrown by logout
            // itself arrive wrapped and land in the catch below.
            method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();

            // Toast needs a looper, so a failure off the main thread is only logged.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(App.instance, "module[ UserCenter ] not fount", Toast.LENGTH_LONG).show();
            }
        }
    }

}
