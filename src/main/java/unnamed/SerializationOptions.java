package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Optional annotation; both options default to true.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationOptions {
    /**
     * Whether serialization is enabled; defaults to true.
     */
    boolean serialize() default true;
    /**
     * Whether deserialization is enabled; defaults to true.
     */
    boolean deserialize() default true;
}
