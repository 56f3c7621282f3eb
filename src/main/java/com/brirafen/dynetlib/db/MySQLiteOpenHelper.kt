/*
 * Opens dy_monitor.db and, when the file is first created, makes two tables with identical
 * columns: monitor and app_monitor. The single instance lives in helper, which only the
 * synchronized getInstance sets, and it is built from the application context. MonitorTable reads
 * helper directly, so no record is stored or read until getInstance has run once.
 */
package com.brirafen.dynetlib.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The monitor database: one table of request records per source (monitor, app_monitor).
 */
class MySQLiteOpenHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, "dy_monitor.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        for (table in arrayOf("monitor", "app_monitor")) {
            db.execSQL("CREATE TABLE $table (id INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT, service TEXT," +
                    " trace_id TEXT, count INTEGER, success INTEGER, total_time INTEGER, min_time INTEGER," +
                    " max_time INTEGER, start_time INTEGER, end_time INTEGER, error_code TEXT, lock_num INTEGER)")
        }
    }

    /**
     * Empty, and with the version fixed at 1 it is never called.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        var helper: MySQLiteOpenHelper? = null
            private set

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MySQLiteOpenHelper =
            helper ?: MySQLiteOpenHelper(context.applicationContext).also { helper = it }
    }
}
