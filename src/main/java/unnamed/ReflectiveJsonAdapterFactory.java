/*
 * Builds JSON adapters for ordinary classes by reflecting over their fields. For the requested
 * type and each superclass up to Object, create collects every field that the Excluder allows in
 * at least one direction. It maps each JSON name to a BoundField, which reads or writes its field
 * through either an adapter from a JsonAdapterAnnotation or one from Gson. ReflectiveObjectAdapter
 * then uses that map. read constructs an instance and fills in fields by name, and write emits
 * each field whose BoundField agrees to be written, in map order.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveJsonAdapterFactory implements TypeAdapterFactory {
    /**
     * Makes each bound field accessible before any reflective get or set runs on it.
     */
    public final AccessibilityHelper accessor = AccessibilityHelper.getInstance();
    public final ConstructorConstructor constructorConstructor;
    public final Excluder excluder;
    public final AnnotationFactory annotationFactory;
    public final FieldNamingStrategy fieldNamingPolicy;

    public static final class ReflectiveObjectAdapter extends JsonAdapter {
        public final ObjectConstructor instanceCreator;
        public final Map boundFields;

        public ReflectiveObjectAdapter(ObjectConstructor objectConstructor, Map map) {
            this.instanceCreator = objectConstructor;
            this.boundFields = map;
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            // A JSON null gives null without constructing an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            Object instance = this.instanceCreator.construct();
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // The values of names missing from the map, and of fields bound only for
                    // writing, are skipped so the reader moves on to the next name.
                    BoundField boundField = (BoundField) this.boundFields.get(jsonReader.nextName());
                    if (boundField == null || !boundField.deserialized) {
                        jsonReader.skipValue();
                    } else {
                        boundField.readField(jsonReader, instance);
                    }
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            jsonReader.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            if (value == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            try {
                // The map comes from getBoundFields, so fields are written in insertion order: the
                // requested class's fields first, then each superclass's fields in turn.
                for (BoundField boundField : (Collection<BoundField>) this.boundFields.values()) {
                    if (boundField.shouldWrite(value)) {
                        jsonWriter.name(boundField.name);
                        boundField.writeField(jsonWriter, value);
                    }
                }
                jsonWriter.endObject();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Binds one JSON name to one field. serialized and deserialized say whether that name is used
     * when writing and when reading. A field with alternate names gets several BoundFields, and
     * only the first of them is serialized.
     */
    public abstract static class BoundField {
        public final String name;
        public final boolean serialized;
        public final boolean deserialized;

        public BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        public abstract void readField(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

        public abstract void writeField(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;

        public abstract boolean shouldWrite(Object obj) throws IllegalAccessException;
    }

    public ReflectiveJsonAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingStrategy, Excluder excluder, AnnotationFactory annotationFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingStrategy;
        this.excluder = excluder;
        this.annotationFactory = annotationFactory;
    }

    /**
     * A field counts for a direction only when neither its declared type nor the field itself is
     * excluded for that direction.
     */
    public static boolean isIncluded(Field field, boolean serialize, Excluder excluder) {
        return (excluder.excludeClass(field.getType(), serialize) || excluder.excludeField(field, serialize)) ? false : true;
    }

    @Override
    public JsonAdapter create(Gson gson, TypeToken typeToken) {
        Class<?> rawType = typeToken.getRawType();
        // Primitive classes such as int.class are not assignable to Object, so no adapter is
        // offered for them.
        if (!Object.class.isAssignableFrom(rawType)) {
            return null;
        }
        return new ReflectiveObjectAdapter(this.constructorConstructor.get(typeToken), getBoundFields(gson, typeToken, rawType));
    }

    public final BoundField createBoundField(Gson gson, Field field, String name, TypeToken fieldType, boolean serialize, boolean deserialize) {
        // Captured for readField, where it keeps a JSON null from being stored into a primitive
        // field.
        final boolean isPrimitive = PrimitiveWrappers.isPrimitive(fieldType.getRawType());
        Class annotationType = JsonAdapterAnnotation.class;
        JsonAdapterAnnotation jsonAdapterAnnotation = (JsonAdapterAnnotation) field.getAnnotation(annotationType);
        // An adapter named by the field's JsonAdapterAnnotation takes precedence. Otherwise Gson
        // supplies the adapter for the field's resolved type.
        JsonAdapter adapter = jsonAdapterAnnotation != null ? this.annotationFactory.getTypeAdapter(this.constructorConstructor, gson, fieldType, jsonAdapterAnnotation) : null;
        final boolean hasAnnotatedAdapter = adapter != null;
        if (adapter == null) {
            adapter = gson.getAdapter(fieldType);
        }
        final JsonAdapter jsonAdapter = adapter;
        return new BoundField(name, serialize, deserialize) {
            @Override
            public void writeField(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException {
                // Without an annotated adapter, each write wraps the Gson adapter in a new
                // TypeAdapterRuntimeWrapper along with the field's declared type. An annotated
                // adapter writes directly.
                Object fieldValue = field.get(obj);
                (hasAnnotatedAdapter ? jsonAdapter : new TypeAdapterRuntimeWrapper(gson, jsonAdapter, fieldType.getType())).write(jsonWriter, fieldValue);
            }

            @Override
            public void readField(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException {
                Object fieldValue = jsonAdapter.read(jsonReader);
                // a JSON null leaves primitive fields untouched
                if (fieldValue == null && isPrimitive) {
                    return;
                }
                field.set(obj, fieldValue);
            }

            @Override
            public boolean shouldWrite(Object obj) throws IllegalAccessException {
                if (!serialized) {
                    return false;
                }
                // a field referring to its own object is skipped
                return field.get(obj) != obj;
            }
        };
    }

    public boolean isFieldIncluded(Field field, boolean serialize) {
        return isIncluded(field, serialize, this.excluder);
    }

    public final Map getBoundFields(Gson gson, TypeToken typeToken, Class rawType) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Interfaces declare no instance fields to bind, so they get an empty map and are read and
        // written as field-less objects.
        if (rawType.isInterface()) {
            return linkedHashMap;
        }
        Type declaredType = typeToken.getType();
        // Walks from the requested class up through its superclasses and stops before Object. At
        // each step typeToken moves to the superclass type resolved in the current context, so
        // that each class's generic field types are resolved against it.
        while (rawType != Object.class) {
            for (Field field : rawType.getDeclaredFields()) {
                boolean serialize = isFieldIncluded(field, true);
                boolean deserialize = isFieldIncluded(field, false);
                // Fields excluded in both directions are skipped entirely and are never made
                // accessible.
                if (serialize || deserialize) {
                    this.accessor.makeAccessible(field);
                    Type fieldType = TypeUtils.resolve(typeToken.getType(), rawType, field.getGenericType());
                    List<String> fieldNames = getFieldNames(field);
                    int size = fieldNames.size();
                    // Records the first earlier entry displaced by any of this field's names.
                    // Example: a subclass and its superclass both bind "id". The superclass pass
                    // replaces the subclass entry, so an IllegalArgumentException names id.
                    BoundField previous = null;
                    for (int i = 0; i < size; i++) {
                        String name = fieldNames.get(i);
                        // alternate names are only used when reading
                        if (i != 0) {
                            serialize = false;
                        }
                        BoundField replaced = (BoundField) linkedHashMap.put(name, createBoundField(gson, field, name, TypeToken.get(fieldType), serialize, deserialize));
                        if (previous == null) {
                            previous = replaced;
                        }
                    }
                    if (previous != null) {
                        throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                    }
                }
            }
            typeToken = TypeToken.get(TypeUtils.resolve(typeToken.getType(), rawType, rawType.getGenericSuperclass()));
            rawType = typeToken.getRawType();
        }
        return linkedHashMap;
    }

    /**
     * Without a ColumnName annotation, the naming policy translates the field name. With one,
     * value comes first and then each alternate. For example, value "id" with alternates
     * {"uid","key"} gives [id, uid, key], and only id is written.
     */
    public final List getFieldNames(Field field) {
        ColumnName columnName = (ColumnName) field.getAnnotation(ColumnName.class);
        if (columnName == null) {
            return Collections.singletonList(this.fieldNamingPolicy.translateName(field));
        }
        String value = columnName.value();
        String[] alternate = columnName.alternate();
        if (alternate.length == 0) {
            return Collections.singletonList(value);
        }
        ArrayList arrayList = new ArrayList(alternate.length + 1);
        arrayList.add(value);
        for (String name : alternate) {
            arrayList.add(name);
        }
        return arrayList;
    }
}
