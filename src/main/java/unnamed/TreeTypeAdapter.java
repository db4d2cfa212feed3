/*
 * Reads JSON through a tree deserializer: it parses the input into a JsonElement, returns null for
 * JSON null, and otherwise calls the deserializer with the target type. When no deserializer is
 * set, reading goes to a delegate, and writing always does. The delegate is fetched once from Gson
 * and cached. SingleTypeFactory decides which types get such an adapter and builds one for each
 * matching type.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads through a tree deserializer when one is set; everything else goes to the
 * next matching adapter.
 */
public final class TreeTypeAdapter extends JsonAdapter {

  public final JsonDeserializer deserializer;
  public final Gson gson;
  public final TypeToken typeToken;
  public final TypeAdapterFactory factory;
  public final SerializationContext serializationContext = new SerializationContext();

  // Looked up lazily on first use.
  public JsonAdapter delegate;

  public TreeTypeAdapter(JsonSerializer serializer, JsonDeserializer deserializer, Gson gson, TypeToken typeToken, TypeAdapterFactory factory) {
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.factory = factory;
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    if (deserializer == null) {
      return getDelegate().read(reader);
    }
    JsonElement value = Streams.parse(reader);
    // JSON null returns null without calling the deserializer.
    if (value.isJsonNull()) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.getType(), serializationContext);
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
      getDelegate().write(out, value);
  }

  private JsonAdapter getDelegate() {
    JsonAdapter d = delegate;
    // Passing this factory makes Gson skip it and return the next matching adapter, which avoids
    // calling this adapter again. The result is cached in delegate.
    return d != null ? d : (delegate = gson.getDelegateAdapter(factory, typeToken));
  }

  /**
   * Returns a factory that matches types equal to {@code exactType}, or with its raw type
   * when {@code exactType} is not parameterized.
   */
  public static TypeAdapterFactory newFactory(TypeToken exactType, Object typeAdapter) {
    // True when the token is a plain class such as String.class, and false for a parameterized
    // type such as List<String>.
    boolean matchRawType = exactType.getType() == exactType.getRawType();
    return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
  }

  public final class SerializationContext implements JsonDeserializationContext {
    public SerializationContext() {}
  }

  public static final class SingleTypeFactory implements TypeAdapterFactory {
    public final TypeToken typeToken;
    public final boolean matchSubtypes;
    public final Class rawType;
    public final JsonDeserializer deserializer;

    public SingleTypeFactory(Object typeAdapter, TypeToken typeToken,
        boolean matchSubtypes, Class rawType) {
      deserializer = typeAdapter instanceof JsonDeserializer
          ? (JsonDeserializer) typeAdapter : null;
      // Throws when the given adapter is not a JsonDeserializer, so deserializer is never null
      // afterward.
      GsonPreconditions.checkArgument(deserializer != null);
      this.typeToken = typeToken;
      this.matchSubtypes = matchSubtypes;
      this.rawType = rawType;
    }

    @Override
    public JsonAdapter create(Gson gson, TypeToken type) {
      // With a token, a type matches when it is equal to the token, or when matchSubtypes is set
      // and the requested raw type is the registered type. For example, a registered raw List
      // matches List<String>. Without a token, a type matches when rawType is assignable from the
      // requested raw type.
      boolean matches = typeToken != null
          ? typeToken.equals(type)
          || matchSubtypes && typeToken.getType() == type.getRawType()
          : rawType.isAssignableFrom(type.getRawType());
      if (!matches) {
        return null;
      }
      // A new adapter is built for each matching request, carrying the requested type and this
      // factory for the delegate lookup.
      return new TreeTypeAdapter(
          null, deserializer, gson, type, this);
    }
  }
}
