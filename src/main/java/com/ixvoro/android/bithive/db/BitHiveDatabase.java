/*
 * Provides the app-wide Room database for job records and push messages, opened once per process
 * through getInstance. The static migrations bring a version 1 or 2 file up to the version 3
 * layout that the _Impl subclass checks on open. Callers reach the tables only through the two DAO
 * accessors.
 */
package com.ixvoro.android.bithive.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvoro.android.bithive.db.dao.JobRecordDao;
import com.ixvoro.android.bithive.db.dao.PushMessageDao;

public abstract class BitHiveDatabase extends RoomDatabase {

    /**
     * Room chains these, so a version 1 file runs 1→2 and then 2→3. Every added column is nullable
     * with no default, matching the nullability the schema check expects.
     */
    private static final Migration[] migrations = new Migration[]{
            new Migration(1, 2) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("ALTER TABLE `JobRecord` ADD COLUMN delete_after_success INTEGER");
                }
            },
            new Migration(2, 3) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`id` INTEGER NOT NULL, `version`"
                            + " INTEGER NOT NULL, `content` TEXT, `handled` INTEGER NOT NULL, PRIMARY KEY(`id`))");

                    database.execSQL("ALTER TABLE `JobRecord` ADD COLUMN `auto_merge` INTEGER");
                    database.execSQL("ALTER TABLE `JobRecord` ADD COLUMN `tag` TEXT");
                    database.execSQL("ALTER TABLE `JobRecord` ADD COLUMN `message_ids` TEXT");
                }
            },
    };

    /**
     * volatile, so a thread that passes the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile BitHiveDatabase instance;

    public abstract JobRecordDao jobRecordDao();

    public abstract PushMessageDao pushMessageDao();

    public static BitHiveDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BitHiveDatabase.class) {
                if (instance == null) {
                    // The application context is kept so the singleton never holds the caller's
                    // Activity; only the first caller's context is ever used.
                    instance = Room.databaseBuilder(context.getApplicationContext(), BitHiveDatabase.class, "BitHive.db")
                            .addMigrations(migrations)
                            .build();
                }
            }
        }
        return instance;
    }
}
