/*
 * Process-wide cache that maps message classes to Schema objects, filled on demand by a
 * DefaultSchemaFactory.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhp;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentMap schemas = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory = new DefaultSchemaFactory();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the cached schema or creates a new one. If two threads race, putIfAbsent keeps the
     * schema stored first, and both callers get that same instance while the other new one is
     * discarded.
     */
    public final Schema schemaFor(Class cls) {
        zzhp.c(cls, "messageType");
        Schema schema = (Schema) this.schemas.get(cls);
        if (schema == null) {
            schema = this.schemaFactory.createSchema(cls);
            zzhp.c(cls, "messageType");
            Schema existing = (Schema) this.schemas.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
