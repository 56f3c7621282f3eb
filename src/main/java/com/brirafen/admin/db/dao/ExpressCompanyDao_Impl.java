/*
 * Stores and reads ExpressCompany rows in the express_company SQLite table through Room,
 * implementing ExpressCompanyDao. The constructor builds the insert, delete-by-id and three
 * bulk-delete statements once, and the write methods reuse them, each inside a transaction that
 * commits only when the statement runs without throwing. The read methods bind their arguments
 * into a pooled RoomSQLiteQuery and copy each cursor row, column by column, into a new
 * ExpressCompany. They close the cursor and return the query to its pool in finally. List queries
 * give an empty list when nothing matches, and single-row queries give null.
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

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

public final class ExpressCompanyDao_Impl implements ExpressCompanyDao {
    /**
     * Database that every statement and query runs against; its begin/setSuccessful/end calls
     * frame each write below.
     */
    private final RoomDatabase db;
    
    /**
     * Writes all nine columns with INSERT OR REPLACE, so an entity whose key clashes with an
     * existing row replaces that row instead of raising a constraint error.
     */
    private final EntityInsertionAdapter<ExpressCompany> __insertionAdapterOfExpressCompany;
    
    /**
     * Deletes by id alone; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<ExpressCompany> __deletionAdapterOfExpressCompany;
    
    /**
     * Each shared statement is compiled lazily and reused: acquire hands out the cached statement,
     * or a fresh one if another caller holds it, and every acquire must be paired with release or
     * the cached copy stays locked.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteExpressByExpressIdAndCategory;
    
    public ExpressCompanyDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfExpressCompany = new EntityInsertionAdapter<ExpressCompany>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 9 used in bind, so reordering
                // columns means renumbering every bind call to match.
                return "INSERT OR REPLACE INTO `express_company` (`id`,`ExpressName`,`ExpressId`,`SendFee`,`LogoUrl`,`letters`,`isFaceSheet`,`Category`,`DisplayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExpressCompany value) {
                // Nullable wrapper fields are bound as SQL NULL instead of being unboxed, because
                // passing a null Long into bindLong would throw NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getExpressName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExpressName());
                }
                if (value.getExpressId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExpressId());
                }
                // SendFee is bound without a null check and widened to double, so 9.5f is stored
                // as 9.5.
                stmt.bindDouble(4, value.getSendFee());
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogoUrl());
                }
                if (value.getLetters() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLetters());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the reads below turn it back with != 0.
                _tmp = value.isFaceSheet() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                // Category is an int bound as a long with no null check.
                stmt.bindLong(8, value.getCategory());
                if (value.getDisplayOrder() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getDisplayOrder());
                }
            }
        };
        this.__deletionAdapterOfExpressCompany = new EntityDeletionOrUpdateAdapter<ExpressCompany>(__db) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting an
                // entity with no id removes nothing.
                return "DELETE FROM `express_company` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExpressCompany value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM express_company";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every company of one category in a single statement; the category is
                // bound per call in deleteByCategory.
                final String _query = "delete FROM express_company WHERE Category=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteExpressByExpressIdAndCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold, so a company with the same ExpressId under another
                // category survives.
                final String _query = "delete FROM express_company WHERE ExpressId=? AND Category=?";
                return _query;
            }
        };
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
     * the write back.
     */
    @Override
    public void insertOrReplace(final ExpressCompany entity) {
        // Throws if called inside a coroutine-based Room transaction, where this blocking
        // transaction could deadlock against it.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfExpressCompany.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The whole list goes in one transaction. If the third of five entities fails, the first two
     * are rolled back too, and an empty list commits without writing anything.
     */
    @Override
    public void insertOrReplace(final List<? extends ExpressCompany> entityList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfExpressCompany.insert(entityList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * handle returns the number of rows deleted; that count is dropped, so a missing row is not
     * reported.
     */
    @Override
    public void delete(final ExpressCompany entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __deletionAdapterOfExpressCompany.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction begins and released only after
     * endTransaction, so no other caller receives it while it is still executing.
     */
    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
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
     * Deletes every row whose Category equals the argument; for example, category 2 removes all
     * rows with Category=2, and zero matches is not an error.
     */
    @Override
    public void deleteByCategory(final int category) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
        int _argIndex = 1;
        // Binding happens before beginTransaction; the statement is still held, so the bound value
        // cannot be overwritten by another caller.
        _stmt.bindLong(_argIndex, category);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteByCategory.release(_stmt);
        }
    }

    /**
     * Deletes rows matching both ExpressId and Category.
     */
    @Override
    public void deleteExpressByExpressIdAndCategory(final String expressId, final int category) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpressByExpressIdAndCategory.acquire();
        int _argIndex = 1;
        // A null expressId binds NULL, and ExpressId = NULL is never true, so nothing is deleted,
        // even rows whose ExpressId is NULL.
        if (expressId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, expressId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, category);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteExpressByExpressIdAndCategory.release(_stmt);
        }
    }

    /**
     * Returns every company whose Category equals the argument, in whatever order SQLite yields
     * since the query has no ORDER BY; no match gives an empty list, not null.
     */
    @Override
    public List<ExpressCompany> getExpressCompanyWithType(final int category) {
        final String _sql = "select * from express_company WHERE Category=?";
        // Takes a pooled query sized for one argument; the release in finally returns it to the
        // pool for the next query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, category);
        db.assertNotSuspendingTransaction();
        // false asks for the live cursor with no in-memory copy, and null means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is missing from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
            final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressId");
            final int _cursorIndexOfSendFee = CursorUtil.getColumnIndexOrThrow(_cursor, "SendFee");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
            final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
            final int _cursorIndexOfIsFaceSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaceSheet");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayOrder");
            // Presizes the list to the row count, so zero rows yields an empty list.
            final List<ExpressCompany> _result = new ArrayList<ExpressCompany>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExpressCompany _item;
                _item = new ExpressCompany();
                final Long _tmpId;
                // getLong cannot express NULL and would read it as 0, so isNull is checked first
                // to keep a missing id distinct from id 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpExpressName;
                // String columns are read straight into the entity with no isNull check.
                _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
                _item.setExpressName(_tmpExpressName);
                final String _tmpExpressId;
                _tmpExpressId = _cursor.getString(_cursorIndexOfExpressId);
                _item.setExpressId(_tmpExpressId);
                final float _tmpSendFee;
                // SendFee comes back as a float, narrowing the double it was stored as.
                _tmpSendFee = _cursor.getFloat(_cursorIndexOfSendFee);
                _item.setSendFee(_tmpSendFee);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpLetters;
                _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
                _item.setLetters(_tmpLetters);
                final boolean _tmpIsFaceSheet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFaceSheet);
                // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
                _tmpIsFaceSheet = _tmp != 0;
                _item.setFaceSheet(_tmpIsFaceSheet);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final Long _tmpDisplayOrder;
                // Same NULL-versus-0 guard as for id, so an unset DisplayOrder stays null.
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
                }
                _item.setDisplayOrder(_tmpDisplayOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor is closed before the query is released, and both run even if the mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Filters by category and by the face-sheet flag together.
     */
    @Override
    public List<ExpressCompany> getPostExpressCompany(final int category, final boolean isFaceSheet) {
        // SQLite column names are case-insensitive, so IsFaceSheet here matches the isFaceSheet
        // column written by the insert.
        final String _sql = "select * from express_company WHERE Category=? AND IsFaceSheet=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, category);
        _argIndex = 2;
        final int _tmp;
        // The flag is bound as 1 or 0 so it compares equal to how insert stored it; true selects
        // rows stored with 1.
        _tmp = isFaceSheet ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
            final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressId");
            final int _cursorIndexOfSendFee = CursorUtil.getColumnIndexOrThrow(_cursor, "SendFee");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
            final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
            final int _cursorIndexOfIsFaceSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaceSheet");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayOrder");
            // Rows are mapped exactly as in getExpressCompanyWithType.
            final List<ExpressCompany> _result = new ArrayList<ExpressCompany>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExpressCompany _item;
                _item = new ExpressCompany();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpExpressName;
                _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
                _item.setExpressName(_tmpExpressName);
                final String _tmpExpressId;
                _tmpExpressId = _cursor.getString(_cursorIndexOfExpressId);
                _item.setExpressId(_tmpExpressId);
                final float _tmpSendFee;
                _tmpSendFee = _cursor.getFloat(_cursorIndexOfSendFee);
                _item.setSendFee(_tmpSendFee);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpLetters;
                _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
                _item.setLetters(_tmpLetters);
                final boolean _tmpIsFaceSheet;
                // Named _tmp_1 because _tmp in the enclosing scope already holds the bound flag.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaceSheet);
                _tmpIsFaceSheet = _tmp_1 != 0;
                _item.setFaceSheet(_tmpIsFaceSheet);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final Long _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
                }
                _item.setDisplayOrder(_tmpDisplayOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one company by ExpressId across all categories. A null argument binds NULL, which
     * matches nothing, so the result is null.
     */
    @Override
    public ExpressCompany getExpressWithExpressId(final String expressId) {
        // limit 1 with no ORDER BY: if several rows share the ExpressId, SQLite decides which one
        // comes back.
        final String _sql = "select * from express_company WHERE ExpressId=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (expressId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, expressId);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
            final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressId");
            final int _cursorIndexOfSendFee = CursorUtil.getColumnIndexOrThrow(_cursor, "SendFee");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
            final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
            final int _cursorIndexOfIsFaceSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaceSheet");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayOrder");
            final ExpressCompany _result;
            // moveToFirst returns false on an empty result, which leads to the null return below
            // instead of an exception.
            if(_cursor.moveToFirst()) {
                _result = new ExpressCompany();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpExpressName;
                _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
                _result.setExpressName(_tmpExpressName);
                final String _tmpExpressId;
                _tmpExpressId = _cursor.getString(_cursorIndexOfExpressId);
                _result.setExpressId(_tmpExpressId);
                final float _tmpSendFee;
                _tmpSendFee = _cursor.getFloat(_cursorIndexOfSendFee);
                _result.setSendFee(_tmpSendFee);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _result.setLogoUrl(_tmpLogoUrl);
                final String _tmpLetters;
                _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
                _result.setLetters(_tmpLetters);
                final boolean _tmpIsFaceSheet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFaceSheet);
                _tmpIsFaceSheet = _tmp != 0;
                _result.setFaceSheet(_tmpIsFaceSheet);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final Long _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
                }
                _result.setDisplayOrder(_tmpDisplayOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row matching both name and category, or null; a null name binds NULL and
     * so finds nothing.
     */
    @Override
    public ExpressCompany getExpressWithExpressNameAndCategory(final String expressName,
            final int category) {
        final String _sql = "select * from express_company WHERE ExpressName=? AND Category=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (expressName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, expressName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, category);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
            final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressId");
            final int _cursorIndexOfSendFee = CursorUtil.getColumnIndexOrThrow(_cursor, "SendFee");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
            final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
            final int _cursorIndexOfIsFaceSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaceSheet");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayOrder");
            final ExpressCompany _result;
            // Only the first row is read; limit 1 keeps SQLite from producing more.
            if(_cursor.moveToFirst()) {
                _result = new ExpressCompany();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpExpressName;
                _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
                _result.setExpressName(_tmpExpressName);
                final String _tmpExpressId;
                _tmpExpressId = _cursor.getString(_cursorIndexOfExpressId);
                _result.setExpressId(_tmpExpressId);
                final float _tmpSendFee;
                _tmpSendFee = _cursor.getFloat(_cursorIndexOfSendFee);
                _result.setSendFee(_tmpSendFee);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _result.setLogoUrl(_tmpLogoUrl);
                final String _tmpLetters;
                _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
                _result.setLetters(_tmpLetters);
                final boolean _tmpIsFaceSheet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFaceSheet);
                _tmpIsFaceSheet = _tmp != 0;
                _result.setFaceSheet(_tmpIsFaceSheet);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final Long _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
                }
                _result.setDisplayOrder(_tmpDisplayOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same single-row lookup as getExpressWithExpressId, narrowed by Category, so a company known
     * only under another category gives null.
     */
    @Override
    public ExpressCompany getExpressWithExpressIdAndCategory(final String expressId,
            final int category) {
        final String _sql = "select * from express_company WHERE ExpressId=? AND Category=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (expressId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, expressId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, category);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
            final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressId");
            final int _cursorIndexOfSendFee = CursorUtil.getColumnIndexOrThrow(_cursor, "SendFee");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
            final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
            final int _cursorIndexOfIsFaceSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaceSheet");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayOrder");
            final ExpressCompany _result;
            // An empty cursor gives a null result rather than an empty entity.
            if(_cursor.moveToFirst()) {
                _result = new ExpressCompany();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpExpressName;
                _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
                _result.setExpressName(_tmpExpressName);
                final String _tmpExpressId;
                _tmpExpressId = _cursor.getString(_cursorIndexOfExpressId);
                _result.setExpressId(_tmpExpressId);
                final float _tmpSendFee;
                _tmpSendFee = _cursor.getFloat(_cursorIndexOfSendFee);
                _result.setSendFee(_tmpSendFee);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _result.setLogoUrl(_tmpLogoUrl);
                final String _tmpLetters;
                _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
                _result.setLetters(_tmpLetters);
                final boolean _tmpIsFaceSheet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFaceSheet);
                _tmpIsFaceSheet = _tmp != 0;
                _result.setFaceSheet(_tmpIsFaceSheet);
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final Long _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
                }
                _result.setDisplayOrder(_tmpDisplayOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the found and not-found paths.
            _cursor.close();
            _statement.release();
        }
    }
}
