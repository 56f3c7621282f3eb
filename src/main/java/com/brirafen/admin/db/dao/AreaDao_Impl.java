/*
 * Keeps the district rows of the address picker in SQLite through one Room database handle that
 * every method shares. Writes run inside a transaction of their own, either through the insert
 * adapter built in the constructor or through a shared DELETE statement. Reads bind their
 * arguments into a pooled query and pass it to __query. __query maps each cursor row to an Areas
 * object and hands the query back to the pool.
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

import com.brirafen.admin.db.entity.Areas;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the Areas table (district level of the address picker).
 */
public final class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Areas> __insertionAdapterOfAreas;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and reuses it for every entity. Columns bind in the
    // order the INSERT lists them, and a null Id, Name or CityId is written as SQL NULL instead of
    // going to bindString.
    this.__insertionAdapterOfAreas = new EntityInsertionAdapter<Areas>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Areas` (`Id`,`Name`,`CityId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Areas value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Areas";
      }
    };
  }

  @Override
  public void insertOrReplace(final List<? extends Areas> areas) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list makes the call all-or-nothing. If any row throws,
    // endTransaction runs without setTransactionSuccessful, and every row this call already wrote
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreas.insert(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block. The shared DELETE therefore goes back for reuse even when it throws.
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

  @Override
  public List<Areas> getList(final String cityId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Areas WHERE CityId = ?", 1);
    _statement.bindString(1, cityId);
    return __query(_statement);
  }

  @Override
  public Areas getAreaIdWithAreaName(final String cityId, final String areaName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Areas WHERE CityId = ? AND Name = ?", 2);
    _statement.bindString(1, cityId);
    _statement.bindString(2, areaName);
    final List<Areas> _list = __query(_statement);
    // The query has no ORDER BY. When a city holds two districts of the same name, this returns
    // whichever row SQLite yields first; no match gives null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<Areas> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. A missing column throws here rather
      // than reading a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityId");
      final List<Areas> _result = new ArrayList<Areas>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Areas(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCityId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
