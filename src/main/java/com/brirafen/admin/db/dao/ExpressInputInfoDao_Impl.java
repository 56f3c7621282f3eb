/*
 * Stores and reads ExpressInputInfo rows in the express_input_info table through Room,
 * implementing ExpressInputInfoDao. Insert-or-replace, delete-by-ExpressNo and delete-all
 * statements are built once in the constructor and run inside transactions that roll back if the
 * statement throws. getList reads the whole table into new entity objects and returns the pooled
 * query and cursor in finally.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirafen.admin.db.entity.ExpressInputInfo;

import java.util.ArrayList;
import java.util.List;

public final class ExpressInputInfoDao_Impl implements ExpressInputInfoDao {
    private final RoomDatabase db;
    
    /**
     * INSERT OR REPLACE overwrites a row whose key already exists instead of failing.
     */
    private final EntityInsertionAdapter<ExpressInputInfo> __insertionAdapterOfExpressInputInfo;
    
    /**
     * Deletes by ExpressNo alone; the entity's other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<ExpressInputInfo> __deletionAdapterOfExpressInputInfo;
    
    /**
     * Reused statement; every acquire must be matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    
    public ExpressInputInfoDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfExpressInputInfo = new EntityInsertionAdapter<ExpressInputInfo>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes bind indexes 1 to 6 in bind below.
                return "INSERT OR REPLACE INTO `express_input_info` (`ExpressNo`,`ExpressCompanyId`,`ExpressName`,`ReceiverMobile`,`LogoUrl`,`upStatus`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExpressInputInfo value) {
                // Null strings are bound as SQL NULL, which bindString would reject.
                if (value.getExpressNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getExpressNo());
                }
                if (value.getExpressCompanyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExpressCompanyId());
                }
                if (value.getExpressName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExpressName());
                }
                if (value.getReceiverMobile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReceiverMobile());
                }
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogoUrl());
                }
                // upStatus is bound without a null check, as an int widened to long.
                stmt.bindLong(6, value.getUpStatus());
            }
        };
        this.__deletionAdapterOfExpressInputInfo = new EntityDeletionOrUpdateAdapter<ExpressInputInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `express_input_info` WHERE `ExpressNo` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExpressInputInfo value) {
                // A null ExpressNo binds NULL, which matches no row, so nothing is deleted.
                if (value.getExpressNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getExpressNo());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM express_input_info";
                return _query;
            }
        };
    }

    /**
     * If insert throws, the skipped setTransactionSuccessful makes endTransaction roll back.
     */
    @Override
    public void insertOrReplace(final ExpressInputInfo entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfExpressInputInfo.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * One transaction covers the whole list: a failure on any entity undoes the ones before it.
     */
    @Override
    public void insertOrReplace(final List<? extends ExpressInputInfo> entityList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfExpressInputInfo.insert(entityList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final ExpressInputInfo entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The count of deleted rows from handle is discarded.
            __deletionAdapterOfExpressInputInfo.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction, so no other caller
        // gets the statement mid-run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns every row in the order SQLite yields, since there is no ORDER BY; an empty table
     * gives an empty list.
     */
    @Override
    public List<ExpressInputInfo> getList() {
        final String _sql = "select * from express_input_info";
        // Zero arguments, so nothing is bound before querying.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Throws if any named column is missing from the result.
            final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
            final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
            final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
            final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
            final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
            final List<ExpressInputInfo> _result = new ArrayList<ExpressInputInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExpressInputInfo _item;
                _item = new ExpressInputInfo();
                final String _tmpExpressNo;
                _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
                _item.setExpressNo(_tmpExpressNo);
                final String _tmpExpressCompanyId;
                _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
                _item.setExpressCompanyId(_tmpExpressCompanyId);
                final String _tmpExpressName;
                _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
                _item.setExpressName(_tmpExpressName);
                final String _tmpReceiverMobile;
                _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
                _item.setReceiverMobile(_tmpReceiverMobile);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final int _tmpUpStatus;
                // upStatus is read as a plain int.
                _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
                _item.setUpStatus(_tmpUpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query goes back to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }
}
