package s0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/** Stand-in under the short name the DAO uses for Room's DBUtil.query. */
public final class c_2 {
    public static Cursor b(RoomDatabase db, q0.i_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
