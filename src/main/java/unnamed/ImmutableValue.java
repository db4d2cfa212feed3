/*
 * Wraps one WrappedValue that is set through a builder.
 */
package unnamed;

public final class ImmutableValue {

    /**
     * EMPTY is built without setValue, so its value is null.
     */
    public static final ImmutableValue EMPTY = newBuilder().build();

    public static ImmutableValueBuilder newBuilder() {
        return new ImmutableValueBuilder();
    }

    public final WrappedValue value;

    public ImmutableValue(WrappedValue value) {
        this.value = value;
    }

    public WrappedValue getValue() {
        return value;
    }

    public static final class ImmutableValueBuilder {

        /**
         * Stays null unless setValue is called before build.
         */
        public WrappedValue value = null;

        public ImmutableValueBuilder setValue(WrappedValue value) {
            this.value = value;
            return this;
        }

        /**
         * Each call makes a new instance, so later setValue calls leave instances already built
         * unchanged.
         */
        public ImmutableValue build() {
            return new ImmutableValue(value);
        }

    }

}
