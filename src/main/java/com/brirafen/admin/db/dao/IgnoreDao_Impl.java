/*
 * Records and looks up ignore_table rows, found by location alone or by location and target, each
 * with an update time, a not_hint flag and a remark. Every method uses the one Room database
 * handle. Writes run in their own transaction, and the two DELETE statements are compiled once and
 * shared between calls. Both find overloads bind their strings into a pooled query for __query,
 * which maps rows to IgnoreInfo and returns the query to the pool.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirafen.admin.db.entity.IgnoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to ignore_table, the reminders the user chose not to see again. An insert replaces the
 * row of its location.
 */
public final class IgnoreDao_Impl implements IgnoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoreInfo> __insertionAdapterOfIgnoreInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IgnoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoreInfo = new EntityInsertionAdapter<IgnoreInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ignore_table` (`location`,`update_time`,`not_hint`,`target`,`remark`) VALUES (?,?,?,?,?)";
      }

      // The five values bind in the order the INSERT lists its columns. update_time is stored as a
      // long.
      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreInfo value) {
        stmt.bindString(1, value.getLocation());
        stmt.bindLong(2, value.getUpdateTime());
        // not_hint is written as 1 for true and 0 for false, and __query reads it back as true for
        // any non-zero value.
        stmt.bindLong(3, value.getNotHint() ? 1 : 0);
        stmt.bindString(4, value.getTarget());
        stmt.bindString(5, value.getRemark());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ignore_table WHERE location = ? AND target = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ignore_table";
      }
    };
  }

  @Override
  public void insertOrUpdate(final IgnoreInfo ignoreInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, endTransaction runs without the success mark and the write is rolled
      // back.
      __insertionAdapterOfIgnoreInfo.insert(ignoreInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<IgnoreInfo> ignoreInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure partway leaves none of its rows
      // written.
      __insertionAdapterOfIgnoreInfo.insert(ignoreInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IgnoreInfo> find(final String location) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ignore_table WHERE location = ?", 1);
    _statement.bindString(1, location);
    return __query(_statement);
  }

  @Override
  public List<IgnoreInfo> find(final String location, final String target) {
    // Both columns must match. A location with several targets returns only the rows of this
    // target, which may still be more than one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ignore_table WHERE location = ? AND target = ?", 2);
    _statement.bindString(1, location);
    _statement.bindString(2, target);
    return __query(_statement);
  }

  @Override
  public int delete(final String location, final String target) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction begins. The shared statement is released in
    // finally whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, location);
    _stmt.bindString(2, target);
    __db.beginTransaction();
    try {
      // executeUpdateDelete yields the number of rows removed, for example 0 when no row has this
      // location and target. The transaction is marked successful before that count is returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This uses its own shared statement, separate from the filtered delete, so the two can be
    // acquired independently.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  private List<IgnoreInfo> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfNotHint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_hint");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // The list is sized from getCount; no matching rows give an empty list, never null.
      final List<IgnoreInfo> _result = new ArrayList<IgnoreInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new IgnoreInfo(_cursor.getString(_cursorIndexOfLocation), _cursor.getLong(_cursorIndexOfUpdateTime),
            _cursor.getInt(_cursorIndexOfNotHint) != 0, _cursor.getString(_cursorIndexOfTarget), _cursor.getString(_cursorIndexOfRemark)));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so neither leaks when building an
      // IgnoreInfo throws.
      _cursor.close();
      _statement.release();
    }
  }
}
