package q0;

import androidx.room.RoomSQLiteQuery;

/** Stand-in under the short name the DAO uses for a pooled RoomSQLiteQuery: w acquires, i binds, x releases. */
public final class i_2 {
    public final RoomSQLiteQuery query;

    private i_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static i_2 w(String sql, int argCount) {
        return new i_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void i(int index, long value) {
        query.bindLong(index, value);
    }

    public void x() {
        query.release();
    }
}
