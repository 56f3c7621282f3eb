/*
 * Holds account records in the user_info table through Room and reads one of them back. Writes go
 * through an insert-or-replace of 22 columns inside a transaction and through a reusable statement
 * that deletes every row. The single read takes at most one row and returns null when the table is
 * empty. The database, the insertion adapter and the delete statement are created once in the
 * constructor and shared by every call.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brirafen.admin.db.entity.UserInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  /**
   * Reused by every insertOrReplace; it holds the 22-column insert and maps each UserInfo getter
   * to a placeholder.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Columns here define placeholder positions 1 to 22 used in bind; for example, Token is
        // the 18th column, so bind writes it at position 18. OR REPLACE makes SQLite delete any
        // row that collides on a primary key or unique constraint before inserting the new one.
        return "INSERT OR REPLACE INTO `user_info` (`AccountId`,`AccountMobile`,`AccountName`,`IDCardRealName`,`AccountStatus`,`password`,`BelongCompanyName`,`BelongCompanyId`,`BelongDepartmentName`,`Funds`,`FundRate`,`HeadImg`,`AccountTypeName`,`AccountType`,`ExpressName`,`ExpressId`,`StationDetail`,`Token`,`TokenExpireTime`,`TenantId`,`OperatorAddress`,`SendOrderValidLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable text fields become SQL NULL; BelongCompanyId, FundRate, AccountType and ExpressId
      // come from primitive getters and are always written as values.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getAccountMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountMobile());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountName());
        }
        if (value.getIDCardRealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIDCardRealName());
        }
        if (value.getAccountStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountStatus());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getBelongCompanyName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBelongCompanyName());
        }
        // Bound with bindLong because the getter returns a primitive number, so there is no null
        // case here.
        stmt.bindLong(8, value.getBelongCompanyId());
        if (value.getBelongDepartmentName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBelongDepartmentName());
        }
        if (value.getFunds() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFunds());
        }
        // FundRate is a floating-point value, so it is written with bindDouble and read back with
        // getDouble.
        stmt.bindDouble(11, value.getFundRate());
        if (value.getHeadImg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeadImg());
        }
        if (value.getAccountTypeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccountTypeName());
        }
        stmt.bindLong(14, value.getAccountType());
        if (value.getExpressName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExpressName());
        }
        stmt.bindLong(16, value.getExpressId());
        if (value.getStationDetail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStationDetail());
        }
        if (value.getToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToken());
        }
        if (value.getTokenExpireTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTokenExpireTime());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTenantId());
        }
        if (value.getOperatorAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOperatorAddress());
        }
        // SendOrderValidLevel is a boxed number, so null is kept as SQL NULL instead of being
        // unboxed.
        if (value.getSendOrderValidLevel() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSendOrderValidLevel());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_info";
        return _query;
      }
    };
  }

  /**
   * A single insert wrapped in a transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertOrReplace(final UserInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties user_info; the statement is borrowed before the transaction and released in finally
   * after it ends, so it is returned even when the delete fails.
   */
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
   * Returns one row or null; with LIMIT 1 and no ORDER BY, SQLite does not promise which row comes
   * back when the table holds more than one.
   */
  @Override
  public UserInfo getUserInfo() {
    final String _sql = "Select * FROM user_info LIMIT 1";
    // Pooled query with zero bind arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads directly from the cursor without copying it first and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name before reading; a name missing from the result makes
      // this throw, and the finally block still closes the cursor.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountId");
      final int _cursorIndexOfAccountMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountMobile");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountName");
      final int _cursorIndexOfIDCardRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCardRealName");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountStatus");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfBelongCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "BelongCompanyName");
      final int _cursorIndexOfBelongCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "BelongCompanyId");
      final int _cursorIndexOfBelongDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "BelongDepartmentName");
      final int _cursorIndexOfFunds = CursorUtil.getColumnIndexOrThrow(_cursor, "Funds");
      final int _cursorIndexOfFundRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FundRate");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadImg");
      final int _cursorIndexOfAccountTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountTypeName");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountType");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressId");
      final int _cursorIndexOfStationDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "StationDetail");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
      final int _cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TokenExpireTime");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "TenantId");
      final int _cursorIndexOfOperatorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorAddress");
      final int _cursorIndexOfSendOrderValidLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderValidLevel");
      final UserInfo _result;
      // moveToFirst returns false on an empty result, which is how the null return arises; only
      // the first row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpAccountId;
        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        _result.setAccountId(_tmpAccountId);
        final String _tmpAccountMobile;
        _tmpAccountMobile = _cursor.getString(_cursorIndexOfAccountMobile);
        _result.setAccountMobile(_tmpAccountMobile);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _result.setAccountName(_tmpAccountName);
        final String _tmpIDCardRealName;
        _tmpIDCardRealName = _cursor.getString(_cursorIndexOfIDCardRealName);
        _result.setIDCardRealName(_tmpIDCardRealName);
        final String _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getString(_cursorIndexOfAccountStatus);
        _result.setAccountStatus(_tmpAccountStatus);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpBelongCompanyName;
        _tmpBelongCompanyName = _cursor.getString(_cursorIndexOfBelongCompanyName);
        _result.setBelongCompanyName(_tmpBelongCompanyName);
        final int _tmpBelongCompanyId;
        // BelongCompanyId, AccountType and ExpressId are read with getInt and no isNull check, so
        // they never come back as null.
        _tmpBelongCompanyId = _cursor.getInt(_cursorIndexOfBelongCompanyId);
        _result.setBelongCompanyId(_tmpBelongCompanyId);
        final String _tmpBelongDepartmentName;
        _tmpBelongDepartmentName = _cursor.getString(_cursorIndexOfBelongDepartmentName);
        _result.setBelongDepartmentName(_tmpBelongDepartmentName);
        final String _tmpFunds;
        _tmpFunds = _cursor.getString(_cursorIndexOfFunds);
        _result.setFunds(_tmpFunds);
        final double _tmpFundRate;
        _tmpFundRate = _cursor.getDouble(_cursorIndexOfFundRate);
        _result.setFundRate(_tmpFundRate);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final String _tmpAccountTypeName;
        _tmpAccountTypeName = _cursor.getString(_cursorIndexOfAccountTypeName);
        _result.setAccountTypeName(_tmpAccountTypeName);
        final int _tmpAccountType;
        _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        _result.setAccountType(_tmpAccountType);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _result.setExpressName(_tmpExpressName);
        final int _tmpExpressId;
        _tmpExpressId = _cursor.getInt(_cursorIndexOfExpressId);
        _result.setExpressId(_tmpExpressId);
        final String _tmpStationDetail;
        _tmpStationDetail = _cursor.getString(_cursorIndexOfStationDetail);
        _result.setStationDetail(_tmpStationDetail);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.setToken(_tmpToken);
        final String _tmpTokenExpireTime;
        _tmpTokenExpireTime = _cursor.getString(_cursorIndexOfTokenExpireTime);
        _result.setTokenExpireTime(_tmpTokenExpireTime);
        final String _tmpTenantId;
        _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        _result.setTenantId(_tmpTenantId);
        final String _tmpOperatorAddress;
        _tmpOperatorAddress = _cursor.getString(_cursorIndexOfOperatorAddress);
        _result.setOperatorAddress(_tmpOperatorAddress);
        final Integer _tmpSendOrderValidLevel;
        // Only this column gets an isNull check here, so a stored NULL becomes a null Integer
        // rather than going through getInt.
        if (_cursor.isNull(_cursorIndexOfSendOrderValidLevel)) {
          _tmpSendOrderValidLevel = null;
        } else {
          _tmpSendOrderValidLevel = _cursor.getInt(_cursorIndexOfSendOrderValidLevel);
        }
        _result.setSendOrderValidLevel(_tmpSendOrderValidLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
