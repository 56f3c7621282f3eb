/*
 * Implements YellowWhiteNameDao on Room. Single rows or lists are inserted, replacing on conflict,
 * or deleted by id, and a shared DELETE empties the table; each call runs in its own transaction.
 * Every lookup combines an exact or substring phone match with an optional equal or unequal
 * Category. Phone lookups go through a helper that binds the phone and the optional category into
 * a pooled query. All reads then reach one cursor mapper that builds YellowWhiteName objects and
 * closes and releases the cursor and query.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirafen.admin.db.entity.YellowWhiteName;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to yellow_white_name, the customer phone lists: Category is the list, PhoneNumber the
 * number. The LIKE lookups match any number containing the given digits.
 */
public final class YellowWhiteNameDao_Impl implements YellowWhiteNameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YellowWhiteName> __insertionAdapterOfYellowWhiteName;

  /**
   * Deletes match only on id, so the other fields of the passed entity play no part. An entity
   * with a null id binds NULL, and because id = NULL is never true, nothing is deleted for it.
   */
  private final EntityDeletionOrUpdateAdapter<YellowWhiteName> __deletionAdapterOfYellowWhiteName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public YellowWhiteNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYellowWhiteName = new EntityInsertionAdapter<YellowWhiteName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `yellow_white_name` (`id`,`Category`,`PhoneNumber`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowWhiteName value) {
        // A null id is bound as SQL NULL. Category and status below are primitives, so they are
        // always bound as numbers and never as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getCategory());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        stmt.bindLong(4, value.getStatus());
      }
    };
    this.__deletionAdapterOfYellowWhiteName = new EntityDeletionOrUpdateAdapter<YellowWhiteName>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `yellow_white_name` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowWhiteName value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM yellow_white_name";
      }
    };
  }

  @Override
  public void insertOrReplace(final YellowWhiteName type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-row insert still gets its own transaction, so it commits or rolls back on its
      // own.
      __insertionAdapterOfYellowWhiteName.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<? extends YellowWhiteName> ywn) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if any row fails, none of them is kept.
      __insertionAdapterOfYellowWhiteName.insert(ywn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final YellowWhiteName type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfYellowWhiteName.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends YellowWhiteName> ywn) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each entity by id inside this one transaction, so the batch is all
      // or nothing.
      __deletionAdapterOfYellowWhiteName.handleMultiple(ywn);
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
      // Released in finally after endTransaction, so the shared statement is handed back even if
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<YellowWhiteName> getCustomerVoByPhone(final String PH) {
    // Exact phone match with one bound argument. A null PH binds NULL, which matches no row and
    // yields an empty list.
    return __query("SELECT * FROM yellow_white_name WHERE PhoneNumber = ?", PH, null);
  }

  @Override
  public List<YellowWhiteName> getCustomerVoByLikePhone(final String PH) {
    // SQL wraps PH in wildcards, so "1234" becomes "%1234%" and matches "13812345678". A % or _
    // inside PH also acts as a wildcard.
    return __query("SELECT * FROM yellow_white_name WHERE PhoneNumber LIKE '%' || ? || '%'", PH, null);
  }

  @Override
  public List<YellowWhiteName> getAllDataByType(final int T) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM yellow_white_name WHERE Category = ?", 1);
    // The int category is bound as a long at the query's only placeholder.
    _statement.bindLong(1, T);
    return __query(_statement);
  }

  @Override
  public List<YellowWhiteName> findDataByTypeAndPhone(final String PH, final int T) {
    // The phone binds to placeholder 1 and T, boxed to Integer, to placeholder 2, so rows must
    // match both.
    return __query("SELECT * FROM yellow_white_name WHERE PhoneNumber = ? AND Category = ?", PH, T);
  }

  @Override
  public List<YellowWhiteName> searchIsYellowToList(final String phone, final int type) {
    // Runs the same SQL and binding as getCustomerVoByPhoneAndUnCategory: the same phone in any
    // category except the one given.
    return __query("SELECT * FROM yellow_white_name WHERE PhoneNumber = ? AND Category != ?", phone, type);
  }

  @Override
  public List<YellowWhiteName> getCustomerVoByPhoneAndUnCategory(final String PH, final int type) {
    return __query("SELECT * FROM yellow_white_name WHERE PhoneNumber = ? AND Category != ?", PH, type);
  }

  @Override
  public List<YellowWhiteName> getCustomerVoByLikePhoneAndUnCategory(final String PH, final int type) {
    // A substring phone match, as in getCustomerVoByLikePhone, that leaves out rows whose Category
    // equals type.
    return __query("SELECT * FROM yellow_white_name WHERE PhoneNumber LIKE '%' || ? || '%' AND Category != ?", PH, type);
  }

  /** Binds the phone first and, when given, the category second. */
  private List<YellowWhiteName> __query(final String _sql, final String phone, final Integer category) {
    // The argument count must equal the number of ? in _sql: 1 when category is null, 2 otherwise.
    // Every caller's SQL puts the phone placeholder first and the category second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, category == null ? 1 : 2);
    if (phone == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, phone);
    }
    if (category != null) {
      // Skipped when category is null, so single-placeholder queries never get an out-of-range
      // bind.
      _statement.bindLong(2, category);
    }
    return __query(_statement);
  }

  private List<YellowWhiteName> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<YellowWhiteName> _result = new ArrayList<YellowWhiteName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The id is checked with isNull so a NULL id stays null; getLong alone would turn it into
        // 0.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        // Constructor arguments follow the order id, Category, PhoneNumber, status. A NULL
        // PhoneNumber comes back as null.
        _result.add(new YellowWhiteName(_tmpId, _cursor.getInt(_cursorIndexOfCategory), _cursor.getString(_cursorIndexOfPhoneNumber),
            _cursor.getInt(_cursorIndexOfStatus)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query happen in finally, so they run even if
      // mapping throws.
      _statement.release();
    }
  }
}
