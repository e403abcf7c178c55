package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;
import com.landafen.makeupsenior.SeniorMakeupModule;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class SeniorMakeupRouter {
    public static ConcurrentHashMap<String, Method> methodCache;
    public static final qi2.a invokeJoinPoint;

    /**
     * Invokes SeniorMakeupModule.start by reflection; any failure is caught and logged, and the
     * caller never sees the exception.
     */
    public static void start(Activity activity, BeautyMakeupExtra makeupExtra, int position) {
        try {
            // The key is the method name plus its parameter types; get and put are separate steps,
            // so two threads may both resolve and store the Method.
            Method method = methodCache.get("start_android.app.Activity_com.landafen.makeupcore.modular.extra.BeautyMakeupExtra_int");
            if (method == null) {
                method = SeniorMakeupModule.class.getMethod("start", Activity.class, BeautyMakeupExtra.class, int.class);
                method.setAccessible(true);
                methodCache.put("start_android.app.Activity_com.landafen.makeupcore.modular.extra.BeautyMakeupExtra_int", method);
            }

            Object[] args = new Object[]{activity, makeupExtra, position};
            mz1 joinPoint = q92.c(invokeJoinPoint, (Object) null, method, (Object) null, args);
            // Passes through as is to linkClosureAndJoinPoint.
            int flag = 16;
            // The reflective call runs through the woven around-advice.
            AopManager
              .aspectOf()
              .aroundInvoke(new InvokeClosure(new Object[]{method, null, args, joinPoint}, 0).linkClosureAndJoinPoint(flag));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // A Toast needs a looper, so off the main thread only the stack trace is logged.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return;
            }
            String text = "module[ SeniorMakeup ] not fount";
            // 1 is Toast.LENGTH_LONG.
            int duration = 1;
            Toast.makeText(App.instance, text, duration).show();
        }
    }

    static {
        // invokeJoinPoint and methodCache are both set here at class load, before start can use
        // them.
        q92 factory = new q92("SeniorMakeupModuleRouter.java", SeniorMakeupRouter.class);
        invokeJoinPoint = (qi2.a) factory.a(factory.d("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 30);
        factory.a(
          factory.d("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 53);
        factory.a(
          factory.d("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 76);
        methodCache = new ConcurrentHashMap<>();
    }

}
