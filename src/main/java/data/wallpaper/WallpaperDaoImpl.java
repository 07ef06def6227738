/*
 * Implements WallpaperDao over a Room database holding wallpaper_table with columns id, url,
 * downloadUrl, isLock and isFavorite. Reads acquire a RoomSQLiteQuery, run it through DBUtil.query
 * and copy each cursor row into a new Wallpaper, then close the cursor and release the query in a
 * finally block. Writes use four statement holders built in the constructor: a replacing insert, a
 * full-row update and two single-flag updates, each executed between beginTransaction and
 * endTransaction. Booleans are stored as 1 or 0 and read back as true for any nonzero value.
 */
package data.wallpaper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import q0.e_2;
import q0.f_2;
import q0.j_2;

import s0.b_2;

import model.Wallpaper;

@SuppressWarnings("unchecked")
public final class WallpaperDaoImpl implements WallpaperDao {
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding; used by insertAll.
   */
  public final f_2<Wallpaper> __insertionAdapterOfWallpaper;

  /**
   * Holds the full-row update matched by id; used by insert.
   */
  public final e_2<Wallpaper> __updateAdapterOfWallpaper;

  public final j_2 __preparedStmtOfUpdateFavorite;

  public final j_2 __preparedStmtOfUpdateLock;

  public WallpaperDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaper = new f_2<Wallpaper>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) turns an id of 0 into NULL. OR REPLACE removes any existing row with a
        // conflicting key before inserting, so a repeated id overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `wallpaper_table` (`id`,`url`,`downloadUrl`,`isLock`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(final t0.e_2 statement,
          final Wallpaper entity) {
        // Parameters follow the column order above: 1 id, 2 url, 3 downloadUrl, 4 isLock, 5
        // isFavorite. A null string takes the q branch instead of g.
        statement.i(1, entity.id);
        if (entity.url == null) {
          statement.q(2);
        } else {
          statement.g(2, entity.url);
        }
        if (entity.downloadUrl == null) {
          statement.q(3);
        } else {
          statement.g(3, entity.downloadUrl);
        }
        final int _tmp;
        // Example: isLock true binds 1 at position 4, and false binds 0.
        _tmp = entity.isLock ? 1 : 0;
        statement.i(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFavorite ? 1 : 0;
        statement.i(5, _tmp_1);
      }
    };
    this.__updateAdapterOfWallpaper = new e_2<Wallpaper>(__db) {
      @Override
      public String c() {
        // Six placeholders: the first five set every column and the sixth is the WHERE id. OR
        // ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `wallpaper_table` SET `id` = ?,`url` = ?,`downloadUrl` = ?,`isLock` = ?,`isFavorite` = ? WHERE `id` = ?";
      }

      @Override
      public void e(final t0.e_2 statement,
          final Wallpaper entity) {
        statement.i(1, entity.id);
        if (entity.url == null) {
          statement.q(2);
        } else {
          statement.g(2, entity.url);
        }
        if (entity.downloadUrl == null) {
          statement.q(3);
        } else {
          statement.g(3, entity.downloadUrl);
        }
        final int _tmp;
        _tmp = entity.isLock ? 1 : 0;
        statement.i(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFavorite ? 1 : 0;
        statement.i(5, _tmp_1);
        // The WHERE value is the entity's own id, so the row is found by the same id that position
        // 1 writes back.
        statement.i(6, entity.id);
      }
    };
    this.__preparedStmtOfUpdateFavorite = new j_2(__db) {
      @Override
      public String c() {
        // Two placeholders: 1 is the new isFavorite value and 2 is the row id, matching the bind
        // order in updateFavorite.
        final String _query = "UPDATE wallpaper_table SET isFavorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLock = new j_2(__db) {
      @Override
      public String c() {
        // Same shape as the favorite update, bound in updateLock.
        final String _query = "UPDATE wallpaper_table SET isLock = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Wallpaper getWallpaper(final int id) {
    // One bound argument, with the id bound as a long at index 1. LIMIT 1 stops after the first
    // match.
    final String _sql = "SELECT * FROM wallpaper_table WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
      final int _cursorIndexOfIsLock = b_2.a(_cursor, "isLock");
      final int _cursorIndexOfIsFavorite = b_2.a(_cursor, "isFavorite");
      final Wallpaper _result;
      // With no matching row the method returns null rather than throwing, so a missing id shows
      // up as a null result.
      if (_cursor.moveToFirst()) {
        _result = new Wallpaper();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _result.downloadUrl = null;
        } else {
          _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLock);
        // Any nonzero stored value reads as true: 1 or 2 both give true, and 0 gives false.
        _result.isLock = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _result.isFavorite = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and release() called on the
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Wallpaper wallpaper) {
    // Both assertions run before beginTransaction, so a call from a disallowed context fails
    // before any transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Binds wallpaper through __updateAdapterOfWallpaper, so the statement run is that adapter's
      // UPDATE OR ABORT keyed on wallpaper.id, inside one transaction.
      final e_2<Wallpaper> _adapter = __updateAdapterOfWallpaper;
      final t0.e_2 _stmt = _adapter.a();
      try {
        _adapter.e(_stmt, wallpaper);
        _stmt.l();
      } catch (Throwable throwable) {
        // On failure d(_stmt) is called before the rethrow, and setTransactionSuccessful is
        // skipped, so endTransaction ends the transaction without it being marked successful.
        _adapter.d(_stmt);
        throw throwable;
      }
      // Hand the shared statement back to the adapter.
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      // Reached only when execution succeeded. endTransaction() in the finally runs on every path.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Wallpaper> getAll() {
    final String _sql = "SELECT * FROM wallpaper_table";
    // The query has no placeholders, so acquire is given 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
      final int _cursorIndexOfIsLock = b_2.a(_cursor, "isLock");
      final int _cursorIndexOfIsFavorite = b_2.a(_cursor, "isFavorite");
      // The list is presized from getCount. moveToNext starts before the first row, so an empty
      // table returns an empty list, not null.
      final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Wallpaper _item;
        _item = new Wallpaper();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _item.downloadUrl = null;
        } else {
          _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLock);
        _item.isLock = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isFavorite(final int id) {
    // Only the isFavorite column is selected, so it is read at index 0 without a name lookup.
    final String _sql = "SELECT isFavorite FROM wallpaper_table WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // An unknown id yields false, the same result as a stored 0.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Wallpaper> getDownloads() {
    // Keeps rows whose downloadUrl is set and non-empty. Rows with NULL or '' are left out.
    final String _sql = "SELECT * FROM wallpaper_table WHERE downloadUrl IS NOT NULL AND downloadUrl != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
      final int _cursorIndexOfIsLock = b_2.a(_cursor, "isLock");
      final int _cursorIndexOfIsFavorite = b_2.a(_cursor, "isFavorite");
      final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Wallpaper _item;
        _item = new Wallpaper();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _item.downloadUrl = null;
        } else {
          _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLock);
        _item.isLock = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Wallpaper> getFavorites() {
    // Matches the value 1 that the adapters write for true. A stored 2 would read as true
    // elsewhere but is not matched here.
    final String _sql = "SELECT * FROM wallpaper_table WHERE isFavorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfDownloadUrl = b_2.a(_cursor, "downloadUrl");
      final int _cursorIndexOfIsLock = b_2.a(_cursor, "isLock");
      final int _cursorIndexOfIsFavorite = b_2.a(_cursor, "isFavorite");
      final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Wallpaper _item;
        _item = new Wallpaper();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _item.downloadUrl = null;
        } else {
          _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLock);
        _item.isLock = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Wallpaper> wallpapers) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Unlike insert, this uses the INSERT OR REPLACE adapter, so each element either adds a row
      // or overwrites the row with its key.
      final f_2<Wallpaper> _adapter = __insertionAdapterOfWallpaper;
      final t0.e_2 _stmt = _adapter.a();
      try {
        // One statement is rebound and executed per element. An empty list executes nothing yet
        // still reaches setTransactionSuccessful().
        Iterator<Wallpaper> _iterator = wallpapers.iterator();
        while (_iterator.hasNext()) {
          _adapter.e(_stmt, _iterator.next());
          // For each element, all five positions are rebound via e, then t() is called.
          _stmt.t();
        }
      } finally {
        // Placed in finally, so d(_stmt) is called whether the loop finishes or throws.
        _adapter.d(_stmt);
      }
      // Skipped if any element throws, so setTransactionSuccessful() follows only a full pass over the list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(final int id, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final t0.e_2 _stmt = __preparedStmtOfUpdateFavorite.a();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, matching what getFavorites filters on.
    _tmp = isFavorite ? 1 : 0;
    _stmt.i(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.i(_argIndex, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final j_2 _shared = __preparedStmtOfUpdateFavorite;
      if (_stmt == _shared.c) {
        _shared.a.set(false);
      }
    }
  }

  @Override
  public void updateLock(final int id, final boolean isLock) {
    __db.assertNotSuspendingTransaction();
    final t0.e_2 _stmt = __preparedStmtOfUpdateLock.a();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isLock ? 1 : 0;
    _stmt.i(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.i(_argIndex, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final j_2 _shared = __preparedStmtOfUpdateLock;
      if (_stmt == _shared.c) {
        _shared.a.set(false);
      }
    }
  }
}
