/*
 * Implements DiYiDatabase on top of Room's RoomOpenHelper for a single SQLite file holding fifteen
 * tables. It declares each table in SQL, checks an existing file's columns against the layout it
 * expects, deletes every row on request, and hands out DAO objects that are built on first use,
 * cached, and given this database. Room's base class calls createOpenHelper and
 * createInvalidationTracker when the database is set up. The helper's delegate then runs
 * createAllTables for a new file, dropAllTables for a destructive rebuild, onValidateSchema to
 * check the layout, and onOpen, which stores the open connection and starts change tracking. The
 * set of table names appears in clearAllTables, the tracker list, createAllTables, dropAllTables
 * and onValidateSchema, and it has to match in all five. The CREATE statements and the
 * TableInfo.Column entries must describe the same columns, or validation reports a mismatch.
 */
package com.brirafen.admin.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brirafen.admin.db.dao.AreaDao;
import com.brirafen.admin.db.dao.AreaDao_Impl;
import com.brirafen.admin.db.dao.BigCustomerDao;
import com.brirafen.admin.db.dao.BigCustomerDao_Impl;
import com.brirafen.admin.db.dao.CityDao;
import com.brirafen.admin.db.dao.CityDao_Impl;
import com.brirafen.admin.db.dao.ExpressCompanyDao;
import com.brirafen.admin.db.dao.ExpressCompanyDao_Impl;
import com.brirafen.admin.db.dao.ExpressInputInfoDao;
import com.brirafen.admin.db.dao.ExpressInputInfoDao_Impl;
import com.brirafen.admin.db.dao.FunctionInfoDao;
import com.brirafen.admin.db.dao.FunctionInfoDao_Impl;
import com.brirafen.admin.db.dao.IgnoreDao;
import com.brirafen.admin.db.dao.IgnoreDao_Impl;
import com.brirafen.admin.db.dao.MobileDao;
import com.brirafen.admin.db.dao.MobileDao_Impl;
import com.brirafen.admin.db.dao.OrderDao;
import com.brirafen.admin.db.dao.OrderDao_Impl;
import com.brirafen.admin.db.dao.PictureUpdateDao;
import com.brirafen.admin.db.dao.PictureUpdateDao_Impl;
import com.brirafen.admin.db.dao.ProvinceDao;
import com.brirafen.admin.db.dao.ProvinceDao_Impl;
import com.brirafen.admin.db.dao.SiteInfoDao;
import com.brirafen.admin.db.dao.SiteInfoDao_Impl;
import com.brirafen.admin.db.dao.StationSmartBoxCodeDao;
import com.brirafen.admin.db.dao.StationSmartBoxCodeDao_Impl;
import com.brirafen.admin.db.dao.UserInfoDao;
import com.brirafen.admin.db.dao.UserInfoDao_Impl;
import com.brirafen.admin.db.dao.YellowWhiteNameDao;
import com.brirafen.admin.db.dao.YellowWhiteNameDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database. Every abstract DAO getter of DiYiDatabase is answered here by a lazily
 * created implementation bound to this instance.
 */
public final class DiYiDatabase_Impl extends DiYiDatabase {
  /**
   * Each DAO field starts null and is filled at most once inside a synchronized block in its
   * getter. The fields are volatile so that a thread reading them without the lock sees a fully
   * published object and not a stale null.
   */
  private volatile AreaDao _areaDao;

  private volatile BigCustomerDao _bigCustomerDao;

  private volatile CityDao _cityDao;

  private volatile ExpressCompanyDao _expressCompanyDao;

  private volatile ExpressInputInfoDao _expressInputInfoDao;

  private volatile FunctionInfoDao _functionInfoDao;

  private volatile IgnoreDao _ignoreDao;

  private volatile MobileDao _mobileDao;

  private volatile OrderDao _orderDao;

  private volatile PictureUpdateDao _pictureUpdateDao;

  private volatile ProvinceDao _provinceDao;

  private volatile SiteInfoDao _siteInfoDao;

  private volatile StationSmartBoxCodeDao _stationSmartBoxCodeDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile YellowWhiteNameDao _yellowWhiteNameDao;

