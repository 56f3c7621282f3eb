/*
 * Maps Citys objects to the CITYS table, which is keyed by a text ID and has nullable NAME and
 * PROVINCE_ID columns. Writes go through the bindValues pair, which leaves null fields unbound.
 * Reads go through readKey and the readEntity pair, which turn NULL columns back into null. When
 * the DAO is built with a DaoSession, attachEntity hands that session to each entity it attaches.
 * _queryProvince_City lists the cities of one province id with a query that is built once and then
 * reused on every thread.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.Citys;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "CITYS".
*/
public class CitysDao extends AbstractDao<Citys, String> {

    public static final String TABLENAME = "CITYS";

    /**
     * Properties of entity Citys.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is a text primary key supplied by the caller and declared NOT NULL, so a city with a
         * null Id cannot be inserted.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property ProvinceId = new Property(2, String.class, "ProvinceId", false, "PROVINCE_ID");
    }

    /**
     * Built lazily by _queryProvince_City on its first call and shared after that; creation is
     * guarded by synchronizing on this DAO.
     */
    private Query<Citys> province_CityQuery;
    /**
     * Kept for attachEntity; it stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public CitysDao(DaoConfig config) {
        super(config);
    }
    
    public CitysDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITYS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"PROVINCE_ID\" TEXT);"); // 2: ProvinceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITYS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Citys entity) {
        // clearBindings resets every parameter to NULL, so a null field skipped below is stored as
        // SQL NULL. Without the clear, a reused statement would keep the previous entity's value
        // in that slot.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String ProvinceId = entity.getProvinceId();
        if (ProvinceId != null) {
            stmt.bindString(3, ProvinceId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Citys entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String ProvinceId = entity.getProvinceId();
        if (ProvinceId != null) {
            stmt.bindString(3, ProvinceId);
        }
    }

    @Override
    protected final void attachEntity(Citys entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so it can resolve its own relations; after the
        // one-argument constructor that session is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset + 0 is the ID column when the entity's columns start at offset; a NULL ID gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Citys readEntity(Cursor cursor, int offset) {
        Citys entity = new Citys(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ProvinceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Citys entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvinceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Citys entity, long rowId) {
        // The key is the text Id the caller supplied, so the SQLite rowId is ignored and the
        // entity is left unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Citys entity) {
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
    public boolean hasKey(Citys entity) {
        // A city counts as keyed whenever its Id is non-null; an empty string still counts.
        return entity.getId() != null;
    }
    
    /** Internal query to resolve the "city" to-many relationship of Province. */
    public List<Citys> _queryProvince_City(String provinceId) {
        // The lock covers only the lazy build, so two threads cannot both create the query, and
        // later calls find it already set.
        synchronized (this) {
            if (province_CityQuery == null) {
                QueryBuilder<Citys> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; its real value is set on each call below, so
                // one built query serves every province.
                queryBuilder.where(Properties.ProvinceId.eq(null));
                province_CityQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setParameter cannot change the query
        // another thread is running. For example, thread A asking for "p1" and thread B asking for
        // "p2" each get only their own province's cities.
        Query<Citys> query = province_CityQuery.forCurrentThread();
        query.setParameter(0, provinceId);
        // A null provinceId matches no rows, because an SQL equality test against NULL is never
        // true.
        return query.list();
    }

}
