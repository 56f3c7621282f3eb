/*
 * Opens a plain SQLite database named "diyiadmin.db" at version 2 through one shared helper, and
 * creates the user table on first open. It can also drop that table, close the file, or reset
 * greenDAO's tables inside this same file, whose name differs from the "diyiadmin" name that
 * GreenDaoHelper opens.
 */
package com.brirafen.admin.db.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brirafen.admin.greendao.DaoMaster;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    private static MySQLiteOpenHelper instance;
    private static final int DATABASE_VERSION = 2;

    private MySQLiteOpenHelper(Context context) {
        super(context, "diyiadmin.db", null, DATABASE_VERSION);
    }

    public static synchronized MySQLiteOpenHelper getInstance(Context c) {
        if (null == instance) {
            // The application context is kept, so the singleton holds no Activity.
            instance = new MySQLiteOpenHelper(c.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBCommonValue.USER);
    }

    public void dropAllTable(SQLiteDatabase db) {
        // Only the user table is dropped, and nothing recreates it here.
        db.execSQL("DROP TABLE IF EXISTS user");
    }


    /**
     * Nothing runs on a version change, so an existing file keeps its tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void closeDB() {
        if (null != instance) {
            try {
                instance.getWritableDatabase().close();
            } catch (Exception e) {
            }
            // Clearing instance makes the next getInstance build a new helper, which opens the
            // file again.
            instance = null;
        }
    }

    public void deleSQL(Context applicationContext) {
        DaoMaster daoMaster;
        try {
            // getInstance is used rather than this, so after closeDB a fresh helper opens the
            // file.
            daoMaster = new DaoMaster(getInstance(applicationContext).getWritableDatabase());
            DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
            DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
