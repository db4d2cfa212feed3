/*
 * Passes the statement to SqliteProgram and keeps it for insert and updateOrDelete, which return
 * executeInsert's new row id (-1 on failure) and executeUpdateDelete's count of affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * Statement implementation that wraps {@link SQLiteStatement}.
 */
public class SqliteStatementImpl extends SqliteProgram implements CachedValue {

    public final SQLiteStatement delegate;

    public SqliteStatementImpl(SQLiteStatement delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public long insert() {
        return delegate.executeInsert();
    }

    @Override
    public int updateOrDelete() {
        return delegate.executeUpdateDelete();
    }

}
