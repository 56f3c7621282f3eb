/*
 * Stores station_smart_box_code rows through Room with the same pattern as the site table: a
 * single-row insert-or-replace in a transaction, a reusable statement that empties the table, and
 * a read of all rows. Rows are rebuilt through the entity's five-argument constructor rather than
 * setters, so values must be passed in that constructor's parameter order.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brirafen.admin.db.entity.StationSmartBoxCode;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StationSmartBoxCodeDao_Impl implements StationSmartBoxCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StationSmartBoxCode> __insertionAdapterOfStationSmartBoxCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StationSmartBoxCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationSmartBoxCode = new EntityInsertionAdapter<StationSmartBoxCode>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders are bound in this column order; Type and Status come from primitive
        // getters and so are never written as NULL.
        return "INSERT OR REPLACE INTO `station_smart_box_code` (`Id`,`Type`,`Status`,`DeviceSN`,`CabinetNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationSmartBoxCode value) {
        // Id and the two text fields may be null and are written as SQL NULL in that case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getStatus());
        if (value.getDeviceSN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceSN());
        }
        if (value.getCabinetNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCabinetNum());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM station_smart_box_code";
        return _query;
      }
    };
  }

  /**
   * Any failure in insert skips setTransactionSuccessful, so endTransaction rolls the write back.
   */
  @Override
  public void insertOrReplace(final StationSmartBoxCode user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStationSmartBoxCode.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed outside the try and released in finally after the transaction
    // ends, so it is returned even if the delete throws.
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
   * Returns all rows; an empty table yields an empty list, not null.
   */
  @Override
  public List<StationSmartBoxCode> getList() {
    final String _sql = "select * from station_smart_box_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDeviceSN = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceSN");
      final int _cursorIndexOfCabinetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "CabinetNum");
      final List<StationSmartBoxCode> _result = new ArrayList<StationSmartBoxCode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StationSmartBoxCode _item;
        final Long _tmpId;
        // Only Id gets an isNull check, so a stored NULL becomes a null Long; Type and Status are
        // read with getInt directly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpDeviceSN;
        _tmpDeviceSN = _cursor.getString(_cursorIndexOfDeviceSN);
        final String _tmpCabinetNum;
        _tmpCabinetNum = _cursor.getString(_cursorIndexOfCabinetNum);
        // Arguments are passed by position as Id, Type, Status, DeviceSN, CabinetNum; swapping two
        // of the same type, such as Type and Status, would still compile and silently mix the
        // values.
        _item = new StationSmartBoxCode(_tmpId,_tmpType,_tmpStatus,_tmpDeviceSN,_tmpCabinetNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
