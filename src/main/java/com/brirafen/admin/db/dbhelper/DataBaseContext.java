/*
 * Wraps a Context so that database files are placed in a fixed folder on external storage instead
 * of the app's private database folder. getDatabasePath chooses the file and creates the folder
 * and an empty file when they are missing. Both openOrCreateDatabase overloads then open whatever
 * path it returns.
 */
package com.brirafen.admin.db.dbhelper;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * description：数据库
 */

public class DataBaseContext extends ContextWrapper {

    public DataBaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String dbName) {
        File file;

        // When external storage is not mounted, the default private path from the wrapped Context
        // is used instead.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String dbDir = Environment.getExternalStorageDirectory().toString() + "/diyiadmin//data/data/lib";
            String dbPath = dbDir + "/" + dbName;
            file = super.getDatabasePath(dbName);
            return file;
        }

        String dbDir = Environment.getExternalStorageDirectory().toString() + "/diyiadmin//data/data/lib";

        String dbPath = dbDir + "/" + dbName;

        File dirFile = new File(dbDir);

        // The result of mkdirs is not checked, so a failure only shows up later, when the file is
        // created or opened.
        if (dirFile != null && !dirFile.exists()) {
            dirFile.mkdirs();
        }

        boolean isFileCreateSuccess = false;

        File dbFile = new File(dbPath);
        // An existing file is kept as it is. If createNewFile fails, isFileCreateSuccess stays
        // false, but the same path is returned either way.
        if (dbFile != null && !dbFile.exists()) {
            try {
                isFileCreateSuccess = dbFile.createNewFile();
            } catch (IOException e) {
            }
        } else {
            isFileCreateSuccess = true;
        }

        if (isFileCreateSuccess) {
            return dbFile;
        } else {
            return dbFile;
        }

    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {

        // Mode and factory are ignored, and the file is opened with no cursor factory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The error handler is not passed on, and the file is opened directly by its path.
        if (getDatabasePath(name) != null) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name)
                    , null);
        }
        return super.openOrCreateDatabase(name, mode, factory);
    }


}
