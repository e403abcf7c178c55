/*
 * Task that makes a reflective method call described by the state array given to its constructor,
 * with kind choosing the array's layout. Kinds 0 and 1 read the method, receiver and arguments
 * from slots 0 to 2 and a context from slot 3. Any other kind puts a MethodInvoker in slot 0 and
 * moves the rest up by one. Every kind ends in method.invoke with the stored receiver and
 * arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCallTask extends StatefulTask {
    public final int kind;

    // The state holds the method, its receiver, its arguments and a call context; the context is only type-checked.
    @Override
    public final Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
        switch (this.kind) {
            case 0: {
                Object[] state = this.state;
                // Each slot is cast, so a slot with the wrong type fails with ClassCastException
                // before the call is made.
                Method method = (Method) state[0];
                Object target = state[1];
                Object[] callArgs = (Object[]) state[2];
                InvocationContext context = (InvocationContext) state[3];
                // An exception thrown by the invoked method comes back wrapped in
                // InvocationTargetException; a static method accepts a null receiver.
                return method.invoke(target, callArgs);
            }
            case 1: {
                Object[] state = this.state;
                Method method = (Method) state[0];
                Object target = state[1];
                Object[] callArgs = (Object[]) state[2];
                InvocationContext context = (InvocationContext) state[3];
                boolean enabled = InvocationSettings.enabled;
                return method.invoke(target, callArgs);
            }
            default: {
                Object[] state = this.state;
                // This layout needs five slots; a four-slot array fails with
                // ArrayIndexOutOfBoundsException when slot 4 is read.
                MethodInvoker invoker = (MethodInvoker) state[0];
                Method method = (Method) state[1];
                Object target = state[2];
                Object[] callArgs = (Object[]) state[3];
                InvocationContext context = (InvocationContext) state[4];
                InvocationRegistry.Entry entry = MethodInvoker.defaultEntry;
                return method.invoke(target, callArgs);
            }
        }
    }

    /**
     * kind is fixed per instance; any value other than 0 or 1 selects the five-slot layout.
     */
    public ReflectiveCallTask(Object[] objects, int i) {
        super(objects);
        this.kind = i;
    }
}
