package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.modular.extra.CameraExtra;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class SelfieModuleRouter {

    public static ConcurrentHashMap<String, Method> methodCache;

    static {
        methodCache = new ConcurrentHashMap<>();
    }

    /**
     * Resolves ModuleInterface.startSelfieCamera by reflection and runs it. Any failure,
     * including a missing module or method, is caught here, printed, and toasted only on the main
     * thread.
     */
    public static void startSelfieCamera(Activity activity, CameraExtra cameraExtra) {
        try {
            // The key is the method name plus its parameter types, so overloads never share a
            // cache entry.
            String key = "startSelfieCamera_android.app.Activity_com.landafen.makeupcore.modular.extra.CameraExtra";
            // Two threads may both miss and resolve the method. The later put stores an equal
            // Method, so the race does no harm.
            Method method = (Method) methodCache.get(key);
            if (method == null) {
                // getMethod sees only public methods. NoSuchMethodException lands in the catch
                // below.
                method = Class.forName("com.landafen.makeupselfie.ModuleInterface").getMethod("startSelfieCamera", Activity.class, CameraExtra.class);
                method.setAccessible(true);
                methodCache.put(key, method);
            }
            Object[] args = new Object[2];
            args[0] = activity;
            args[1] = cameraExtra;
            // Static method: invoked with a null target.
            method.invoke(null, args);
        } catch(Exception e) {
            e.printStackTrace();
            // Toast needs a looper thread, so on other threads the failure is only printed.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(App.instance, "module[ Selfie ] not fount", Toast.LENGTH_LONG).show();
            }
        }
    }
}
