/*
 * Abstract base that passes null to its superclass constructor and exposes one shared Companion
 * implementing ElementContext.ParentCompanion.
 */
package unnamed;

public abstract class BaseHolder extends ConstructorBase {
    public static final BaseHolder.Companion COMPANION = new BaseHolder.Companion(null);

    public static final class Companion implements ElementContext.ParentCompanion {
        public Companion() {
        }

        /**
         * This overload does not read the marker and just delegates to the no-argument
         * constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    protected BaseHolder() {
        super(null);
    }
}
