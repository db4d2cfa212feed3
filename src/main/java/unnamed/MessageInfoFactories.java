/*
 * Picks the first of its factories that supports a message class and delegates to it.
 */
package unnamed;

public final class MessageInfoFactories implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public MessageInfoFactories(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo messageInfoFor(Class clazz) {
        // Only indexes 0 and 1 are consulted, so the array needs at least two entries and any
        // later ones are never asked; factory 0 wins when both support the class.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = this.factories[i];
            if (factory.isSupported(clazz)) {
                return factory.messageInfoFor(clazz);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(clazz.getName()));
    }

    @Override
    public final boolean isSupported(Class clazz) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }
}
