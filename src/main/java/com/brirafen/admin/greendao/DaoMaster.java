/*
 * Defines the database schema at version 6 and provides the entry points that open it.
 * createAllTables and dropAllTables call the static createTable or dropTable of each DAO in the
 * same fixed order. The constructor registers each DAO class so that the base class holds one
 * config per DAO, and newSession passes those configs to a fresh DaoSession. OpenHelper creates
 * the tables when a database is first made. DevOpenHelper handles a version upgrade by dropping
 * every table and creating it again, which discards all stored rows.
 */
package com.brirafen.admin.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it sends an existing database
     * through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE fail, and the
        // tables after it in this list are not created.
        AreasDao.createTable(db, ifNotExists);
        AsyncOrderDao.createTable(db, ifNotExists);
        BigCustomerDao.createTable(db, ifNotExists);
        BlackExpressNODao.createTable(db, ifNotExists);
        CitysDao.createTable(db, ifNotExists);
        ExpressCompanyDao.createTable(db, ifNotExists);
        MainEditIconDao.createTable(db, ifNotExists);
        MianDanDao.createTable(db, ifNotExists);
        OrderDao.createTable(db, ifNotExists);
        PictureUpdateDao.createTable(db, ifNotExists);
        ProvinceDao.createTable(db, ifNotExists);
        SenderOrderBeanDao.createTable(db, ifNotExists);
        SendPackageDao.createTable(db, ifNotExists);
        SiteInfoDao.createTable(db, ifNotExists);
        StationDao.createTable(db, ifNotExists);
        StationSmartBoxCodeDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        YellowWhiteNameDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped, so this also works on a database that
        // holds only some of the tables.
        AreasDao.dropTable(db, ifExists);
        AsyncOrderDao.dropTable(db, ifExists);
        BigCustomerDao.dropTable(db, ifExists);
        BlackExpressNODao.dropTable(db, ifExists);
        CitysDao.dropTable(db, ifExists);
        ExpressCompanyDao.dropTable(db, ifExists);
        MainEditIconDao.dropTable(db, ifExists);
        MianDanDao.dropTable(db, ifExists);
        OrderDao.dropTable(db, ifExists);
        PictureUpdateDao.dropTable(db, ifExists);
        ProvinceDao.dropTable(db, ifExists);
        SenderOrderBeanDao.dropTable(db, ifExists);
        SendPackageDao.dropTable(db, ifExists);
        SiteInfoDao.dropTable(db, ifExists);
        StationDao.dropTable(db, ifExists);
        StationSmartBoxCodeDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        YellowWhiteNameDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens the named database through a DevOpenHelper and returns a new session for it.
     */
      public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed before
        // the master is built, so the returned session sees the current schema.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
      }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in the library's Database interface so the same DAOs work
        // with either database type.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass call adds a config for its DAO to daoConfigMap. DaoSession looks
        // up every one of these configs, so a DAO left out here makes session creation fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreasDao.class);
        registerDaoClass(AsyncOrderDao.class);
        registerDaoClass(BigCustomerDao.class);
        registerDaoClass(BlackExpressNODao.class);
        registerDaoClass(CitysDao.class);
        registerDaoClass(ExpressCompanyDao.class);
        registerDaoClass(MainEditIconDao.class);
        registerDaoClass(MianDanDao.class);
        registerDaoClass(OrderDao.class);
        registerDaoClass(PictureUpdateDao.class);
        registerDaoClass(ProvinceDao.class);
        registerDaoClass(SenderOrderBeanDao.class);
        registerDaoClass(SendPackageDao.class);
        registerDaoClass(SiteInfoDao.class);
        registerDaoClass(StationDao.class);
        registerDaoClass(StationSmartBoxCodeDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(YellowWhiteNameDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice through one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache type, for example IdentityScopeType.None to get a new
        // object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database has no version yet, so the tables are created without IF
            // NOT EXISTS.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping before recreating makes each table match the current column layout;
            // onCreate then rebuilds every table empty, so all rows from the old version are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
