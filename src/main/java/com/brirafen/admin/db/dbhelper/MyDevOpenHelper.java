/*
 * Upgrades the greenDAO schema by migrating, through MigrationHelper, the tables whose entities
 * changed after each older version.
 */
package com.brirafen.admin.db.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brirafen.admin.greendao.BlackExpressNODao;
import com.brirafen.admin.greendao.DaoMaster;
import com.brirafen.admin.greendao.MainEditIconDao;
import com.brirafen.admin.greendao.OrderDao;
import com.brirafen.admin.greendao.UserInfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * description： 数据库升级
 */

public class MyDevOpenHelper extends DaoMaster.OpenHelper {
    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The checks are separate ifs, not else-if, so every step whose bound is at or above
        // oldVersion runs, in order. From version 3, only the UserInfo/BlackExpressNO step and the
        // final Order step run; from version 1, all four run and Order is migrated twice.
        if (oldVersion <= 1) {
            MigrationHelper.migrate(db, MainEditIconDao.class);
        }
        if (oldVersion <= 2) {
            MigrationHelper.migrate(db, OrderDao.class);
        }
        if (oldVersion <= 5) {
            MigrationHelper.migrate(db, UserInfoDao.class, BlackExpressNODao.class);
        }

        if (oldVersion <= 6) {
            MigrationHelper.migrate(db, OrderDao.class);
        }

    }
}
