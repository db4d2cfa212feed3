package unnamed;

/** Holds the lite and the full message schema. */
public abstract class SchemaHolder {
  /** Returns the lite message schema. */
  public static MessageAdapter getLite() {
    // LITE is created when the class loads and is never null.
    return LITE;
  }

  public static final MessageAdapter LITE = new com.google.android.gms.internal.measurement.a();

  /**
   * This is null when the class cannot be found, cannot be constructed, or is not a
   * MessageAdapter.
   */
  public static final MessageAdapter FULL = loadProtobufRuntimeOrNull();

  /** Returns the full message schema. */
  public static MessageAdapter getFull() {
    if (FULL == null) {
      throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
    return FULL;
  }

  private static MessageAdapter loadProtobufRuntimeOrNull() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (MessageAdapter) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
