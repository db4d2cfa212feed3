/*
 * Creates view models by scanning the given initializers for one registered for the requested
 * class and running it with the extras. The one-argument create hands off to FactoryDefaults, and
 * a failed lookup throws.
 */
package unnamed;

public final class ModelFactory implements ModelProvider.Factory {

    public final ClassInitializer[] initializers;

    public ModelFactory(ClassInitializer... initializers) {
        Checks.checkNotNull(initializers, "initializers");

        // The varargs array is kept as passed rather than copied.
        this.initializers = initializers;
    }

    @Override
    public BaseViewModel create(Class modelClass) {
        return FactoryDefaults.create(this, modelClass);
    }

    @Override
    public BaseViewModel create(Class modelClass, ModelExtras extras) {
        Checks.checkNotNull(modelClass, "modelClass");
        Checks.checkNotNull(extras, "extras");

        BaseViewModel model = null;

        // Every matching initializer runs; the last match decides the result.
        for (int i = 0, size = initializers.length; i < size; i++) {
            ClassInitializer initializer = initializers[i];

            if (Checks.areEqual(initializer.getClazz(), modelClass)) {
                Object candidate = initializer.getInitializer().initialize(extras);

                // A match whose result is not a BaseViewModel resets model to null, so a later
                // such match can cancel an earlier valid one and end in the exception below.
                model = candidate instanceof BaseViewModel ? (BaseViewModel) candidate : null;
            }
        }

        if (model == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }

        return model;
    }
}
