/*
 * Provider whose kind chooses what create returns. Kind 0 gives a new ArrayDeque, 1 a new
 * ProvidedObject, 2 the APP_OPEN format and 3 a new ProviderHandle. Any other value gives the
 * shared ProvidedServices instance.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectFactory2 implements Provider2 {

    public final int kind;

    public ObjectFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new ArrayDeque();
            case 1:
                return new ProvidedObject();
            case 2: {
                AdFormatKind format = AdFormatKind.APP_OPEN;
                // The shared values in case 2 and the default case pass through checkProvided
                // before they are returned; cases 0, 1 and 3 build a fresh object on every call.
                ProvisionChecks.checkProvided(format);
                return format;
            }
            case 3:
                return new ProviderHandle();
            default: {
                ProvidedService service = ProvidedServices.instance;
                ProvisionChecks.checkProvided(service);
                return service;
            }
        }
    }
}
