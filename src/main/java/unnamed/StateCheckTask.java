/*
 * Runs a reflected boolean check and records its outcome on the shared d. It writes 3 before the
 * call, then 2 if the check returns true or 1 if it returns false, making that second write under
 * d's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class StateCheckTask extends m24 {

    public StateCheckTask(x04 holder, sx3 builder, int index) {
        super(holder, "/a8iouG/Y9ItWmHyK+NdI47yR9GXTao7DXYLnnbCwVxe2vjd2Eu6bHNA7uqUktHm", "2ehMwY4NjAVCxKNUUqdAHAq3dStVMVXOFsI0kFp0ZW0=", builder, index, 48);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        d.n(3);
        boolean result;
        result = (Boolean) e.invoke(null, a.a);
        synchronized (d) {
            if (result) {
                d.n(2);
            } else {
                d.n(1);
            }
        }
    }
}
