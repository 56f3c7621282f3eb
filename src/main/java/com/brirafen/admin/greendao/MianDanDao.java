/*
 * Maps MianDan objects to a table whose only column is the auto-increment key, using the same
 * AbstractDao hooks as the other DAOs here. bindValues binds at most the id, readEntity reads only
 * that column, and updateKeyAfterInsert writes the generated id back after an insert.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.MianDan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MIAN_DAN". Waybill rows of the old schema.
 */
public class MianDanDao extends AbstractDao<MianDan, Long> {

    public static final String TABLENAME = "MIAN_DAN";

    /**
     * Properties of entity MianDan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MianDanDao(DaoConfig config) {
        super(config);
    }

    public MianDanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table holds nothing but _id, so each insert just reserves a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"MIAN_DAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MIAN_DAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MianDan entity) {
        // With a null id nothing is bound and SQLite's AUTOINCREMENT supplies the key; clearing
        // drops an id left bound from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MianDan entity) {
        // Same binding for the raw Android statement; keep it matching the DatabaseStatement
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MianDan readEntity(Cursor cursor, int offset) {
        // The single constructor argument is the id at offset + 0, or null when that column is
        // NULL.
        MianDan entity = new MianDan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MianDan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(MianDan entity, long rowId) {
        // Stores the row id from the insert, say 3, so getId then returns 3 and hasKey becomes
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MianDan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MianDan entity) {
        // Needs a non-null entity, and returns false while the id is null, for instance before
        // updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
