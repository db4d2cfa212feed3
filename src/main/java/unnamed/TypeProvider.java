/*
 * Looks up a Gson TypeAdapter for a given class.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public interface TypeProvider {
    TypeAdapter getFactory(Class type);
}
