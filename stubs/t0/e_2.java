/*
 * Wraps one compiled SupportSQLiteStatement and forwards each bind and execute call to it.
 */
package t0;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in under the short name the DAO uses for a compiled SupportSQLiteStatement. */
public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void i(int index, long value) {
        statement.bindLong(index, value);
    }

    public void q(int index) {
        statement.bindNull(index);
    }

    public void g(int index, String value) {
        statement.bindString(index, value);
    }

    public int l() {
        return statement.executeUpdateDelete();
    }

    public long t() {
        return statement.executeInsert();
    }
}
