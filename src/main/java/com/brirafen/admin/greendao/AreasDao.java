/*
 * Maps Areas entities to the three-column AREAS table for greenDAO: a TEXT primary key ID supplied
 * by the entity, plus NAME and CITY_ID. Writes go through bindValues, which clears the statement
 * and binds only non-null fields. readKey and both readEntity methods turn SQL NULLs back into
 * Java nulls. _queryCitys_Area lists the rows for one CITY_ID through a query that is built once
 * and then copied per thread.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.Areas;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "AREAS". Districts of the address picker, read by city through the Citys to-many relation.
 */
public class AreasDao extends AbstractDao<Areas, String> {

    public static final String TABLENAME = "AREAS";

    /**
     * Properties of entity Areas.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order, which is also the cursor offset each read
         * method adds; each bind index is one more than the ordinal.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property CityId = new Property(2, String.class, "CityId", false, "CITY_ID");
    }

    private Query<Areas> citys_AreaQuery;

    public AreasDao(DaoConfig config) {
        super(config);
    }

    public AreasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREAS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"CITY_ID\" TEXT);"); // 2: CityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Areas entity) {
        // Clearing first matters because the statement is reused: a field that is null now would
        // otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            // Left unbound when null, which makes ID NULL so the NOT NULL primary key refuses the
            // row.
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Areas entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Areas readEntity(Cursor cursor, int offset) {
        Areas entity = new Areas( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // CityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Areas entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(Areas entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Areas entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Areas entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "Area" to-many relationship. */
    public List<Areas> _queryCitys_Area(String CityId) {
        synchronized (this) {
            // Building is locked so two threads cannot create the query at once; the built
            // template is then shared.
            if (citys_AreaQuery == null) {
                QueryBuilder<Areas> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real CityId is set on each call below.
                queryBuilder.where(Properties.CityId.eq(null));
                citys_AreaQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb another thread running the same query.
        Query<Areas> query = citys_AreaQuery.forCurrentThread();
        query.setParameter(0, CityId);
        return query.list();
    }

}
