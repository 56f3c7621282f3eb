/*
 * Saves and reads big_customer rows through one shared Room database handle. Each write opens its
 * own transaction around either the insert adapter or the shared DELETE statement. getList and
 * getBigCustomerIdByName both feed a pooled query to __query, which turns the cursor into
 * BigCustomer objects. The name lookup keeps only the first row, so a caller gets one whole
 * customer or null.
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

import com.brirafen.admin.db.entity.BigCustomer;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to big_customer: upsert, clear-all, read-all and lookup by name.
 */
public final class BigCustomerDao_Impl implements BigCustomerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BigCustomer> __insertionAdapterOfBigCustomer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BigCustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBigCustomer = new EntityInsertionAdapter<BigCustomer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `big_customer` (`id`,`name`,`phone`) VALUES (?,?,?)";
      }

      // id is a boxed Long, so a null id is bound as SQL NULL instead of being unboxed. name and
      // phone take the same null branch before bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, BigCustomer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM big_customer";
      }
    };
  }

  @Override
  public void insertOrReplace(final BigCustomer bigCustomer) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped. endTransaction then rolls the
    // insert back and leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBigCustomer.insert(bigCustomer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after the transaction closes, so a failing
    // delete does not keep it checked out for later calls.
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
  public List<BigCustomer> getList() {
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM big_customer", 0));
  }

  @Override
  public BigCustomer getBigCustomerIdByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM big_customer WHERE name = ?", 1);
    _statement.bindString(1, name);
    final List<BigCustomer> _list = __query(_statement);
    // Several customers with the same name give the first row SQLite returns, since the query has
    // no ORDER BY. An empty result becomes null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<BigCustomer> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final List<BigCustomer> _result = new ArrayList<BigCustomer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull is tested first so that a NULL id reaches the BigCustomer as null rather than as
        // a number produced by getLong.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _result.add(new BigCustomer(_tmpId, _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfPhone)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
