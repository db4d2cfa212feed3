/*
 * Runs a write by borrowing a WriteStatement, letting the subclass bind obj in doWrite, and
 * executing it. The statement is released in finally even when binding or execution throws.
 */
package unnamed;

public abstract class ManagedWriter extends CachedValueProvider {
    public ManagedWriter(ObjectFactory factory) {
        super(factory);
    }

    public final void execute(Object obj) {
        WriteStatement statement = acquire();
        try {
            doWrite(statement, obj);
            statement.execute();
        } finally {
            release(statement);
        }
    }

    public abstract void doWrite(WriteStatement statement, Object obj);
}
