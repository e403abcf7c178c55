package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupalbum.ModuleInterface;
import com.landafen.makeupcore.modular.extra.AlbumExtra;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the album module's entry points through reflection on ModuleInterface.start, sending each
 * call through AopManager. If the call fails, it shows a toast instead of throwing.
 */
public final class AlbumModuleRouter {
    public static final JoinPointInfo.StaticInfo activityStartMethodCall;
    public static final JoinPointInfo.StaticInfo activityExtraStartMethodCall;
    public static final JoinPointInfo.StaticInfo additionalStartMethodCall;
    public static ConcurrentHashMap<String, Method> methodCache;

    static {
        // Only the static parts passed to invokeAdvised are kept in fields. The other
        // makeStaticPart results are built but not stored.
        JoinPointFactory factory = new JoinPointFactory("AlbumModuleRouter.java", AlbumModuleRouter.class);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 31);
        activityStartMethodCall = (JoinPointInfo.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 55);
        activityExtraStartMethodCall = (JoinPointInfo.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 78);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 101);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 124);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 148);
        additionalStartMethodCall = (JoinPointInfo.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 172);
        // Keys are the method name plus its parameter type names, so each start overload gets its
        // own cache entry.
        methodCache = new ConcurrentHashMap<>();
    }

    public static void startActivity(Activity activity) {
        try {
            String tag = "start_android.app.Activity";
            Method method = (Method) methodCache.get(tag);
            // Checking and then putting is not atomic. Two threads may both miss and resolve the
            // method, and the later put just replaces the entry with an equal Method.
            if (method == null) {
                method = ModuleInterface.class.getMethod("start", new Class[]{Activity.class});
                method.setAccessible(true);
                methodCache.put(tag, method);
            }
            Object[] objArr = new Object[]{activity};
            // The receiver is null, so start is invoked as a static method.
            CallJoinPoint joinPoint = JoinPointFactory.invokeAdvised(activityStartMethodCall, null, method, null, objArr);
            AopManager.getInstance().dispatch(new XfaceObjectInvoker(new Object[]{method, null, objArr, joinPoint}, 0).linkClosureAndJoinPoint(16));
            // Returning here on success skips the not-found toast below.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast is shown only on the main thread, because Toast needs a Looper. A call from a
        // background thread fails silently. Duration 1 is Toast.LENGTH_LONG.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, "module[ Album ] not fount", 1).show();
        }
    }

    public static void startActivityWithExtra(Activity activity, AlbumExtra extra, int requestCode) {
        try {
            String tag = "start_android.app.Activity_com.landafen.makeupcore.modular.extra.AlbumExtra_int";
            Method method = (Method) methodCache.get(tag);
            if (method == null) {
                // Integer.TYPE matches the primitive int parameter. Integer.class would make
                // getMethod throw NoSuchMethodException.
                method = ModuleInterface.class.getMethod("start", new Class[]{Activity.class, AlbumExtra.class, Integer.TYPE});
                method.setAccessible(true);
                methodCache.put(tag, method);
            }
            // requestCode is boxed because invoke takes an Object[]. Reflection unboxes it back to
            // int.
            Object[] objArr = new Object[]{activity, extra, Integer.valueOf(requestCode)};
            CallJoinPoint joinPoint = JoinPointFactory.invokeAdvised(activityExtraStartMethodCall, null, method, null, objArr);
            AopManager.getInstance().dispatch(new XfaceBooleanInvoker(new Object[]{method, null, objArr, joinPoint}, 0).linkClosureAndJoinPoint(16));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, "module[ Album ] not fount", 1).show();
        }
    }
}
