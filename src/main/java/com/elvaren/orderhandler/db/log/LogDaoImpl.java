/*
 * Writes and deletes LogBean rows through the RoomDatabase passed to the constructor, which stores
 * an insertion adapter and two reusable delete statements. insert passes all beans to the adapter
 * inside one transaction. deleteBefore and deleteById each acquire their shared statement, bind
 * the argument, run it in a transaction and release the statement afterwards. Each public method
 * first asserts that no suspending transaction is active. Each marks its transaction successful
 * only after the statement returns, so an exception leaves endTransaction to roll back.
 */
package com.elvaren.orderhandler.db.log;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for LogBean: insert, and delete by id or by time.
 */
public final class LogDaoImpl implements LogDao {
    /**
     * Every statement and transaction in this class runs against this one database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LogBean> __insertionAdapterOfLogBean;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public LogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogBean = new EntityInsertionAdapter<LogBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogBean value) {
                // The eight columns are bound in the order the INSERT lists them. Strings bind SQL
                // NULL when null, while time, state and id are bound as longs with no null check.
                // The table declares every text column NOT NULL with no default, so a null string
                // makes SQLite reject the row.
                statement.bindLong(1, value.getTime());
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getOperator() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOperator());
                }
                if (value.getLevel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLevel());
                }
                if (value.getObjdata() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getObjdata());
                }
                statement.bindLong(7, value.getState());
                statement.bindLong(8, value.getId());
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id.
                // For example, a bean with id 0 gets a new row, while a bean with id 7 replaces
                // any existing row 7 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `LogBean` (`time`,`description`,`type`,`operator`,`level`,`objdata`,`state`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        new EntityDeletionOrUpdateAdapter<LogBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogBean value) {
                statement.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `LogBean` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<LogBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogBean value) {
                statement.bindLong(1, value.getTime());
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getOperator() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOperator());
                }
                if (value.getLevel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLevel());
                }
                if (value.getObjdata() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getObjdata());
                }
                statement.bindLong(7, value.getState());
                statement.bindLong(8, value.getId());
                statement.bindLong(9, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `LogBean` SET `time` = ?,`description` = ?,`type` = ?,`operator` = ?,`level` = ?,`objdata` = ?,`state` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LogBean WHERE LogBean.time >= ? AND LogBean.time <= ?";
            }
        };
        // The bound is inclusive: rows whose time equals the argument are deleted too.
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LogBean WHERE LogBean.time <= ?";
            }
        };
        // id is the primary key, so this matches at most one row.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LogBean WHERE id = ?";
            }
        };
    }

    @Override
    public long[] insert(LogBean... logBeans) {
        // Throws if a suspending transaction is active on this database, so blocking and
        // suspending transactions are never mixed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All beans share one transaction, so a failure on any bean rolls back the whole
            // batch. The returned array holds one row id per bean, in argument order.
            long[] _result = this.__insertionAdapterOfLogBean.insertAndReturnIdsArray(logBeans);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteBefore(long createTime) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins, and it must be
        // released exactly once.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBefore.acquire();
        _stmt.bindLong(1, createTime);
        this.__db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // Release sits in finally after endTransaction, so the statement goes back for reuse
            // even when the delete throws.
            this.__preparedStmtOfDeleteBefore.release(_stmt);
        }
    }

    @Override
    public int deleteById(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
