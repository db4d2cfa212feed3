/*
 * Stores long values keyed by string in the Preference table. Inserts go through an EntityInserter
 * built once in the constructor, and its statement replaces any row that has the same key. Reads
 * acquire a query and release it after the cursor closes. Both paths first call
 * assertNotSuspendingTransaction.
 */
package unnamed;

import android.database.Cursor;

/**
 * Used for searching or inserting preferences.
 */
public final class PreferenceDao implements PreferenceStore {
    public final SqlDatabase database;
    public final EntityInserter insertionAdapterOfPreference;

    public PreferenceDao(SqlDatabase database) {
        this.database = database;
        insertionAdapterOfPreference = new EntityInserter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement statement, Object entity) {
                bindPreference(statement, (Preference) entity);
            }

            // Binds by position, with 1 as the key and 2 as long_value; a null field binds SQL
            // NULL instead of throwing.
            public void bindPreference(SqlStatement statement, Preference preference) {
                String key = preference.key;
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                Long longValue = preference.longValue;
                if (longValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, longValue);
                }
            }
        };
    }

    @Override
    public Long getLongValue(String key) {
        SqlQuery query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query, false, null);
        try {
            // Returns null when no row matches or the stored value is NULL, and reads only the
            // first row.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // Runs even if reading throws, so the cursor is closed and the query is released on
            // every path.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertPreference(Preference preference) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfPreference.insert(preference);
            // Reached only after insert returns; an exception skips it, while endTransaction still
            // runs in finally.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
