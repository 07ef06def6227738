package q0;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in under the short name the DAO uses for Room's shared statement: one compiled statement,
 * handed out while free (a is its lock, c the cached statement), else a fresh one.
 */
public abstract class j_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase database;
    public volatile t0.e_2 c;

    public j_2(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    public t0.e_2 a() {
        database.assertNotMainThread();
        if (!a.compareAndSet(false, true)) {
            return new t0.e_2(database.compileStatement(c()));
        }
        if (c == null) {
            c = new t0.e_2(database.compileStatement(c()));
        }
        return c;
    }

    public void d(t0.e_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