  /**
   * Empties all fifteen tables in one transaction but keeps the tables and the schema. Afterwards
   * it tries to shrink the file on disk.
   */
  @Override
  public void clearAllTables() {
    // The base class refuses this call on the main thread, because the deletes, the checkpoint and
    // VACUUM can block for a long time on a large file.
    super.assertNotMainThread();
    // Opening the writable database here may create or migrate the file first, through the open
    // helper built in createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than straight through _db, so the base
      // class's transaction handling also applies. If any DELETE below throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every table back, so no table
      // is left half-cleared.
      super.beginTransaction();
      // No table declares a foreign key in createAllTables, so the order of these deletes has no
      // constraint. A table added to the schema must also get a DELETE here, or its rows survive a
      // clear.
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `yellow_white_name`");
      _db.execSQL("DELETE FROM `site_info`");
      _db.execSQL("DELETE FROM `Areas`");
      _db.execSQL("DELETE FROM `big_customer`");
      _db.execSQL("DELETE FROM `citys`");
      _db.execSQL("DELETE FROM `express_company`");
      _db.execSQL("DELETE FROM `express_input_info`");
      _db.execSQL("DELETE FROM `function_info`");
      _db.execSQL("DELETE FROM `order_info`");
      _db.execSQL("DELETE FROM `picture_update`");
      _db.execSQL("DELETE FROM `province`");
      _db.execSQL("DELETE FROM `station_smart_box_code`");
      _db.execSQL("DELETE FROM `mobile_info`");
      _db.execSQL("DELETE FROM `ignore_table`");
      // Marks the batch for commit. This is only reached when all fifteen deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. The steps after it sit in the finally block, so they run even when
      // a delete failed and the exception is still on its way to the caller.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had its own outer transaction
      // open, endTransaction above only ended the nested level, so this check skips VACUUM instead
      // of letting it throw.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that Room uses to notify observers when these tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is a full-text-search table with shadow tables,
    // and no views are defined.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The fifteen tables the tracker watches, named exactly as in the CREATE statements, with the
    // same case, for example Areas and citys. A table missing from this list would never notify
    // observers of writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","yellow_white_name","site_info","Areas","big_customer","citys","express_company","express_input_info","function_info","order_info","picture_update","province","station_smart_box_code","mobile_info","ignore_table");
  }

