/*
 * Converts JSON arrays to and from Java arrays, including primitive arrays. FACTORY claims only
 * array types, asks the Gson context for the component's adapter and builds an ArrayTypeAdapter
 * around it. Reading collects the elements into a list, then copies them into an array of the
 * component's raw class. Writing walks the array by reflection and passes each element to the same
 * element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
            Type typeX = type.getType();
            // Returning null for any type that is neither a generic array nor an array class lets
            // the context try its other factories.
            if (!(typeX instanceof GenericArrayType || (typeX instanceof Class && ((Class<?>) typeX).isArray()))) {
                return null;
            }

            Type componentType = TypeUtils.getArrayComponentType(typeX);
            TypeAdapter<?> componentTypeAdapter = context.getAdapter(TypeToken.get(componentType));
            return (TypeAdapter)(new ArrayTypeAdapter(context, componentTypeAdapter, TypeUtils.getRawType(componentType)));
        }
    };

    public final Class<E> componentType;
    public final TypeAdapter<E> elementTypeAdapter;

    public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        super();
        // Both read and write go through this wrapped adapter, never through componentTypeAdapter
        // directly.
        this.elementTypeAdapter = new TypeAdapterRuntimeWrapper<E>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The element count is unknown until endArray, so elements are buffered in a list before
        // the array is sized.
        List<E> value = new ArrayList<>();
        in.beginArray();

        while (in.hasNext()) {
            E element = this.elementTypeAdapter.read(in);
            value.add(element);
        }

        in.endArray();
        int size = value.size();
        // For a primitive component, Array.set unboxes each element, so reading [1,2,3] with
        // component int yields an int[3]. A null element in that case makes Array.set throw
        // IllegalArgumentException.
        Object array = Array.newInstance(this.componentType, size);

        for (int i = 0; i < size; ++i) {
            Array.set(array, i, value.get(i));
        }

        return array;
    }

    public void write(JsonWriter out, Object array) throws IOException {
        // A null array becomes JSON null, which matches read returning null for a JSON null token.
        if (array == null) {
            out.nullValue();
        } else {
            out.beginArray();
            int i = 0;

            for (int length = Array.getLength(array); i < length; ++i) {
                Object element = Array.get(array, i);
                this.elementTypeAdapter.write(out, element);
            }

            out.endArray();
        }
    }
}
