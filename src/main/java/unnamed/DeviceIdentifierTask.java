/*
 * Task that gets an identifier through a reflective static call and stores it in the component's
 * IdentifierMessage, writing -1 before the call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class DeviceIdentifierTask extends IdentifierTaskBase {

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // A frozen component's data is copied and unfrozen before each write, so the frozen data
        // is never changed in place.
        if (this.component.frozen) {
            this.component.copyData();
            this.component.frozen = false;
        }
        // If the reflective call throws, -1 stays as the stored value.
        IdentifierMessage.setValue((IdentifierMessage) this.component.data, -1L);

        // invoke with a null receiver calls a static method. A null result fails when it is
        // unboxed to long.
        long guid = (Long) getMethod.invoke(null, executorHolder.context);

        if (this.component.frozen) {
            this.component.copyData();
            this.component.frozen = false;
        }
        IdentifierMessage.setValue((IdentifierMessage) this.component.data, guid);
    }


    public DeviceIdentifierTask(
            ExecutorHolder executorHolder,
            TaskListener taskListener,
            int timeout) {
        super(executorHolder,
                "755UReg2OebscDfMisTRcyHgU7deIoPFggCY/cxxLVcYt5+XFw3QcrbbBvUI25X2",
                "CL02Ci8InlBbRRgjjRnOk2pWpMOMnwG/UnnB/awQaM4=",
                taskListener,
                timeout,
                12);
    }
}
