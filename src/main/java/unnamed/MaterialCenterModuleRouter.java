package unnamed;

import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupmaterialcenter.ModuleInterface;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes calls into the material center module through reflection on ModuleInterface. Every
 * reflective invoke goes through the aspect's around advice, and any failure ends in a log and, on
 * the main thread, a toast.
 */
public final class MaterialCenterModuleRouter {
    // Static join point parts describing the advised Method.invoke calls
    public static final JoinPointSpec.StaticInfo invokeAtLine34;
    /**
     * Each kept static part is the one passed to makeJoinPoint by the advised call that matches
     * its name.
     */
    public static final JoinPointSpec.StaticInfo invokeAtLine82;
    public static final JoinPointSpec.StaticInfo invokeAtLine129;
    public static final JoinPointSpec.StaticInfo invokeAtLine152;

    /**
     * Shared across threads. Keys are the method name plus its parameter type names, so overloads
     * get separate entries. Two threads that miss at once both store an equal Method.
     */
    public static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    static {
        // Each static part describes Method.invoke(Object, Object[]) returning Object and
        // declaring the three reflective exceptions.
        JoinPointFactory factory = new JoinPointFactory("MaterialCenterModuleRouter.java", MaterialCenterModuleRouter.class);
        invokeAtLine34 = (JoinPointSpec.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 34);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 57);
        invokeAtLine82 = (JoinPointSpec.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 82);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 105);
        invokeAtLine129 = (JoinPointSpec.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 129);
        invokeAtLine152 = (JoinPointSpec.StaticInfo) factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 152);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 175);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 198);
        factory.makeStaticPart(factory.makeMethodSignature("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 222);
    }

    /**
     * Opens the material center with request code 1. The result comes back to the fragment.
     */
    public static void startCenterActivity(androidx.fragment.app.Fragment fragment, MaterialCenterExtra extra) {
        try {
            // Must match the getMethod lookup below, or each call repeats the reflective lookup.
            String key = "startCenterActivityForResult_androidx.fragment.app.Fragment_com.landafen.makeupcore.modular.extra.MaterialCenterExtra_int";
            Method method = methodCache.get(key);
            if (method == null) {
                // Throws NoSuchMethodException when the module lacks this method. The catch below
                // turns that into the toast.
                method = ModuleInterface.class.getMethod("startCenterActivityForResult", androidx.fragment.app.Fragment.class, MaterialCenterExtra.class, int.class);
                method.setAccessible(true);
                methodCache.put(key, method);
            }
            Object[] args = new Object[3];
            args[0] = fragment;
            args[1] = extra;
            // Request code 1 is boxed to Integer, and invoke unboxes it for the int parameter.
            args[2] = 1;
            // The reflective call is run through the aspect's around advice
            JoinPointHandle joinPoint = JoinPointFactory.makeJoinPoint(invokeAtLine34, null, method, null, args);
            // The state array is ordered as method, null receiver, args, join point. With a null
            // receiver, invoke only succeeds for a static method.
            AopManager.getInstance().invokeAround(new CenterInvokeClosure(new Object[]{method, null, args, joinPoint}, 1).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            // Catches every failure, including a missing method and errors from the invoke, so
            // callers never see an exception.
            e.printStackTrace();
            // Toast needs a Looper thread, so the message is shown only on the main thread.
            // Elsewhere the failure is only logged.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(App.instance, "module[ MaterialCenter ] not fount", 1).show();
            }
        }

    }

    /**
     * Same flow as startCenterActivity for the manager screen, using request code 1 and closure
     * variant 0.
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
            // The reflective call is run through the aspect's around advice
            JoinPointHandle joinPoint = JoinPointFactory.makeJoinPoint(invokeAtLine82, null, method, null, args);
            AopManager.getInstance().invokeAround(new ManagerInvokeClosure(new Object[]{method, null, args, joinPoint}, 0).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            e.printStackTrace();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(App.instance, "module[ MaterialCenter ] not fount", 1).show();
            }
        }

    }
}
