/*
 * Holds the lite extension schema and, when com.google.protobuf.ExtensionSchemaFull can be loaded
 * and constructed reflectively, the full one. Any failure leaves schemaFull null, so its users
 * must handle that.
 */
package unnamed;

public final class ProtobufSchemaHolder {

    public static final LiteExtensionSchema schemaLite = new LiteExtensionSchema();

    public static final ExtensionSchemaBase schemaFull = loadSchemaForFullRuntime();

    static ExtensionSchemaBase loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchemaBase) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
