package unnamed;

/**
 * Holds the map schema of the full runtime, if it is on the classpath, and a lite map schema.
 */
public abstract class MapSchemas {

  /**
   * Null when the full runtime class cannot be loaded or instantiated. It is resolved once, at
   * class initialization.
   */
  public static final MapSchema FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final MapSchema NANO_SCHEMA = new MapSchema();

  public static MapSchema full() {
    return FULL_SCHEMA;
  }

  public static MapSchema nano() {
    return MapSchemas.NANO_SCHEMA;
  }

  /** Loads the schema for the full runtime, or returns null if it is not available. */
  private static MapSchema loadSchemaForFullRuntime() {
    try {
      // The class is looked up by name, so there is no compile-time dependency on it.
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");

      return (MapSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
