package unnamed;

public abstract class SchemaLoader {
    /**
     * Resolved once by reflection during class initialization. Stays null if the class is absent
     * or any exception occurs.
     */
    public static final MessageSchema2 fullSchema = loadSchemaForFullRuntime();
    public static final MessageSchema2 liteSchema = new MessageSchema2();

    private static MessageSchema2 loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (MessageSchema2) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Full runtime not available. This is ok; just return null.
            return null;
        }
    }

    /**
     * Returns the schema singleton for the full runtime. Will return {@code null} if the full
     * runtime is not available.
     */
    public static MessageSchema2 getFullSchema() {
        return fullSchema;
    }

    /** Gets schema for lite runtime. */
    public static MessageSchema2 getLiteSchema() {
        return liteSchema;
    }
}
