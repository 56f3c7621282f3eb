/*
 * Maps BlackExpressNO objects to rows of the BLACK_EXPRESS_NO table, which has a primitive long
 * key in column _id and a required text EXPRESS_NO column. The greenDAO base class drives the
 * work. createTable and dropTable manage the schema, and the bindValues pair writes an entity into
 * a prepared statement in column order. readKey and the readEntity pair turn a cursor row back
 * into an entity, and updateKeyAfterInsert copies the new row id into the entity after an insert.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.BlackExpressNO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLACK_EXPRESS_NO".
*/
public class BlackExpressNODao extends AbstractDao<BlackExpressNO, Long> {

    public static final String TABLENAME = "BLACK_EXPRESS_NO";

    /**
     * Properties of entity BlackExpressNO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match bind indexes 1 and 2 and cursor offsets +0 and +1 used below; the
         * true flag marks Id as the primary key.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property ExpressNo = new Property(1, String.class, "ExpressNo", false, "EXPRESS_NO");
    }


    public BlackExpressNODao(DaoConfig config) {
        super(config);
    }
    
    public BlackExpressNODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_EXPRESS_NO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"EXPRESS_NO\" TEXT NOT NULL );"); // 1: ExpressNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_EXPRESS_NO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackExpressNO entity) {
        stmt.clearBindings();
        // Id is read as a primitive long and is bound on every write, so the row takes the
        // entity's current id rather than one SQLite would pick.
        stmt.bindLong(1, entity.getId());
        // Bound without a null check, which together with the NOT NULL column means ExpressNo must
        // be set before the entity is written.
        stmt.bindString(2, entity.getExpressNo());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackExpressNO entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getExpressNo());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is declared NOT NULL, so every stored row has a
        // value here.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlackExpressNO readEntity(Cursor cursor, int offset) {
        BlackExpressNO entity = new BlackExpressNO(
            cursor.getLong(offset + 0), // Id
            cursor.getString(offset + 1) // ExpressNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlackExpressNO entity, int offset) {
        // Refills an existing object in place; offset lets the entity's columns start anywhere in
        // a wider cursor row.
        entity.setId(cursor.getLong(offset + 0));
        entity.setExpressNo(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlackExpressNO entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's rowid is the _id value, so storing it keeps
        // the entity in step with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlackExpressNO entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(BlackExpressNO entity) {
        // Throws UnsupportedOperationException on every call, so this DAO gives no answer to
        // whether an entity already has a stored key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
