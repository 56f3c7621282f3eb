/*
 * Keeps a local table of site records in SQLite through Room. It writes one record at a time,
 * clears the whole table, and reads rows back either all together or filtered by account. The
 * constructor builds an insertion adapter and a reusable delete statement once, both tied to the
 * database it receives, and every method below works through that same database object. Writes run
 * inside a transaction that commits only if the statement finishes without throwing. Reads borrow
 * a pooled query object, walk a cursor into new SiteInfo objects, and give both back in a finally
 * block.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brirafen.admin.db.entity.SiteInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SiteInfoDao_Impl implements SiteInfoDao {
  /**
   * Every statement and query here runs against this database, which also owns the transactions
   * opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertOrReplace; it prepares the insert SQL below
   * and fills its placeholders from a SiteInfo.
   */
  private final EntityInsertionAdapter<SiteInfo> __insertionAdapterOfSiteInfo;

  /**
   * Reusable compiled DELETE statement; deleteAll borrows it with acquire and must hand it back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing touches the database here; the adapter and delete statement only hold their SQL text
   * until first use.
   */
  public SiteInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiteInfo = new EntityInsertionAdapter<SiteInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers in bind: the 18 columns map to positions
        // 1 through 18, so StationName is position 16 and StationId position 18. With OR REPLACE,
        // SQLite deletes any existing row that collides on a primary key or unique constraint and
        // then inserts this one, instead of failing.
        return "INSERT OR REPLACE INTO `site_info` (`id`,`ContactName`,`ContactPhone`,`ProvinceId`,`ProvinceName`,`CityId`,`CityName`,`AreaId`,`AreaName`,`TownshipId`,`TownshipName`,`Address`,`OpenTime`,`CloseTime`,`StationStatus`,`StationName`,`AccountId`,`StationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from the entity's getters; positions are 1-based and must keep
      // matching the column list in createQuery, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, SiteInfo value) {
        // Id is a boxed Long, so a missing value is written as SQL NULL instead of being unboxed,
        // which would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactName());
        }
        if (value.getContactPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactPhone());
        }
        // ProvinceId, CityId, AreaId, TownshipId and StationStatus come from primitive getters, so
        // they are always bound as numbers with no null branch.
        stmt.bindLong(4, value.getProvinceId());
        if (value.getProvinceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvinceName());
        }
        stmt.bindLong(6, value.getCityId());
        if (value.getCityName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityName());
        }
        stmt.bindLong(8, value.getAreaId());
        if (value.getAreaName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAreaName());
        }
        stmt.bindLong(10, value.getTownshipId());
        if (value.getTownshipName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTownshipName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getOpenTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOpenTime());
        }
        if (value.getCloseTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCloseTime());
        }
        stmt.bindLong(15, value.getStationStatus());
        if (value.getStationName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStationName());
        }
        // AccountId is stored as text; the filtered getList compares against this column.
        if (value.getAccountId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccountId());
        }
        if (value.getStationId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStationId());
        }
      }
    };
    // Deletes every row of site_info with no WHERE clause and reports no row count to callers.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM site_info";
        return _query;
      }
    };
  }

  /**
   * Opens a transaction around the single insert; if insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertOrReplace(final SiteInfo user) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSiteInfo.insert(user);
      // Must come after the insert and before endTransaction; without it, endTransaction would
      // roll back even a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction begins so the finally block can always release it, even if
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next deleteAll
      // whether or not the delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every site row in the order SQLite yields them; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<SiteInfo> getList() {
    final String _sql = "select * from site_info";
    // Takes a pooled query object sized for zero bind arguments; release in the finally block
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor first, and null means no cancellation
    // signal, so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a column missing from the
      // result makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactPhone");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvinceName");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "CityName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaName");
      final int _cursorIndexOfTownshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "TownshipId");
      final int _cursorIndexOfTownshipName = CursorUtil.getColumnIndexOrThrow(_cursor, "TownshipName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OpenTime");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CloseTime");
      final int _cursorIndexOfStationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "StationStatus");
      final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "StationName");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountId");
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "StationId");
      // Capacity is presized to the row count; for example, 3 rows give a list of capacity 3 that
      // never needs to grow.
      final List<SiteInfo> _result = new ArrayList<SiteInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SiteInfo _item;
        _item = new SiteInfo();
        final Long _tmpId;
        // Only id is checked with isNull, so a stored NULL becomes a null Long rather than going
        // through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _item.setContactName(_tmpContactName);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        _item.setContactPhone(_tmpContactPhone);
        final int _tmpProvinceId;
        // Integer columns are read with getInt and no isNull check, unlike id, so these fields
        // never come back as null.
        _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
        _item.setProvinceId(_tmpProvinceId);
        final String _tmpProvinceName;
        _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
        _item.setProvinceName(_tmpProvinceName);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _item.setCityName(_tmpCityName);
        final int _tmpAreaId;
        _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        _item.setAreaId(_tmpAreaId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _item.setAreaName(_tmpAreaName);
        final int _tmpTownshipId;
        _tmpTownshipId = _cursor.getInt(_cursorIndexOfTownshipId);
        _item.setTownshipId(_tmpTownshipId);
        final String _tmpTownshipName;
        _tmpTownshipName = _cursor.getString(_cursorIndexOfTownshipName);
        _item.setTownshipName(_tmpTownshipName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpOpenTime;
        _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        _item.setOpenTime(_tmpOpenTime);
        final String _tmpCloseTime;
        _tmpCloseTime = _cursor.getString(_cursorIndexOfCloseTime);
        _item.setCloseTime(_tmpCloseTime);
        final int _tmpStationStatus;
        _tmpStationStatus = _cursor.getInt(_cursorIndexOfStationStatus);
        _item.setStationStatus(_tmpStationStatus);
        final String _tmpStationName;
        _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        _item.setStationName(_tmpStationName);
        final String _tmpAccountId;
        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.setAccountId(_tmpAccountId);
        final String _tmpStationId;
        _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
        _item.setStationId(_tmpStationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as the unfiltered getList, but returns only rows whose AccountId
   * equals the argument.
   */
  @Override
  public List<SiteInfo> getList(final String accountId) {
    final String _sql = "select * from site_info where AccountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and AccountId=NULL is never true in SQL, so a null accountId
    // returns an empty list even for rows with no AccountId.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups go by name, so the column order in the result does not matter, only that each name
      // is present.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactPhone");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvinceName");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "CityName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaName");
      final int _cursorIndexOfTownshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "TownshipId");
      final int _cursorIndexOfTownshipName = CursorUtil.getColumnIndexOrThrow(_cursor, "TownshipName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OpenTime");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CloseTime");
      final int _cursorIndexOfStationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "StationStatus");
      final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "StationName");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountId");
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "StationId");
      final List<SiteInfo> _result = new ArrayList<SiteInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SiteInfo _item;
        _item = new SiteInfo();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _item.setContactName(_tmpContactName);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        _item.setContactPhone(_tmpContactPhone);
        final int _tmpProvinceId;
        _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
        _item.setProvinceId(_tmpProvinceId);
        final String _tmpProvinceName;
        _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
        _item.setProvinceName(_tmpProvinceName);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _item.setCityName(_tmpCityName);
        final int _tmpAreaId;
        _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        _item.setAreaId(_tmpAreaId);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        _item.setAreaName(_tmpAreaName);
        final int _tmpTownshipId;
        _tmpTownshipId = _cursor.getInt(_cursorIndexOfTownshipId);
        _item.setTownshipId(_tmpTownshipId);
        final String _tmpTownshipName;
        _tmpTownshipName = _cursor.getString(_cursorIndexOfTownshipName);
        _item.setTownshipName(_tmpTownshipName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpOpenTime;
        _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        _item.setOpenTime(_tmpOpenTime);
        final String _tmpCloseTime;
        _tmpCloseTime = _cursor.getString(_cursorIndexOfCloseTime);
        _item.setCloseTime(_tmpCloseTime);
        final int _tmpStationStatus;
        _tmpStationStatus = _cursor.getInt(_cursorIndexOfStationStatus);
        _item.setStationStatus(_tmpStationStatus);
        final String _tmpStationName;
        _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        _item.setStationName(_tmpStationName);
        final String _tmpAccountId;
        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.setAccountId(_tmpAccountId);
        final String _tmpStationId;
        _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
        _item.setStationId(_tmpStationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object; it must not be used after this.
      _statement.release();
    }
  }
}
