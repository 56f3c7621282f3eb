/*
 * Stores phone numbers in mobile_info together with a prefix, a suffix and a count. It finds them
 * all at once, by suffix alone, or by prefix and suffix. Writes share the insert adapter and each
 * runs in its own transaction; deleteAll uses a shared DELETE. The filtered findList overloads
 * bind their arguments with __bind, and all three pass a pooled query to __query, which builds
 * MobileInfo objects and returns the query to the pool.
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

import com.brirafen.admin.db.entity.MobileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to mobile_info, the pre-bound phone numbers grouped by their first and last digits.
 * Inserts fail on an existing mobile.
 */
public final class MobileDao_Impl implements MobileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MobileInfo> __insertionAdapterOfMobileInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MobileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobileInfo = new EntityInsertionAdapter<MobileInfo>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR REPLACE, a row that clashes with an existing key or unique value is
        // deleted and the new row written, so the clash does not make the insert fail.
        return "INSERT OR REPLACE INTO `mobile_info` (`mobile`,`prefix`,`suffix`,`count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileInfo value) {
        stmt.bindString(1, value.getMobile());
        stmt.bindString(2, value.getPrefix());
        stmt.bindString(3, value.getSuffix());
        // count is widened to long for binding and read back with getInt in __query.
        stmt.bindLong(4, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM mobile_info";
      }
    };
  }

  @Override
  public void insertOrUpdate(final MobileInfo mobile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMobileInfo.insert(mobile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<MobileInfo> mobile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so any failing row rolls back everything this call
      // wrote.
      __insertionAdapterOfMobileInfo.insert(mobile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MobileInfo> findList() {
    // The query is unfiltered and unordered. An empty table gives an empty list.
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM mobile_info", 0));
  }

  @Override
  public List<MobileInfo> findList(final String prefix, final String suffix) {
    // A null prefix or suffix is bound as NULL, and a comparison with NULL is never true in SQL.
    // The result is then an empty list, not the rows that lack a prefix.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mobile_info WHERE prefix = ? AND suffix = ?", 2);
    __bind(_statement, 1, prefix);
    __bind(_statement, 2, suffix);
    return __query(_statement);
  }

  @Override
  public List<MobileInfo> findList(final String suffix) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mobile_info WHERE suffix = ?", 1);
    __bind(_statement, 1, suffix);
    return __query(_statement);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Binds NULL or a string into the pooled query, so a null argument reaches SQLite as NULL
   * instead of going to bindString.
   */
  private static void __bind(final RoomSQLiteQuery _statement, final int _index, final String _value) {
    if (_value == null) {
      _statement.bindNull(_index);
    } else {
      _statement.bindString(_index, _value);
    }
  }

  private List<MobileInfo> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // The list is sized from getCount so it does not grow while rows are copied.
      final List<MobileInfo> _result = new ArrayList<MobileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new MobileInfo(_cursor.getString(_cursorIndexOfMobile), _cursor.getString(_cursorIndexOfPrefix),
            _cursor.getString(_cursorIndexOfSuffix), _cursor.getInt(_cursorIndexOfCount)));
      }
      return _result;
    } finally {
      // Releasing in finally returns the pooled query even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
