/*
 * Stores the work-grid entries of function_info and reads them back, all through one shared Room
 * database handle. The single and list inserts share one adapter, and each runs in its own
 * transaction; deleteAll uses a shared DELETE. getList reads every row in no set order. It builds
 * each FunctionInfo from title, text, image id and sort, then sets its id afterwards.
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

import com.brirafen.admin.db.entity.FunctionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to function_info, the work-grid icons shown on the home screen. An id of 0 lets SQLite
 * assign the next key.
 */
public final class FunctionInfoDao_Impl implements FunctionInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FunctionInfo> __insertionAdapterOfFunctionInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FunctionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunctionInfo = new EntityInsertionAdapter<FunctionInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `function_info` (`id`,`title`,`contentText`,`contentImageId`,`sort`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // id and sort are bound as plain numbers with no null branch. An entity with id 7 overwrites
      // any existing row 7 through OR REPLACE, while id 0 reaches the table as NULL.
      // contentImageId is stored as a string, bound through the same null branch as title and
      // contentText.
      @Override
      public void bind(SupportSQLiteStatement stmt, FunctionInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentText());
        }
        if (value.getContentImageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentImageId());
        }
        stmt.bindLong(5, value.getSort());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM function_info";
      }
    };
  }

  @Override
  public void insertOrReplace(final FunctionInfo functionInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFunctionInfo.insert(functionInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<? extends FunctionInfo> functionInfoList) {
    __db.assertNotSuspendingTransaction();
    // The adapter writes the list row by row inside this single transaction. The batch is
    // therefore all-or-nothing and commits once rather than once per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFunctionInfo.insert(functionInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FunctionInfo> getList() {
    // The query has no ORDER BY, so callers that need grid order must arrange the items by their
    // sort value themselves.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM function_info", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentText = CursorUtil.getColumnIndexOrThrow(_cursor, "contentText");
      final int _cursorIndexOfContentImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<FunctionInfo> _result = new ArrayList<FunctionInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes no id, so the id column is copied in afterwards with setId. A row
        // inserted with id 0 comes back carrying the key stored for it.
        final FunctionInfo _item = new FunctionInfo(_cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfContentText),
            _cursor.getString(_cursorIndexOfContentImageId), _cursor.getInt(_cursorIndexOfSort));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled query even if a column
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is released after endTransaction in finally, so a failure still returns it
    // for the next call.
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
}
