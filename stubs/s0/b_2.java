package s0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Stand-in under the short name the DAO uses for Room's CursorUtil.getColumnIndexOrThrow. */
public final class b_2 {
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
