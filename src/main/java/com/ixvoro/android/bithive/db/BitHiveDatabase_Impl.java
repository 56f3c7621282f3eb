/*
 * Builds the concrete open helper for the JobRecord, FileTarget and PushMessage tables at schema
 * version 3 and serves callers afterwards through clearAllTables, the invalidation tracker and
 * lazily built DAOs. A fresh file gets every table from createAllTables. An older file goes
 * through the migrations from BitHiveDatabase between onPreMigrate and onPostMigrate, and
 * onValidateSchema then compares each table column by column with the expected layout. onOpen
 * stores the connection and starts invalidation tracking before user callbacks run.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvoro.android.bithive.db.dao.JobRecordDao;
import com.ixvoro.android.bithive.db.dao.JobRecordDaoImpl;
import com.ixvoro.android.bithive.db.dao.PushMessageDao;
import com.ixvoro.android.bithive.db.dao.PushMessageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BitHiveDatabase_Impl extends BitHiveDatabase {
  /**
   * Both DAO fields start null and are filled on first request; volatile lets the unlocked fast
   * path in the accessors read them without the lock.
   */
  private volatile JobRecordDao jobRecordDao;

  private volatile PushMessageDao pushMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the version this helper opens at, and a lower version triggers the migrations. The
    // identity strings passed after the delegate are what RoomOpenHelper compares with the one
    // stored in room_master_table.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets a partly created schema still be cleared. Callbacks hear of the
        // destructive migration only after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `JobRecord`");
        db.execSQL("DROP TABLE IF EXISTS `FileTarget`");
        db.execSQL("DROP TABLE IF EXISTS `PushMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The full version 3 layout is created directly, so a fresh install skips the migrations;
        // IF NOT EXISTS makes a repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JobRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `app_id` TEXT, `user_id` TEXT, `job_object_key` TEXT, `zip_enabled` INTEGER NOT NULL, `request_timeout` INTEGER NOT NULL, `request_max_error_retry` INTEGER NOT NULL, `create_time` INTEGER, `upload_time` INTEGER, `result_code` INTEGER NOT NULL, `oss_object_key` TEXT, `result_message` TEXT, `delete_after_success` INTEGER, `auto_merge` INTEGER, `tag` TEXT, `message_ids` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileTarget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `record_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `content` TEXT, `handled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps one fixed-id row holding the identity string, and INSERT OR
        // REPLACE keeps it a single row when rewritten.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '030e81f4c99daca1fc839f9d909bee74')");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The order matters: the open connection is stored, invalidation tracking is set up on it,
        // and only then are user onOpen callbacks notified.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers, if any, before the migrations alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Tables are checked in the order JobRecord, FileTarget, PushMessage, and the check returns
      // at the first mismatch, so a failure names only one table. Other tables in the file are
      // never read.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the 17 JobRecord columns. Each Column gives the name, SQL type,
        // whether it is NOT NULL, and the primary key position, which is 1 for id and 0 for the
        // rest.
        final HashMap<String, TableInfo.Column> _columnsJobRecord = new HashMap<String, TableInfo.Column>(17);
        _columnsJobRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJobRecord.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsJobRecord.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0, null, 1));
        _columnsJobRecord.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsJobRecord.put("job_object_key", new TableInfo.Column("job_object_key", "TEXT", false, 0, null, 1));
        _columnsJobRecord.put("zip_enabled", new TableInfo.Column("zip_enabled", "INTEGER", true, 0, null, 1));
        _columnsJobRecord.put("request_timeout", new TableInfo.Column("request_timeout", "INTEGER", true, 0, null, 1));
        _columnsJobRecord.put("request_max_error_retry", new TableInfo.Column("request_max_error_retry", "INTEGER", true, 0, null, 1));
        _columnsJobRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsJobRecord.put("upload_time", new TableInfo.Column("upload_time", "INTEGER", false, 0, null, 1));
        _columnsJobRecord.put("result_code", new TableInfo.Column("result_code", "INTEGER", true, 0, null, 1));
        _columnsJobRecord.put("oss_object_key", new TableInfo.Column("oss_object_key", "TEXT", false, 0, null, 1));
        _columnsJobRecord.put("result_message", new TableInfo.Column("result_message", "TEXT", false, 0, null, 1));
        // The four columns added by migrations are nullable here. For example,
        // delete_after_success, added by the 1→2 migration as a plain INTEGER, reads back as a
        // nullable INTEGER and so equals this entry.
        _columnsJobRecord.put("delete_after_success", new TableInfo.Column("delete_after_success", "INTEGER", false, 0, null, 1));
        _columnsJobRecord.put("auto_merge", new TableInfo.Column("auto_merge", "INTEGER", false, 0, null, 1));
        _columnsJobRecord.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsJobRecord.put("message_ids", new TableInfo.Column("message_ids", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobRecord = new TableInfo("JobRecord", _columnsJobRecord, _foreignKeysJobRecord, _indicesJobRecord);
        // TableInfo.read loads the live table's columns, foreign keys and indices. equals must
        // match all of them, and both sides here declare none of the last two.
        final TableInfo _existingJobRecord = TableInfo.read(_db, "JobRecord");
        if (! _infoJobRecord.equals(_existingJobRecord)) {
          // A false result makes RoomOpenHelper fail the open, with this text showing the expected
          // and found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "JobRecord(com.ixvoro.android.bithive.db.JobRecord).\n"
                  + " Expected:\n" + _infoJobRecord + "\n"
                  + " Found:\n" + _existingJobRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsFileTarget = new HashMap<String, TableInfo.Column>(3);
        _columnsFileTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFileTarget.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsFileTarget.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileTarget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileTarget = new TableInfo("FileTarget", _columnsFileTarget, _foreignKeysFileTarget, _indicesFileTarget);
        final TableInfo _existingFileTarget = TableInfo.read(_db, "FileTarget");
        if (! _infoFileTarget.equals(_existingFileTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "FileTarget(com.ixvoro.android.bithive.db.FileTarget).\n"
                  + " Expected:\n" + _infoFileTarget + "\n"
                  + " Found:\n" + _existingFileTarget);
        }
        final HashMap<String, TableInfo.Column> _columnsPushMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsPushMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPushMessage.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsPushMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsPushMessage.put("handled", new TableInfo.Column("handled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushMessage = new TableInfo("PushMessage", _columnsPushMessage, _foreignKeysPushMessage, _indicesPushMessage);
        final TableInfo _existingPushMessage = TableInfo.read(_db, "PushMessage");
        if (! _infoPushMessage.equals(_existingPushMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "PushMessage(com.ixvoro.android.bithive.db.PushMessage).\n"
                  + " Expected:\n" + _infoPushMessage + "\n"
                  + " Found:\n" + _existingPushMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "030e81f4c99daca1fc839f9d909bee74", "2d2cd69505edb779f5d0bb4074cf248c");
    // The open helper is installed as the SQLite callback, so opening the named file routes
    // create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `JobRecord`");
      _db.execSQL("DELETE FROM `FileTarget`");
      _db.execSQL("DELETE FROM `PushMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the cleared pages into the main
      // file. VACUUM is skipped while an outer transaction is still open, because SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so change notices come only from these three table
    // names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobRecord","FileTarget","PushMessage");
  }

  @Override
  public JobRecordDao jobRecordDao() {
    // The unlocked read serves the common case. The second null check under the lock stops two
    // threads from each building a DAO.
    if (jobRecordDao != null) {
      return jobRecordDao;
    } else {
      synchronized(this) {
        if(jobRecordDao == null) {
          jobRecordDao = new JobRecordDaoImpl(this);
        }
        return jobRecordDao;
      }
    }
  }

  @Override
  public PushMessageDao pushMessageDao() {
    if (pushMessageDao != null) {
      return pushMessageDao;
    } else {
      synchronized(this) {
        if(pushMessageDao == null) {
          pushMessageDao = new PushMessageDaoImpl(this);
        }
        return pushMessageDao;
      }
    }
  }
}
