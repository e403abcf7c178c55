/*
 * Runs one of four reflective or system calls, chosen by kind, on values held in the inherited
 * state array. Kind 0 invokes a Method on a target with an argument array, and kind 1 loads a
 * class by name through a ClassLoader. Kind 2 reads a WifiInfo MAC address, and any other kind
 * invokes a Method stored in later slots with its target and arguments.
 */
package unnamed;

import android.net.wifi.WifiInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTask2 extends StateTask {
    public final int kind;

    @Override
    public final Object run(Object[] args) throws ClassNotFoundException, IllegalAccessException, InvocationTargetException {
        // The run arguments are ignored; each case reads its own fixed slot layout from state, so
        // the array given at construction must match the kind.
        switch (this.kind) {
            case 0:
                Object[] state = this.state;
                TaskContext invokeContext = (TaskContext) state[3];
                return ((Method) state[0]).invoke(state[1], (Object[]) state[2]);
            case 1:
                Object[] state2 = this.state;
                TaskContext loaderContext = (TaskContext) state2[2];
                return ((ClassLoader) state2[0]).loadClass((String) state2[1]);
            case 2:
                WifiInfo info = (WifiInfo) this.state[0];
                TaskContext wifiContext = (TaskContext) this.state[1];
                return info.getMacAddress();
            default:
                Object[] state3 = this.state;
                ReflectionHelper.Handle handle = (ReflectionHelper.Handle) state3[0];
                Method method = (Method) state3[1];
                Object target = state3[2];
                Object[] arguments = (Object[]) state3[3];
                TaskContext handleContext = (TaskContext) state3[4];
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException.
                return method.invoke(target, arguments);
        }
    }

    public ReflectiveTask2(Object[] args, int i) {
        super(args);
        this.kind = i;
    }
}
