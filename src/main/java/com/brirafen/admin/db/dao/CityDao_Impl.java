/*
 * Holds the city rows of the address picker, which carry the ProvinceId of their parent, using one
 * Room database handle shared by all methods. insertOrReplace and deleteAll each run in a
 * transaction of their own, through the insert adapter or a shared DELETE. getList and
 * getCityIdWithCityName bind the province id, and for the lookup also the name, into a pooled
 * query. __query maps that query's rows into Citys objects and then returns the query to the pool.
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

import com.brirafen.admin.db.entity.Citys;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the citys table (city level of the address picker).
 */
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Citys> __insertionAdapterOfCitys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCitys = new EntityInsertionAdapter<Citys>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `citys` (`Id`,`Name`,`ProvinceId`) VALUES (?,?,?)";
      }

      // A getter that returns null is written as SQL NULL rather than passed to bindString. The
      // three columns bind in the order the INSERT names them.
      @Override
      public void bind(SupportSQLiteStatement stmt, Citys value) {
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
        if (value.getProvinceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvinceId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM citys";
      }
    };
  }

  @Override
  public void insertOrReplace(final List<? extends Citys> citys) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the adapter call keeps a list insert atomic. A failure on any element rolls back
    // the elements before it, because setTransactionSuccessful is never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCitys.insert(citys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the share before the transaction and returned only after
    // endTransaction, so one compiled DELETE serves every call.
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
  public List<Citys> getList(final String provinceId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM citys WHERE ProvinceId = ?", 1);
    _statement.bindString(1, provinceId);
    return __query(_statement);
  }

  @Override
  public Citys getCityIdWithCityName(final String provinceId, final String cityName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM citys WHERE ProvinceId = ? AND Name = ?", 2);
    _statement.bindString(1, provinceId);
    _statement.bindString(2, cityName);
    final List<Citys> _list = __query(_statement);
    // Returns the first of possibly several rows with that province and name; none gives null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<Citys> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvinceId");
      // The list is sized from getCount so it does not grow while rows are copied.
      final List<Citys> _result = new ArrayList<Citys>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Citys(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfProvinceId)));
      }
      return _result;
    } finally {
      // These run in finally so the cursor closes and the pooled query is reusable even when a row
      // fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
