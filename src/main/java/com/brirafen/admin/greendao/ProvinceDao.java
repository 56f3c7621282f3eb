/*
 * Maps Province objects to the two-column PROVINCE table for greenDAO's AbstractDao, keyed by a
 * text ID that the entity carries in itself rather than by a generated rowid. bindValues and the
 * readEntity methods convert between entity and row in the column order fixed by createTable.
 * attachEntity hands each Province the DaoSession given to the two-argument constructor, so the
 * entity can reach other DAOs through it.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.Province;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE". Provinces of the address picker; each loads its cities through CitysDao.
 */
public class ProvinceDao extends AbstractDao<Province, String> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Properties of entity Province.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null
     * and attachEntity passes that null on to every entity.
     */
    private DaoSession daoSession;

    public ProvinceDao(DaoConfig config) {
        super(config);
    }

    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a Province with a null Id cannot be inserted:
        // bindValues leaves parameter 1 unbound, hence NULL, and the NOT NULL constraint rejects
        // the row.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: Id
                "\"NAME\" TEXT);"); // 1: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        // Clearing stops a null Name from keeping the value bound for the previous entity on the
        // reused statement.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    /**
     * Same two bindings as the DatabaseStatement overload; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    @Override
    protected final void attachEntity(Province entity) {
        // The base behaviour runs first, then the session is stored in the entity so it can query
        // related tables itself.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Province readEntity(Cursor cursor, int offset) {
        Province entity = new Province( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(Province entity, long rowId) {
        // The rowid greenDAO passes is ignored because the key is the text ID already on the
        // entity; inserting a Province with ID "11" returns "11", whatever rowid SQLite gave the
        // row.
        return entity.getId();
    }

    @Override
    public String getKey(Province entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Province entity) {
        // A null Id means the entity has no key, and such an entity is also the one createTable's
        // NOT NULL rule keeps out of the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
