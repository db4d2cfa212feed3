/*
 * Looks up ComponentProvider instances by Class, with a separate presence check.
 */
package unnamed;

public interface ComponentRegistry {
    boolean hasProvider(Class type);

    ComponentProvider getProvider(Class type);

}
