/*
 * Contract for registering KeyValue entries and for getting a list back for a non-null string key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ItemRegistry {

    void register(KeyValue spec);
    List lookup(@NonNull String key);
}
