/*
 * Mapper whose create call passes the component container straight to AbtRegistrar.a and returns
 * its result.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;

public final class AbtComponentFactory implements Mapper {

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }
}
