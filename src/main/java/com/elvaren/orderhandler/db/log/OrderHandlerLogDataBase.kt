/*
 * Room database holding only the log table, shared as one lazily opened instance through
 * getOrCreate; a version change drops and recreates the data instead of migrating it.
 */
package com.elvaren.orderhandler.db.log

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brirafen.basic.core.BaseApplication

@Database(entities = [LogBean::class], version = 1)
abstract class OrderHandlerLogDataBase : RoomDatabase() {

    abstract fun getLogDao(): LogDao

    companion object {
        @Volatile
        private var instance: OrderHandlerLogDataBase? = null

        /**
         * A null context falls back to BaseApplication.app; each call builds a new database, so
         * callers normally use getOrCreate.
         */
        fun buildDatabase(context: Context?): OrderHandlerLogDataBase {
            return Room.databaseBuilder(
                context ?: BaseApplication.app,
                OrderHandlerLogDataBase::class.java,
                "OrderHandlerLog.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getOrCreate(context: Context?): OrderHandlerLogDataBase {
            // Double-checked locking: the volatile field is read without the lock, then rechecked
            // inside it, so only one thread builds the database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also {
                    instance = it
                }
            }
        }
    }
}
