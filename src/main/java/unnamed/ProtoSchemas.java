/*
 * Holds two map schemas: one created by reflection for the full protobuf runtime, and one plain
 * MapSchema for the lite runtime.
 */
package unnamed;

public final class ProtoSchemas {
  public static final MapSchema fullSchema = loadSchemaForFullRuntime();

  public static final MapSchema liteSchema = new MapSchema();

  /**
   * Returns null when the class is absent or can't be instantiated, so fullSchema may be null.
   */
  private static MapSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
