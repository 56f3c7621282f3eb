/*
 * Keeps one process-wide greenDAO setup for the "diyiadmin" database. The first getInstance call
 * opens it through MyDevOpenHelper and builds a DaoMaster and a single DaoSession that later
 * callers share. deleSQL empties the database by rebuilding its tables.
 */
package com.brirafen.admin.db.dbhelper;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.greendao.DaoMaster;
import com.brirafen.admin.greendao.DaoSession;

public class GreenDaoHelper {

    private static volatile GreenDaoHelper mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MyDevOpenHelper devOpenHelper;

    public static GreenDaoHelper getInstance() {
        // Double-checked locking: volatile on mInstance lets other threads see the fully built
        // helper.
        if (mInstance == null) {
            synchronized (GreenDaoHelper.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoHelper();
                }
            }
        }
        return mInstance;
    }

    public GreenDaoHelper() {
        devOpenHelper = new MyDevOpenHelper(MyApplication.getInstance().getApplicationContext(), "diyiadmin", null);
        // getWritableDatabase runs the helper's create or upgrade step, so migrations happen on
        // first use.
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void deleSQL() {

        if (null == mDaoMaster) {
            return;
        }
        try {
            // Drops with ifExists true and creates with ifNotExists true, so this works whichever
            // tables exist; all rows are lost.
            DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
            DaoMaster.createAllTables(mDaoMaster.getDatabase(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
