/*
 * Holds a lite extension schema and a full schema built by reflection, which is null if its class
 * cannot be loaded or constructed.
 */
package unnamed;

public final class ExtensionSchemas {
    public static final LiteExtensionSchema LITE_SCHEMA = new LiteExtensionSchema();
    public static final ExtensionSchema FULL_SCHEMA;

    static {
        ExtensionSchema result;
        try {
            Class clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            result = (ExtensionSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
            result = null;
        }
        FULL_SCHEMA = result;
    }
}
