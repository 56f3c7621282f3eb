/*
 * Implements ProvinceDao on Room. Lists of provinces are written through an INSERT OR REPLACE
 * adapter in one transaction, and a shared DELETE clears the table. Both reads go through the
 * private __query, which turns each cursor row into a Province and then closes the cursor and
 * releases the pooled query. Every method first asserts that it is not running inside a suspending
 * transaction.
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

import com.brirafen.admin.db.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the province table (top level of the address picker).
 */
public final class ProvinceDao_Impl implements ProvinceDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. When a row hits a constraint
   * conflict, the existing row is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<Province> __insertionAdapterOfProvince;

  /**
   * The shared statement is compiled once. Each acquire must be paired with a release, or later
   * callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProvinceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvince = new EntityInsertionAdapter<Province>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `province` (`Id`,`Name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Province value) {
        // Null fields are bound as SQL NULL because bindString is never given null. Placeholder 1
        // is Id and placeholder 2 is Name, matching the column order in the query.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM province";
      }
    };
  }

  @Override
  public void insertOrReplace(final List<? extends Province> provinces) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, so no row from the list is kept. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvince.insert(provinces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
      // Released in finally after endTransaction, so the statement goes back for reuse even when
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Province> getList() {
    // The 0 is the number of bound arguments and must match the query's placeholder count.
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM province", 0));
  }

  /**
   * name is a LIKE pattern (PCAController passes "%" + the first two characters + "%").
   */
  @Override
  public Province getProvinceIdIdWithName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM province WHERE Name LIKE ?", 1);
    // A null name binds NULL. Because Name LIKE NULL is never true, the lookup then finds no row
    // and returns null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final List<Province> _list = __query(_statement);
    // Only the first match is returned. With no ORDER BY, which of several matches comes first is
    // left to SQLite. For example, pattern "%ab%" matching two rows yields one of them, and no
    // match yields null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<Province> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      // The list's capacity is taken from the cursor's row count, so it holds every row without
      // growing.
      final List<Province> _result = new ArrayList<Province>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Cursor.getString gives null for a NULL column, so a Province may carry a null Id or
        // Name.
        _result.add(new Province(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the RoomSQLiteQuery to Room's pool, so the statement must not be used after this
      // call.
      _statement.release();
    }
  }
}
