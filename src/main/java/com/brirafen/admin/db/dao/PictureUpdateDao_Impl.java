/*
 * Keeps the photo rows of picture_update and serves the upload flow. Queries pick waiting rows
 * (upStatus below 1) oldest first, or the ten newest rows with given statuses, and updates change
 * upload status or read flags. Every method shares one Room database handle. Writes with fixed
 * text are SharedSQLiteStatements built by __statement in the constructor and run through
 * __execute, which wraps each in a transaction and releases it. Reads go through __query for full
 * rows or __count for a single number, while two methods build their SQL per call because their IN
 * lists vary in length.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirafen.admin.db.entity.PictureUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to picture_update, the photos waiting for upload. type tells where a photo was taken,
 * createTime is in seconds, uploadFailReadStatus 0 marks a row the user has not looked at.
 */
public final class PictureUpdateDao_Impl implements PictureUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PictureUpdate> __insertionAdapterOfPictureUpdate;

  private final EntityDeletionOrUpdateAdapter<PictureUpdate> __deletionAdapterOfPictureUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByExpressNo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByExpressNoAndType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByExpressNoAndCome;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfReadAllUploadFail;

  public PictureUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureUpdate = new EntityInsertionAdapter<PictureUpdate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `picture_update` (`id`,`expressNo`,`expressCode`,`receiverMobile`,`picUrl`,`picPath`,`createTime`,`upStatus`,`upServiceStatus`,`type`,`expressName`,`upFailMsg`,`uploadFailReadStatus`,`sendOrderId`,`extraParams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // A null id is bound as NULL. The five numeric columns (createTime, upStatus,
      // upServiceStatus, type, uploadFailReadStatus) bind directly, and the nine string columns go
      // through __bind.
      @Override
      public void bind(SupportSQLiteStatement stmt, PictureUpdate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        __bind(stmt, 2, value.getExpressNo());
        __bind(stmt, 3, value.getExpressCode());
        __bind(stmt, 4, value.getReceiverMobile());
        __bind(stmt, 5, value.getPicUrl());
        __bind(stmt, 6, value.getPicPath());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpStatus());
        stmt.bindLong(9, value.getUpServiceStatus());
        stmt.bindLong(10, value.getType());
        __bind(stmt, 11, value.getExpressName());
        __bind(stmt, 12, value.getUpFailMsg());
        stmt.bindLong(13, value.getUploadFailReadStatus());
        __bind(stmt, 14, value.getSendOrderId());
        __bind(stmt, 15, value.getExtraParams());
      }
    };
    // Deletes by id only, and the other fields of the passed entity play no part. An entity with a
    // null id binds id = NULL, which matches no row.
    this.__deletionAdapterOfPictureUpdate = new EntityDeletionOrUpdateAdapter<PictureUpdate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `picture_update` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureUpdate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteBeforeOrder = __statement("DELETE FROM picture_update WHERE createTime < ?");
    this.__preparedStmtOfDeleteOrderByExpressNo = __statement("DELETE FROM picture_update WHERE expressNo = ?");
    this.__preparedStmtOfDeleteOrderByExpressNoAndType = __statement("DELETE FROM picture_update WHERE expressNo = ? AND type = ?");
    // type IN (2,3) removes the rows of both types for the express number in one statement and
    // leaves rows of every other type.
    this.__preparedStmtOfDeleteOrderByExpressNoAndCome = __statement("DELETE FROM picture_update WHERE expressNo = ? AND type IN (2,3)");
    this.__preparedStmtOfDeleteAll = __statement("DELETE FROM picture_update");
    // Only rows still at 0 change to 1. Rows holding any other value are left untouched.
    this.__preparedStmtOfReadAllUploadFail = __statement("UPDATE picture_update SET uploadFailReadStatus = 1 WHERE uploadFailReadStatus = 0");
  }

  /**
   * Wraps a fixed SQL string in a SharedSQLiteStatement so it is compiled on first use and reused
   * while no other call holds it.
   */
  private SharedSQLiteStatement __statement(final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  /**
   * Null-aware binding shared by the insert adapter and the express-number deletes.
   */
  private static void __bind(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertOrReplace(final PictureUpdate pictureUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPictureUpdate.insert(pictureUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<? extends PictureUpdate> pictureUpdates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPictureUpdate.insert(pictureUpdates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInTx(final PictureUpdate pictureUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is deleted by its id inside this transaction. A row that is already gone deletes
      // nothing and does not throw.
      __deletionAdapterOfPictureUpdate.handle(pictureUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInTx(final List<? extends PictureUpdate> pictureUpdates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction, so either every delete is kept or, if one
      // throws, none are.
      __deletionAdapterOfPictureUpdate.handleMultiple(pictureUpdates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBeforeOrder(final long time) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeOrder.acquire();
    // The test is strictly less than: with time 1000, a row with createTime 999 is removed but one
    // with 1000 stays. __execute then opens the transaction, runs the delete and releases the
    // statement.
    _stmt.bindLong(1, time);
    __execute(__preparedStmtOfDeleteBeforeOrder, _stmt);
  }

  @Override
  public PictureUpdate findPictureByExpressNoAndType(final String expressNo, final int type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM picture_update WHERE expressNo = ? AND type = ? LIMIT 1", 2);
    // A null expressNo is bound as NULL, which never equals any stored value, so the result is
    // null.
    if (expressNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, expressNo);
    }
    _statement.bindLong(2, type);
    final List<PictureUpdate> _list = __query(_statement);
    // LIMIT 1 leaves at most one row, and an empty list becomes null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<PictureUpdate> findPictureByUpStatus(final int... upStatus) {
    // The IN list gets one placeholder per vararg. For upStatus {3, 4} the SQL reads "upStatus IN
    // (?,?) ORDER BY createTime DESC LIMIT 10", and 3 and 4 bind to indexes 1 and 2, giving at
    // most the ten newest matching rows.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM picture_update WHERE upStatus IN (");
    StringUtil.appendPlaceholders(_stringBuilder, upStatus.length);
    _stringBuilder.append(") ORDER BY createTime DESC LIMIT 10");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), upStatus.length);
    int _argIndex = 1;
    for (int _item : upStatus) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return __query(_statement);
  }

  @Override
  public List<PictureUpdate> findAllNoUpload(final int type, final int limit) {
    // Returns rows of one type whose upStatus is below 1, oldest createTime first. SQLite treats a
    // negative LIMIT as no limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM picture_update WHERE upStatus < 1 AND type = ? ORDER BY createTime LIMIT ?", 2);
    _statement.bindLong(1, type);
    _statement.bindLong(2, limit);
    return __query(_statement);
  }

  @Override
  public void changeStatusByWaitingUpload(final int upStatus, final List<String> expressNos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The subquery selects express numbers from the list that have a type 3 row with upStatus 1.
    // The outer UPDATE then sets upStatus on every row of those express numbers, whatever its
    // type.
    _stringBuilder.append("UPDATE picture_update SET upStatus = ? WHERE expressNo IN (SELECT expressNo FROM picture_update WHERE upStatus = 1 AND expressNo IN (");
    StringUtil.appendPlaceholders(_stringBuilder, expressNos.size());
    _stringBuilder.append(") AND type = 3)");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Index 1 holds the new status, so the list starts at index 2. For ["A","B"] the arguments are
    // 1 = upStatus, 2 = "A", 3 = "B".
    _stmt.bindLong(1, upStatus);
    int _argIndex = 2;
    for (String _item : expressNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled per call because its placeholder count depends on the list size.
    // Only its execution is wrapped in the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderByExpressNo(final String expressNo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByExpressNo.acquire();
    __bind(_stmt, 1, expressNo);
    __execute(__preparedStmtOfDeleteOrderByExpressNo, _stmt);
  }

  @Override
  public void deleteOrderByExpressNoAndType(final String expressNo, final int came) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByExpressNoAndType.acquire();
    __bind(_stmt, 1, expressNo);
    // came is compared with the type column, so only that express number's rows of this one type
    // are removed.
    _stmt.bindLong(2, came);
    __execute(__preparedStmtOfDeleteOrderByExpressNoAndType, _stmt);
  }

  @Override
  public void deleteOrderByExpressNoAndCome(final String expressNo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByExpressNoAndCome.acquire();
    __bind(_stmt, 1, expressNo);
    __execute(__preparedStmtOfDeleteOrderByExpressNoAndCome, _stmt);
  }

  @Override
  public void deleteAll() {
    __execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  @Override
  public int getHandleCount() {
    // Counts rows whose upStatus is above 2.
    return __count("SELECT count(id) FROM picture_update WHERE upStatus > 2");
  }

  @Override
  public void readAllUploadFail() {
    __execute(__preparedStmtOfReadAllUploadFail, __preparedStmtOfReadAllUploadFail.acquire());
  }

  @Override
  public int hasUnReadData() {
    // Returns how many rows are unread, not a flag: 0 means none, and 5 means five rows still have
    // uploadFailReadStatus 0.
    return __count("SELECT count(id) FROM picture_update WHERE uploadFailReadStatus = 0");
  }

  /**
   * The caller has already acquired and bound _stmt. This method runs it in a transaction and,
   * after endTransaction, releases it back to _shared in finally, so it is returned even when the
   * update throws.
   */
  private void __execute(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  private int __count(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A count query always yields one row, and column 0 is its value. The 0 fallback covers a
      // cursor with no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<PictureUpdate> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
      final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMobile");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfUpServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upServiceStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOrderId");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      final List<PictureUpdate> _result = new ArrayList<PictureUpdate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull is tested first so a NULL id stays null instead of becoming a number from
        // getLong.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final PictureUpdate _item = new PictureUpdate(_tmpId, _cursor.getString(_cursorIndexOfExpressNo),
            _cursor.getString(_cursorIndexOfExpressCode), _cursor.getString(_cursorIndexOfReceiverMobile),
            _cursor.getString(_cursorIndexOfPicUrl), _cursor.getString(_cursorIndexOfPicPath), _cursor.getLong(_cursorIndexOfCreateTime),
            _cursor.getInt(_cursorIndexOfUpStatus), _cursor.getInt(_cursorIndexOfUpServiceStatus), _cursor.getInt(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfExpressName), _cursor.getString(_cursorIndexOfUpFailMsg),
            _cursor.getInt(_cursorIndexOfUploadFailReadStatus));
        // sendOrderId and extraParams are not constructor arguments, so they are set on the item
        // after it is built.
        _item.setSendOrderId(_cursor.getString(_cursorIndexOfSendOrderId));
        _item.setExtraParams(_cursor.getString(_cursorIndexOfExtraParams));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a failed row mapping
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }
}
