/*
 * Process-wide cache mapping message classes to TypeAdapter schemas. A schema is built by a
 * CompositeMessageInfoFactory the first time its class is requested, then reused.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgww;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry2 {
  public static final SchemaRegistry2 instance = new SchemaRegistry2();

  public final TypeProvider schemaFactory;


  public static SchemaRegistry2 getInstance() {
    return instance;
  }

  public SchemaRegistry2() {
    schemaFactory = new CompositeMessageInfoFactory();
  }

  /** Returns the schema for the given message type. */
  public final TypeAdapter schemaFor(Class messageType) {
    zzgww.c(messageType, "messageType");
    TypeAdapter schema = (TypeAdapter) messageTypes.get(messageType);
    if (schema == null) {
      schema = schemaFactory.getFactory(messageType);
      zzgww.c(messageType, "messageType");
      // When two threads race, both may build a schema, but putIfAbsent keeps the first one stored
      // and every caller gets that one back.
      TypeAdapter previous = (TypeAdapter) messageTypes.putIfAbsent(messageType, schema);
      if (previous != null) {
        return previous;
      }
    }
    return schema;
  }

  /**
   * Instance field initializers run before the constructor body, so the map exists before the
   * shared instance is used.
   */
  public final ConcurrentMap messageTypes =
      new ConcurrentHashMap<>();
}
