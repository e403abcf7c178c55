/*
 * Invokes a reflected Method kept in the state array: index 0 holds the method, 1 the target, 2
 * the argument array and 3 an InvocationResult.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokeTask extends StatefulCallable {
    public final int kind;

    public MethodInvokeTask(Object[] state, int kind) {
        super(state);
        this.kind = kind;
    }

    @Override
    public final Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Kind 0 and every other kind return the same invoke result; exceptions from the call
        // propagate to the caller.
        switch (this.kind) {
            case 0: {
                Object[] state = this.state;
                Method method = (Method) state[0];
                Object target = state[1];
                Object[] methodArgs = (Object[]) state[2];
                // State needs four entries, and each cast must match, or ClassCastException or
                // ArrayIndexOutOfBoundsException is thrown before invoking.
                InvocationResult invocationResult = (InvocationResult) state[3];
                // A null target is accepted when the method is static.
                return method.invoke(target, methodArgs);
            }
            default: {
                Object[] state = this.state;
                Method method = (Method) state[0];
                Object target = state[1];
                Object[] methodArgs = (Object[]) state[2];
                InvocationResult invocationResult = (InvocationResult) state[3];
                boolean initialized = NotchScreenCompat.initialized;
                return method.invoke(target, methodArgs);
            }
        }
    }
}
