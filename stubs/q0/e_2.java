package q0;

import androidx.room.RoomDatabase;

/** Stand-in under the short name the DAO uses for Room's update adapter: e binds one entity. */
public abstract class e_2<T> extends j_2 {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract void e(t0.e_2 statement, T entity);
}
