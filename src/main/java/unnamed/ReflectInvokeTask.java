/*
 * Runs a static method by reflection with the manager's context. It stores the boolean result as
 * the signal message's mode: 2 for true, 1 for false. A null or non-Boolean result throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用获取
 */
public final class ReflectInvokeTask extends BaseTask {

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        Method method = this.method;
        boolean result = (Boolean) method.invoke(null, manager.context);
        MessageBuilder signalBuilder = this.builder;
        // A builder already marked built is copied with copyOnWrite and marked unbuilt before
        // setMode writes to its instance.
        if (signalBuilder.isBuilt) {
            signalBuilder.copyOnWrite();
            signalBuilder.isBuilt = false;
        }
        SignalMessage.setMode((SignalMessage) signalBuilder.instance, result ? 2 : 1);
    }

    public ReflectInvokeTask(ExecutorHolder manager, ServiceConfig serviceConfig, int priority) {
        super(manager, "", "", serviceConfig,
                priority, 76);
    }

}
