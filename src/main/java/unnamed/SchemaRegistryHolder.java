/*
 * Builds a SchemaRegistry from two factories: ProtoInfoFactory first, then a second factory looked
 * up by reflection, with a no-op factory as the fallback.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class SchemaRegistryHolder {
    public static final NoopFactory NOOP_FACTORY;

    public final SchemaRegistry registry;

    @SuppressWarnings("unchecked")
    public SchemaRegistryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ServiceRegistry[] factories = new ServiceRegistry[2];
        factories[0] = ProtoInfoFactory.INSTANCE;
        ServiceRegistry secondary;

        // Any failure of the reflective lookup is caught here, whether the class is not on the
        // classpath or getInstance throws. The declared exceptions therefore never leave this
        // block.
        try {
            Class descriptorFactory = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method getInstance = descriptorFactory.getDeclaredMethod("getInstance");
            secondary = (ServiceRegistry) getInstance.invoke(null);
        } catch (Exception e) {
            secondary = NOOP_FACTORY;
        }
        factories[1] = secondary;

        SchemaRegistry schemaRegistry = new SchemaRegistry(factories);
        // Only read; the value is not used further.
        Charset defaultCharset = CharsetHolder.DEFAULT_CHARSET;
        this.registry = schemaRegistry;
    }

    static {
        NoopFactory factory = new NoopFactory();
        NOOP_FACTORY = factory;
    }
}
