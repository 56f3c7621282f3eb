/*
 * Maps YellowWhiteName objects to the four-column YELLOW_WHITE_NAME table for AbstractDao,
 * following the same pattern as UserInfoDao: Property ordinals, createTable column order, bind
 * positions and cursor offsets must stay aligned. Its key is a nullable Long stored in _id. SQLite
 * fills that value in on insert when no id is bound, and updateKeyAfterInsert copies the new id
 * back into the entity.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.YellowWhiteName;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YELLOW_WHITE_NAME".
 */
public class YellowWhiteNameDao extends AbstractDao<YellowWhiteName, Long> {

    public static final String TABLENAME = "YELLOW_WHITE_NAME";

    /**
     * Properties of entity YellowWhiteName.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the key flag; its column is named _id, and the Long type lets a new entity
         * carry no id until SQLite assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, int.class, "Category", false, "CATEGORY");
        public final static Property PhoneNumber = new Property(2, String.class, "PhoneNumber", false, "PHONE_NUMBER");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }


    public YellowWhiteNameDao(DaoConfig config) {
        super(config);
    }
    
    public YellowWhiteNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite row id, and AUTOINCREMENT keeps
        // SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"YELLOW_WHITE_NAME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY\" INTEGER NOT NULL ," + // 1: Category
                "\"PHONE_NUMBER\" TEXT," + // 2: PhoneNumber
                "\"STATUS\" INTEGER NOT NULL );"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YELLOW_WHITE_NAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YellowWhiteName entity) {
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL after clearBindings, so SQLite assigns the next id on
        // insert; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Category and status are primitives and always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getCategory());
 
        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(3, PhoneNumber);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YellowWhiteName entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCategory());
 
        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(3, PhoneNumber);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Uses getLong because _id holds a 64-bit row id; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public YellowWhiteName readEntity(Cursor cursor, int offset) {
        YellowWhiteName entity = new YellowWhiteName(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // Category
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PhoneNumber
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, YellowWhiteName entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.getInt(offset + 1));
        entity.setPhoneNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(YellowWhiteName entity, long rowId) {
        // rowId is the id SQLite returned for the insert, which is also the _id value because _id
        // aliases the row id. For example, inserting an entity with a null id that SQLite numbers
        // 7 sets its id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(YellowWhiteName entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(YellowWhiteName entity) {
        // Returns true only once the entity has an id, either set by the caller or written back
        // after insert; unlike getKey, it expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
