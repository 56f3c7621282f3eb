/*
 * Sets up the single-table log database and hands out its LogDao. createOpenHelper supplies a
 * delegate that creates the LogBean table and drops it on destructive migration. On validation,
 * the delegate checks that the existing table matches the expected eight columns, and it forwards
 * create, open and destructive-migration events to each registered RoomDatabase.Callback. The open
 * helper itself comes from the factory in the DatabaseConfiguration. clearAllTables empties the
 * table, and getLogDao lazily builds one LogDaoImpl that later callers share.
 */
package com.elvaren.orderhandler.db.log;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OrderHandlerLogDataBase_Impl extends OrderHandlerLogDataBase {
    private volatile LogDao _logDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 passed to the delegate is the schema version that RoomOpenHelper compares with the
        // stored one to decide between opening, migrating and recreating.
        RoomOpenHelper _openCallback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, so a new log always
                // gets an id above any ever issued. Every other column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LogBean` (`time` INTEGER NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `operator` TEXT NOT NULL, `level` TEXT NOT NULL, `objdata` TEXT NOT NULL, `state` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table stores the schema identity hash that RoomOpenHelper checks on
                // later opens against the hash passed to its constructor.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dbc3b9e10b774d80c541d215c943a631')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table is dropped before callbacks hear onDestructiveMigration, so they see
                // the database without the old table.
                _db.execSQL("DROP TABLE IF EXISTS `LogBean`");
                if (OrderHandlerLogDataBase_Impl.this.mCallbacks != null) {
                    int _size = OrderHandlerLogDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) OrderHandlerLogDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (OrderHandlerLogDataBase_Impl.this.mCallbacks != null) {
                    int _size = OrderHandlerLogDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) OrderHandlerLogDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback that queries through this database finds it ready.
                OrderHandlerLogDataBase_Impl.this.mDatabase = _db;
                OrderHandlerLogDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (OrderHandlerLogDataBase_Impl.this.mCallbacks != null) {
                    int _size = OrderHandlerLogDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) OrderHandlerLogDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migration steps alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of LogBean and compares it with what is on disk. For
                // example, if the stored table lacked the level column, equals would fail and the
                // result would carry both descriptions.
                HashMap<String, TableInfo.Column> _columnsLogBean = new HashMap<>(8);
                _columnsLogBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsLogBean.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsLogBean.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsLogBean.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, 1));
                _columnsLogBean.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
                _columnsLogBean.put("objdata", new TableInfo.Column("objdata", "TEXT", true, 0, null, 1));
                _columnsLogBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                // Only id has primary key position 1, while the others use 0 to mark them as
                // non-key columns.
                _columnsLogBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLogBean = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLogBean = new HashSet<>(0);
                TableInfo _infoLogBean = new TableInfo("LogBean", _columnsLogBean, _foreignKeysLogBean, _indicesLogBean);
                TableInfo _existingLogBean = TableInfo.read(_db, "LogBean");
                if (!_infoLogBean.equals(_existingLogBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "LogBean(com.elvaren.orderhandler.db.log.LogBean).\n Expected:\n" + _infoLogBean + "\n Found:\n" + _existingLogBean);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dbc3b9e10b774d80c541d215c943a631", "e67731557282f30e6932bec8c94f7543");
        SupportSQLiteOpenHelper.Configuration.Builder _configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        _configuration.name(databaseConfiguration.name);
        _configuration.callback(_openCallback);
        // The actual SQLite open helper comes from the configured factory, with this delegate as
        // its callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(_configuration.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // LogBean is the only table watched for changes, with no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, "LogBean");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LogBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages into the
            // database file. VACUUM runs only outside a transaction, because SQLite refuses to
            // VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogDao getLogDao() {
        LogDao logDao;
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new LogDaoImpl(this);
            }
            logDao = this._logDao;
        }
        return logDao;
    }
}