  /**
   * Wraps the schema logic in a RoomOpenHelper and hands it to the configured SQLite open-helper
   * factory, which owns the actual file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 9 goes into the delegate. The first string after the delegate is the identity
    // hash and must equal the one written into room_master_table below. The second is the
    // library's legacy hash. When a file's stored version is not 9, RoomOpenHelper looks for
    // migrations in config. Where that is allowed, it falls back to dropAllTables followed by
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      // Runs once for a brand-new file, with no tables yet. IF NOT EXISTS also makes each
      // statement harmless if a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the text AccountId, declared NOT NULL. Primitive-style columns such
        // as BelongCompanyId, FundRate, AccountType and ExpressId are NOT NULL.
        // SendOrderValidLevel is a plain INTEGER and may hold null. Each of these flags is checked
        // one for one in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`AccountId` TEXT NOT NULL, `AccountMobile` TEXT, `AccountName` TEXT, `IDCardRealName` TEXT, `AccountStatus` TEXT, `password` TEXT, `BelongCompanyName` TEXT, `BelongCompanyId` INTEGER NOT NULL, `BelongDepartmentName` TEXT, `Funds` TEXT, `FundRate` REAL NOT NULL, `HeadImg` TEXT, `AccountTypeName` TEXT, `AccountType` INTEGER NOT NULL, `ExpressName` TEXT, `ExpressId` INTEGER NOT NULL, `StationDetail` TEXT, `Token` TEXT, `TokenExpireTime` TEXT, `TenantId` TEXT, `OperatorAddress` TEXT, `SendOrderValidLevel` INTEGER, PRIMARY KEY(`AccountId`))");
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so validation
        // expects notNull false for it. Inserting a null id lets SQLite assign the next rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yellow_white_name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Category` INTEGER NOT NULL, `PhoneNumber` TEXT, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `site_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ContactName` TEXT, `ContactPhone` TEXT, `ProvinceId` INTEGER NOT NULL, `ProvinceName` TEXT, `CityId` INTEGER NOT NULL, `CityName` TEXT, `AreaId` INTEGER NOT NULL, `AreaName` TEXT, `TownshipId` INTEGER NOT NULL, `TownshipName` TEXT, `Address` TEXT, `OpenTime` TEXT, `CloseTime` TEXT, `StationStatus` INTEGER NOT NULL, `StationName` TEXT, `AccountId` TEXT, `StationId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Areas` (`Id` TEXT NOT NULL, `Name` TEXT, `CityId` TEXT, PRIMARY KEY(`Id`))");
        // Declares the id key with a table-level PRIMARY KEY clause and no AUTOINCREMENT. SQLite
        // still treats an INTEGER primary key as the rowid, so a null id gets a fresh number
        // without AUTOINCREMENT's no-reuse guarantee.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `big_customer` (`id` INTEGER, `name` TEXT, `phone` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `citys` (`Id` TEXT NOT NULL, `Name` TEXT, `ProvinceId` TEXT, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `express_company` (`id` INTEGER, `ExpressName` TEXT, `ExpressId` TEXT, `SendFee` REAL NOT NULL, `LogoUrl` TEXT, `letters` TEXT, `isFaceSheet` INTEGER NOT NULL, `Category` INTEGER NOT NULL, `DisplayOrder` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `express_input_info` (`ExpressNo` TEXT NOT NULL, `ExpressCompanyId` TEXT, `ExpressName` TEXT, `ReceiverMobile` TEXT, `LogoUrl` TEXT, `upStatus` INTEGER NOT NULL, PRIMARY KEY(`ExpressNo`))");
        // Unlike the other AUTOINCREMENT tables, this id is also NOT NULL, which is why its
        // validation entry has notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `function_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `contentText` TEXT, `contentImageId` TEXT, `sort` INTEGER NOT NULL)");
        // The widest table, with 37 columns. Counters and flags such as Time, Type, upStatus,
        // upFailCount and interceptCode are NOT NULL, while amounts such as ArrivePayAmount are
        // stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_info` (`id` INTEGER, `ExpressNo` TEXT, `ExpressCompanyId` TEXT, `ExpressCompanyLogo` TEXT, `ExpressCompanyName` TEXT, `ExpressName` TEXT, `ReceiverMobile` TEXT, `ArrivePayAmount` TEXT, `InsteadPayAmount` TEXT, `huoHao` TEXT, `Time` INTEGER NOT NULL, `operateUser` TEXT, `Type` INTEGER NOT NULL, `ExpressOutType` INTEGER NOT NULL, `upStatus` INTEGER NOT NULL, `signDirection` TEXT, `signPicUrl` TEXT, `deliveryUser` TEXT, `ExpressOutRemark` TEXT, `ReasonType` TEXT, `PaymentType` INTEGER NOT NULL, `SendOrderId` TEXT, `upFailMsg` TEXT, `upFailCount` INTEGER NOT NULL, `fixedCoding` TEXT, `naturalCoding` TEXT, `codeType` TEXT, `SpecialOrder` INTEGER NOT NULL, `customerName` TEXT, `uploadFailReadStatus` INTEGER NOT NULL, `deliveryAddressCode` TEXT, `deliveryAddressName` TEXT, `smsType` INTEGER NOT NULL, `orderId` TEXT, `interceptCode` INTEGER NOT NULL, `phoneSource` TEXT, `extraParams` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `picture_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `expressNo` TEXT, `expressCode` TEXT, `receiverMobile` TEXT, `picUrl` TEXT, `picPath` TEXT, `createTime` INTEGER NOT NULL, `upStatus` INTEGER NOT NULL, `upServiceStatus` INTEGER NOT NULL, `type` INTEGER NOT NULL, `expressName` TEXT, `upFailMsg` TEXT, `uploadFailReadStatus` INTEGER NOT NULL, `sendOrderId` TEXT, `extraParams` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `province` (`Id` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station_smart_box_code` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Type` INTEGER NOT NULL, `Status` INTEGER NOT NULL, `DeviceSN` TEXT, `CabinetNum` TEXT)");
        // Every column is NOT NULL, including the key mobile. Inserting a row with any null value
        // fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_info` (`mobile` TEXT NOT NULL, `prefix` TEXT NOT NULL, `suffix` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`mobile`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignore_table` (`location` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `not_hint` INTEGER NOT NULL, `target` TEXT NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`location`))");
        // Room's own bookkeeping table. It sits outside the fifteen data tables and is not listed
        // in the tracker or dropped by dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. On later opens RoomOpenHelper reads this row and
        // compares it with the hash passed to its constructor. A different value means the file
        // was built from another schema, and the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9766c183fa2b06a30aaa0174f94ef0b9')");
      }

      // Used for destructive rebuilds: removes all fifteen data tables, and their rows with them,
      // so createAllTables can start from scratch. IF EXISTS keeps it working when some tables
      // were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `yellow_white_name`");
        _db.execSQL("DROP TABLE IF EXISTS `site_info`");
        _db.execSQL("DROP TABLE IF EXISTS `Areas`");
        _db.execSQL("DROP TABLE IF EXISTS `big_customer`");
        _db.execSQL("DROP TABLE IF EXISTS `citys`");
        _db.execSQL("DROP TABLE IF EXISTS `express_company`");
        _db.execSQL("DROP TABLE IF EXISTS `express_input_info`");
        _db.execSQL("DROP TABLE IF EXISTS `function_info`");
        _db.execSQL("DROP TABLE IF EXISTS `order_info`");
        _db.execSQL("DROP TABLE IF EXISTS `picture_update`");
        _db.execSQL("DROP TABLE IF EXISTS `province`");
        _db.execSQL("DROP TABLE IF EXISTS `station_smart_box_code`");
        _db.execSQL("DROP TABLE IF EXISTS `mobile_info`");
        _db.execSQL("DROP TABLE IF EXISTS `ignore_table`");
        // mCallbacks belongs to the base class and stays null when no callbacks were registered.
        // Each registered callback hears about the destructive step only after all drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after a fresh file has been created, so registered callbacks can seed data into
      // tables that now exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called whenever a connection is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes the open connection to the base class before anything else, so the tracker
        // setup and the callbacks below work against it.
        mDatabase = _db;
        // The tracker has to be bound to this connection before the callbacks run, so writes those
        // callbacks make are observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, this removes triggers the library adds to keep full-text-search
      // tables in sync, so a migration can change tables without old triggers firing. The empty
      // shadow-table map shows that no such tables are declared here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each of the fifteen tables in turn by building the expected TableInfo and comparing
      // it with what SQLite reports for the file. It returns at the first mismatch, so later
      // tables go unchecked once one fails. RoomOpenHelper turns a false result into an error that
      // carries the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity passed to each map equals that table's column count, 22 here. It only sizes
        // the map up front, so a wrong number would not change the result.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(22);
        // The arguments are the column name, declared type, not-null flag, 1-based position in the
        // primary key (0 for columns outside it) and default value. For example, AccountId is
        // TEXT, not null and key position 1, which matches `AccountId` TEXT NOT NULL with PRIMARY
        // KEY(`AccountId`).
        _columnsUserInfo.put("AccountId", new TableInfo.Column("AccountId", "TEXT", true, 1, null, 1));
        _columnsUserInfo.put("AccountMobile", new TableInfo.Column("AccountMobile", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("AccountName", new TableInfo.Column("AccountName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("IDCardRealName", new TableInfo.Column("IDCardRealName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("AccountStatus", new TableInfo.Column("AccountStatus", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("BelongCompanyName", new TableInfo.Column("BelongCompanyName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("BelongCompanyId", new TableInfo.Column("BelongCompanyId", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("BelongDepartmentName", new TableInfo.Column("BelongDepartmentName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("Funds", new TableInfo.Column("Funds", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("FundRate", new TableInfo.Column("FundRate", "REAL", true, 0, null, 1));
        _columnsUserInfo.put("HeadImg", new TableInfo.Column("HeadImg", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("AccountTypeName", new TableInfo.Column("AccountTypeName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("AccountType", new TableInfo.Column("AccountType", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("ExpressName", new TableInfo.Column("ExpressName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("ExpressId", new TableInfo.Column("ExpressId", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("StationDetail", new TableInfo.Column("StationDetail", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("Token", new TableInfo.Column("Token", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("TokenExpireTime", new TableInfo.Column("TokenExpireTime", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("TenantId", new TableInfo.Column("TenantId", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("OperatorAddress", new TableInfo.Column("OperatorAddress", "TEXT", false, 0, null, 1));
        // Nullable, unlike AccountType and ExpressId, matching the bare INTEGER declaration in
        // createAllTables.
        _columnsUserInfo.put("SendOrderValidLevel", new TableInfo.Column("SendOrderValidLevel", "INTEGER", false, 0, null, 1));
        // No table declares foreign keys or indices, so every table's expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the columns, keys and indices SQLite actually holds for user_info. The compare
        // below covers names, types, not-null flags and key positions.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        // If any column differs, for example a nullable AccountMobile that became NOT NULL in the
        // file, validation stops here and none of the later tables are checked.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table, the entity class and both layouts, so the error shows
          // exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.brirafen.admin.db.entity.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsYellowWhiteName = new HashMap<String, TableInfo.Column>(4);
        // notNull false with key position 1 matches the AUTOINCREMENT id declared without NOT NULL
        // in createAllTables.
        _columnsYellowWhiteName.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsYellowWhiteName.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, 1));
        _columnsYellowWhiteName.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0, null, 1));
        _columnsYellowWhiteName.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYellowWhiteName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYellowWhiteName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYellowWhiteName = new TableInfo("yellow_white_name", _columnsYellowWhiteName, _foreignKeysYellowWhiteName, _indicesYellowWhiteName);
        final TableInfo _existingYellowWhiteName = TableInfo.read(_db, "yellow_white_name");
        if (! _infoYellowWhiteName.equals(_existingYellowWhiteName)) {
          return new RoomOpenHelper.ValidationResult(false, "yellow_white_name(com.brirafen.admin.db.entity.YellowWhiteName).\n"
                  + " Expected:\n" + _infoYellowWhiteName + "\n"
                  + " Found:\n" + _existingYellowWhiteName);
        }
        final HashMap<String, TableInfo.Column> _columnsSiteInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsSiteInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSiteInfo.put("ContactName", new TableInfo.Column("ContactName", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("ContactPhone", new TableInfo.Column("ContactPhone", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("ProvinceId", new TableInfo.Column("ProvinceId", "INTEGER", true, 0, null, 1));
        _columnsSiteInfo.put("ProvinceName", new TableInfo.Column("ProvinceName", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("CityId", new TableInfo.Column("CityId", "INTEGER", true, 0, null, 1));
        _columnsSiteInfo.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("AreaId", new TableInfo.Column("AreaId", "INTEGER", true, 0, null, 1));
        _columnsSiteInfo.put("AreaName", new TableInfo.Column("AreaName", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("TownshipId", new TableInfo.Column("TownshipId", "INTEGER", true, 0, null, 1));
        _columnsSiteInfo.put("TownshipName", new TableInfo.Column("TownshipName", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("OpenTime", new TableInfo.Column("OpenTime", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("CloseTime", new TableInfo.Column("CloseTime", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("StationStatus", new TableInfo.Column("StationStatus", "INTEGER", true, 0, null, 1));
        _columnsSiteInfo.put("StationName", new TableInfo.Column("StationName", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("AccountId", new TableInfo.Column("AccountId", "TEXT", false, 0, null, 1));
        _columnsSiteInfo.put("StationId", new TableInfo.Column("StationId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSiteInfo = new TableInfo("site_info", _columnsSiteInfo, _foreignKeysSiteInfo, _indicesSiteInfo);
        final TableInfo _existingSiteInfo = TableInfo.read(_db, "site_info");
        if (! _infoSiteInfo.equals(_existingSiteInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "site_info(com.brirafen.admin.db.entity.SiteInfo).\n"
                  + " Expected:\n" + _infoSiteInfo + "\n"
                  + " Found:\n" + _existingSiteInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAreas = new HashMap<String, TableInfo.Column>(3);
        // The geographic tables Areas, citys and province all key on a non-null TEXT Id, so an Id
        // that looks numeric is still compared as text.
        _columnsAreas.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, 1));
        _columnsAreas.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
        _columnsAreas.put("CityId", new TableInfo.Column("CityId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreas = new TableInfo("Areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final TableInfo _existingAreas = TableInfo.read(_db, "Areas");
        if (! _infoAreas.equals(_existingAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "Areas(com.brirafen.admin.db.entity.Areas).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        final HashMap<String, TableInfo.Column> _columnsBigCustomer = new HashMap<String, TableInfo.Column>(3);
        // The key is nullable here because the CREATE statement declares id as INTEGER with a
        // separate PRIMARY KEY clause and no NOT NULL.
        _columnsBigCustomer.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBigCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBigCustomer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBigCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBigCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBigCustomer = new TableInfo("big_customer", _columnsBigCustomer, _foreignKeysBigCustomer, _indicesBigCustomer);
        final TableInfo _existingBigCustomer = TableInfo.read(_db, "big_customer");
        if (! _infoBigCustomer.equals(_existingBigCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "big_customer(com.brirafen.admin.db.entity.BigCustomer).\n"
                  + " Expected:\n" + _infoBigCustomer + "\n"
                  + " Found:\n" + _existingBigCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsCitys = new HashMap<String, TableInfo.Column>(3);
        _columnsCitys.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, 1));
        _columnsCitys.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
        _columnsCitys.put("ProvinceId", new TableInfo.Column("ProvinceId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitys = new TableInfo("citys", _columnsCitys, _foreignKeysCitys, _indicesCitys);
        final TableInfo _existingCitys = TableInfo.read(_db, "citys");
        if (! _infoCitys.equals(_existingCitys)) {
          return new RoomOpenHelper.ValidationResult(false, "citys(com.brirafen.admin.db.entity.Citys).\n"
                  + " Expected:\n" + _infoCitys + "\n"
                  + " Found:\n" + _existingCitys);
        }
        final HashMap<String, TableInfo.Column> _columnsExpressCompany = new HashMap<String, TableInfo.Column>(9);
        _columnsExpressCompany.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsExpressCompany.put("ExpressName", new TableInfo.Column("ExpressName", "TEXT", false, 0, null, 1));
        _columnsExpressCompany.put("ExpressId", new TableInfo.Column("ExpressId", "TEXT", false, 0, null, 1));
        _columnsExpressCompany.put("SendFee", new TableInfo.Column("SendFee", "REAL", true, 0, null, 1));
        _columnsExpressCompany.put("LogoUrl", new TableInfo.Column("LogoUrl", "TEXT", false, 0, null, 1));
        _columnsExpressCompany.put("letters", new TableInfo.Column("letters", "TEXT", false, 0, null, 1));
        _columnsExpressCompany.put("isFaceSheet", new TableInfo.Column("isFaceSheet", "INTEGER", true, 0, null, 1));
        _columnsExpressCompany.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, 1));
        _columnsExpressCompany.put("DisplayOrder", new TableInfo.Column("DisplayOrder", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpressCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpressCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpressCompany = new TableInfo("express_company", _columnsExpressCompany, _foreignKeysExpressCompany, _indicesExpressCompany);
        final TableInfo _existingExpressCompany = TableInfo.read(_db, "express_company");
        if (! _infoExpressCompany.equals(_existingExpressCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "express_company(com.brirafen.admin.db.entity.ExpressCompany).\n"
                  + " Expected:\n" + _infoExpressCompany + "\n"
                  + " Found:\n" + _existingExpressCompany);
        }
        final HashMap<String, TableInfo.Column> _columnsExpressInputInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsExpressInputInfo.put("ExpressNo", new TableInfo.Column("ExpressNo", "TEXT", true, 1, null, 1));
        _columnsExpressInputInfo.put("ExpressCompanyId", new TableInfo.Column("ExpressCompanyId", "TEXT", false, 0, null, 1));
        _columnsExpressInputInfo.put("ExpressName", new TableInfo.Column("ExpressName", "TEXT", false, 0, null, 1));
        _columnsExpressInputInfo.put("ReceiverMobile", new TableInfo.Column("ReceiverMobile", "TEXT", false, 0, null, 1));
        _columnsExpressInputInfo.put("LogoUrl", new TableInfo.Column("LogoUrl", "TEXT", false, 0, null, 1));
        _columnsExpressInputInfo.put("upStatus", new TableInfo.Column("upStatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpressInputInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpressInputInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpressInputInfo = new TableInfo("express_input_info", _columnsExpressInputInfo, _foreignKeysExpressInputInfo, _indicesExpressInputInfo);
        final TableInfo _existingExpressInputInfo = TableInfo.read(_db, "express_input_info");
        if (! _infoExpressInputInfo.equals(_existingExpressInputInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "express_input_info(com.brirafen.admin.db.entity.ExpressInputInfo).\n"
                  + " Expected:\n" + _infoExpressInputInfo + "\n"
                  + " Found:\n" + _existingExpressInputInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsFunctionInfo = new HashMap<String, TableInfo.Column>(5);
        // Key position 1 with notNull true, matching AUTOINCREMENT NOT NULL. It is the one id
        // column among the AUTOINCREMENT tables expected to be non-null.
        _columnsFunctionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFunctionInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsFunctionInfo.put("contentText", new TableInfo.Column("contentText", "TEXT", false, 0, null, 1));
        _columnsFunctionInfo.put("contentImageId", new TableInfo.Column("contentImageId", "TEXT", false, 0, null, 1));
        _columnsFunctionInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunctionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunctionInfo = new TableInfo("function_info", _columnsFunctionInfo, _foreignKeysFunctionInfo, _indicesFunctionInfo);
        final TableInfo _existingFunctionInfo = TableInfo.read(_db, "function_info");
        if (! _infoFunctionInfo.equals(_existingFunctionInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "function_info(com.brirafen.admin.db.entity.FunctionInfo).\n"
                  + " Expected:\n" + _infoFunctionInfo + "\n"
                  + " Found:\n" + _existingFunctionInfo);
        }
        // Sized for 37 entries, one for each column in the order_info CREATE statement. Adding a
        // column to the entity needs matching edits here, in createAllTables and in a migration.
        final HashMap<String, TableInfo.Column> _columnsOrderInfo = new HashMap<String, TableInfo.Column>(37);
        _columnsOrderInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsOrderInfo.put("ExpressNo", new TableInfo.Column("ExpressNo", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ExpressCompanyId", new TableInfo.Column("ExpressCompanyId", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ExpressCompanyLogo", new TableInfo.Column("ExpressCompanyLogo", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ExpressCompanyName", new TableInfo.Column("ExpressCompanyName", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ExpressName", new TableInfo.Column("ExpressName", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ReceiverMobile", new TableInfo.Column("ReceiverMobile", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ArrivePayAmount", new TableInfo.Column("ArrivePayAmount", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("InsteadPayAmount", new TableInfo.Column("InsteadPayAmount", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("huoHao", new TableInfo.Column("huoHao", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("Time", new TableInfo.Column("Time", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("operateUser", new TableInfo.Column("operateUser", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("ExpressOutType", new TableInfo.Column("ExpressOutType", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("upStatus", new TableInfo.Column("upStatus", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("signDirection", new TableInfo.Column("signDirection", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("signPicUrl", new TableInfo.Column("signPicUrl", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("deliveryUser", new TableInfo.Column("deliveryUser", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ExpressOutRemark", new TableInfo.Column("ExpressOutRemark", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("ReasonType", new TableInfo.Column("ReasonType", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("PaymentType", new TableInfo.Column("PaymentType", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("SendOrderId", new TableInfo.Column("SendOrderId", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("upFailMsg", new TableInfo.Column("upFailMsg", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("upFailCount", new TableInfo.Column("upFailCount", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("fixedCoding", new TableInfo.Column("fixedCoding", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("naturalCoding", new TableInfo.Column("naturalCoding", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("codeType", new TableInfo.Column("codeType", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("SpecialOrder", new TableInfo.Column("SpecialOrder", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("uploadFailReadStatus", new TableInfo.Column("uploadFailReadStatus", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("deliveryAddressCode", new TableInfo.Column("deliveryAddressCode", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("deliveryAddressName", new TableInfo.Column("deliveryAddressName", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("smsType", new TableInfo.Column("smsType", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("interceptCode", new TableInfo.Column("interceptCode", "INTEGER", true, 0, null, 1));
        _columnsOrderInfo.put("phoneSource", new TableInfo.Column("phoneSource", "TEXT", false, 0, null, 1));
        _columnsOrderInfo.put("extraParams", new TableInfo.Column("extraParams", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderInfo = new TableInfo("order_info", _columnsOrderInfo, _foreignKeysOrderInfo, _indicesOrderInfo);
        // If the file's order_info is missing any of the 37 columns, for example after an
        // incomplete migration, the compare fails and the message lists the expected and found
        // layouts.
        final TableInfo _existingOrderInfo = TableInfo.read(_db, "order_info");
        if (! _infoOrderInfo.equals(_existingOrderInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "order_info(com.brirafen.admin.db.entity.Order).\n"
                  + " Expected:\n" + _infoOrderInfo + "\n"
                  + " Found:\n" + _existingOrderInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPictureUpdate = new HashMap<String, TableInfo.Column>(15);
        _columnsPictureUpdate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPictureUpdate.put("expressNo", new TableInfo.Column("expressNo", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("expressCode", new TableInfo.Column("expressCode", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("receiverMobile", new TableInfo.Column("receiverMobile", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("picPath", new TableInfo.Column("picPath", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsPictureUpdate.put("upStatus", new TableInfo.Column("upStatus", "INTEGER", true, 0, null, 1));
        _columnsPictureUpdate.put("upServiceStatus", new TableInfo.Column("upServiceStatus", "INTEGER", true, 0, null, 1));
        _columnsPictureUpdate.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsPictureUpdate.put("expressName", new TableInfo.Column("expressName", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("upFailMsg", new TableInfo.Column("upFailMsg", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("uploadFailReadStatus", new TableInfo.Column("uploadFailReadStatus", "INTEGER", true, 0, null, 1));
        _columnsPictureUpdate.put("sendOrderId", new TableInfo.Column("sendOrderId", "TEXT", false, 0, null, 1));
        _columnsPictureUpdate.put("extraParams", new TableInfo.Column("extraParams", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPictureUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPictureUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPictureUpdate = new TableInfo("picture_update", _columnsPictureUpdate, _foreignKeysPictureUpdate, _indicesPictureUpdate);
        final TableInfo _existingPictureUpdate = TableInfo.read(_db, "picture_update");
        if (! _infoPictureUpdate.equals(_existingPictureUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "picture_update(com.brirafen.admin.db.entity.PictureUpdate).\n"
                  + " Expected:\n" + _infoPictureUpdate + "\n"
                  + " Found:\n" + _existingPictureUpdate);
        }
        final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(2);
        _columnsProvince.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, 1));
        _columnsProvince.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvince = new TableInfo("province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final TableInfo _existingProvince = TableInfo.read(_db, "province");
        if (! _infoProvince.equals(_existingProvince)) {
          return new RoomOpenHelper.ValidationResult(false, "province(com.brirafen.admin.db.entity.Province).\n"
                  + " Expected:\n" + _infoProvince + "\n"
                  + " Found:\n" + _existingProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsStationSmartBoxCode = new HashMap<String, TableInfo.Column>(5);
        _columnsStationSmartBoxCode.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
        _columnsStationSmartBoxCode.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, 1));
        _columnsStationSmartBoxCode.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
        _columnsStationSmartBoxCode.put("DeviceSN", new TableInfo.Column("DeviceSN", "TEXT", false, 0, null, 1));
        _columnsStationSmartBoxCode.put("CabinetNum", new TableInfo.Column("CabinetNum", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationSmartBoxCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationSmartBoxCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationSmartBoxCode = new TableInfo("station_smart_box_code", _columnsStationSmartBoxCode, _foreignKeysStationSmartBoxCode, _indicesStationSmartBoxCode);
        final TableInfo _existingStationSmartBoxCode = TableInfo.read(_db, "station_smart_box_code");
        if (! _infoStationSmartBoxCode.equals(_existingStationSmartBoxCode)) {
          return new RoomOpenHelper.ValidationResult(false, "station_smart_box_code(com.brirafen.admin.db.entity.StationSmartBoxCode).\n"
                  + " Expected:\n" + _infoStationSmartBoxCode + "\n"
                  + " Found:\n" + _existingStationSmartBoxCode);
        }
        final HashMap<String, TableInfo.Column> _columnsMobileInfo = new HashMap<String, TableInfo.Column>(4);
        // mobile is both the non-null key and the only column of this table in key position 1.
        // prefix, suffix and count are all required as well.
        _columnsMobileInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 1, null, 1));
        _columnsMobileInfo.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, 1));
        _columnsMobileInfo.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, 1));
        _columnsMobileInfo.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileInfo = new TableInfo("mobile_info", _columnsMobileInfo, _foreignKeysMobileInfo, _indicesMobileInfo);
        final TableInfo _existingMobileInfo = TableInfo.read(_db, "mobile_info");
        if (! _infoMobileInfo.equals(_existingMobileInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "mobile_info(com.brirafen.admin.db.entity.MobileInfo).\n"
                  + " Expected:\n" + _infoMobileInfo + "\n"
                  + " Found:\n" + _existingMobileInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsIgnoreTable = new HashMap<String, TableInfo.Column>(5);
        // location is the text key. All five columns of ignore_table are NOT NULL, as in its
        // CREATE statement.
        _columnsIgnoreTable.put("location", new TableInfo.Column("location", "TEXT", true, 1, null, 1));
        _columnsIgnoreTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsIgnoreTable.put("not_hint", new TableInfo.Column("not_hint", "INTEGER", true, 0, null, 1));
        _columnsIgnoreTable.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
        _columnsIgnoreTable.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoreTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoreTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoreTable = new TableInfo("ignore_table", _columnsIgnoreTable, _foreignKeysIgnoreTable, _indicesIgnoreTable);
        final TableInfo _existingIgnoreTable = TableInfo.read(_db, "ignore_table");
        if (! _infoIgnoreTable.equals(_existingIgnoreTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ignore_table(com.brirafen.admin.db.entity.IgnoreInfo).\n"
                  + " Expected:\n" + _infoIgnoreTable + "\n"
                  + " Found:\n" + _existingIgnoreTable);
        }
        // Reached only when all fifteen tables matched. A null message is enough for a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after a migration, because onPreMigrate is the only pre-step and
      // nothing is rebuilt afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9766c183fa2b06a30aaa0174f94ef0b9", "3fa4248d812db828c2b0b968d83c11eb");
    // Builds the low-level open-helper configuration from the context and name carried in Room's
    // config.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // The name is passed through unchanged. How a null name is handled is up to the open-helper
    // factory.
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from Room's configuration, so the SQLite implementation can be swapped
    // without touching the schema code above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * This getter and each one below use the same double-checked lazy pattern: an unlocked read,
   * then a locked re-check, so at most one instance is ever stored per field.
   */
  @Override
  public AreaDao getAreaDao() {
    // Fast path: once the field is set, callers get the cached DAO without taking the lock.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      // All fifteen getters lock on this same database object, so their first-time creations run
      // one after another, never in parallel.
      synchronized(this) {
        // Re-checks under the lock. Two threads can both see null above, and without this second
        // check the later one would replace the first one's DAO.
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  /**
   * Lazily creates and caches the BigCustomerDao, with the same locking as getAreaDao.
   */
  @Override
  public BigCustomerDao getBigCustomerDao() {
    if (_bigCustomerDao != null) {
      return _bigCustomerDao;
    } else {
      synchronized(this) {
        if(_bigCustomerDao == null) {
          _bigCustomerDao = new BigCustomerDao_Impl(this);
        }
        return _bigCustomerDao;
      }
    }
  }

  /**
   * Lazily creates and caches the CityDao, passing this database to its constructor.
   */
  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Returns the single cached ExpressCompanyDao, creating it under the shared lock on first call.
   */
  @Override
  public ExpressCompanyDao getExpressCompanyDao() {
    if (_expressCompanyDao != null) {
      return _expressCompanyDao;
    } else {
      synchronized(this) {
        if(_expressCompanyDao == null) {
          _expressCompanyDao = new ExpressCompanyDao_Impl(this);
        }
        return _expressCompanyDao;
      }
    }
  }

  /**
   * Returns the single cached ExpressInputInfoDao, creating it on first call.
   */
  @Override
  public ExpressInputInfoDao getExpressInputInfoDao() {
    if (_expressInputInfoDao != null) {
      return _expressInputInfoDao;
    } else {
      synchronized(this) {
        if(_expressInputInfoDao == null) {
          _expressInputInfoDao = new ExpressInputInfoDao_Impl(this);
        }
        return _expressInputInfoDao;
      }
    }
  }

  /**
   * Returns the single cached FunctionInfoDao. Later calls skip the lock entirely.
   */
  @Override
  public FunctionInfoDao getFunctionInfoDao() {
    if (_functionInfoDao != null) {
      return _functionInfoDao;
    } else {
      synchronized(this) {
        if(_functionInfoDao == null) {
          _functionInfoDao = new FunctionInfoDao_Impl(this);
        }
        return _functionInfoDao;
      }
    }
  }

  /**
   * Returns the single cached IgnoreDao, built on first use.
   */
  @Override
  public IgnoreDao getIgnoreDao() {
    if (_ignoreDao != null) {
      return _ignoreDao;
    } else {
      synchronized(this) {
        if(_ignoreDao == null) {
          _ignoreDao = new IgnoreDao_Impl(this);
        }
        return _ignoreDao;
      }
    }
  }

  /**
   * Returns the single cached MobileDao, built on first use.
   */
  @Override
  public MobileDao getMobileDao() {
    if (_mobileDao != null) {
      return _mobileDao;
    } else {
      synchronized(this) {
        if(_mobileDao == null) {
          _mobileDao = new MobileDao_Impl(this);
        }
        return _mobileDao;
      }
    }
  }

  /**
   * Returns the single cached OrderDao. Concurrent first calls still end up with one shared
   * instance.
   */
  @Override
  public OrderDao getOrderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Returns the single cached PictureUpdateDao, built on first use.
   */
  @Override
  public PictureUpdateDao getPictureUpdateDao() {
    if (_pictureUpdateDao != null) {
      return _pictureUpdateDao;
    } else {
      synchronized(this) {
        if(_pictureUpdateDao == null) {
          _pictureUpdateDao = new PictureUpdateDao_Impl(this);
        }
        return _pictureUpdateDao;
      }
    }
  }

  /**
   * Returns the single cached ProvinceDao, built on first use.
   */
  @Override
  public ProvinceDao getProvinceDao() {
    if (_provinceDao != null) {
      return _provinceDao;
    } else {
      synchronized(this) {
        if(_provinceDao == null) {
          _provinceDao = new ProvinceDao_Impl(this);
        }
        return _provinceDao;
      }
    }
  }

  /**
   * Returns the single cached SiteInfoDao, built on first use.
   */
  @Override
  public SiteInfoDao getSiteInfoDao() {
    if (_siteInfoDao != null) {
      return _siteInfoDao;
    } else {
      synchronized(this) {
        if(_siteInfoDao == null) {
          _siteInfoDao = new SiteInfoDao_Impl(this);
        }
        return _siteInfoDao;
      }
    }
  }

  /**
   * Returns the single cached StationSmartBoxCodeDao, built on first use.
   */
  @Override
  public StationSmartBoxCodeDao getStationSmartBoxCodeDao() {
    if (_stationSmartBoxCodeDao != null) {
      return _stationSmartBoxCodeDao;
    } else {
      synchronized(this) {
        if(_stationSmartBoxCodeDao == null) {
          _stationSmartBoxCodeDao = new StationSmartBoxCodeDao_Impl(this);
        }
        return _stationSmartBoxCodeDao;
      }
    }
  }

  /**
   * Returns the single cached UserInfoDao, built on first use.
   */
  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  /**
   * Returns the single cached YellowWhiteNameDao, built on first use.
   */
  @Override
  public YellowWhiteNameDao getYellowWhiteNameDao() {
    if (_yellowWhiteNameDao != null) {
      return _yellowWhiteNameDao;
    } else {
      synchronized(this) {
        if(_yellowWhiteNameDao == null) {
          _yellowWhiteNameDao = new YellowWhiteNameDao_Impl(this);
        }
        return _yellowWhiteNameDao;
      }
    }
  }
}
