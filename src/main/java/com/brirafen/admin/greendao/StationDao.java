/*
 * Maps Station objects to the STATION table for greenDAO's AbstractDao, keyed by a primitive long
 * mId that is both the M_ID column and the SQLite rowid. Because the key is a primitive it is
 * always bound on insert and never left for SQLite to generate, and hasKey is not supported. The
 * other methods convert between entity and row in the column order fixed by createTable.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.Station;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STATION". Stations bound to an account.
 */
public class StationDao extends AbstractDao<Station, Long> {

    public static final String TABLENAME = "STATION";

    /**
     * Properties of entity Station.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MId = new Property(0, long.class, "mId", true, "M_ID");
        public final static Property StationId = new Property(1, String.class, "StationId", false, "STATION_ID");
        public final static Property AccountId = new Property(2, String.class, "AccountId", false, "ACCOUNT_ID");
        public final static Property Status = new Property(3, int.class, "Status", false, "STATUS");
    }

    public StationDao(DaoConfig config) {
        super(config);
    }

    public StationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // M_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the rowid and takes whatever
        // bindValues binds; two stations with the same mId, such as two that both hold 0, collide
        // on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"STATION\" (" + //
                "\"M_ID\" INTEGER PRIMARY KEY NOT NULL," + // 0: mId
                "\"STATION_ID\" TEXT," + // 1: StationId
                "\"ACCOUNT_ID\" TEXT," + // 2: AccountId
                "\"STATUS\" INTEGER NOT NULL);"); // 3: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Station entity) {
        stmt.clearBindings();
        // mId is bound with no null check because a long cannot be null, so every insert uses the
        // entity's own value as the key, 0 included, instead of letting SQLite choose one.
        stmt.bindLong(1, entity.getMId());
 
        String StationId = entity.getStationId();
        if (StationId != null) {
            stmt.bindString(2, StationId);
        }
 
        String AccountId = entity.getAccountId();
        if (AccountId != null) {
            stmt.bindString(3, AccountId);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Station entity) {
        stmt.clearBindings();
        // Same bindings as the DatabaseStatement overload; the two must stay identical.
        stmt.bindLong(1, entity.getMId());
 
        String StationId = entity.getStationId();
        if (StationId != null) {
            stmt.bindString(2, StationId);
        }
 
        String AccountId = entity.getAccountId();
        if (AccountId != null) {
            stmt.bindString(3, AccountId);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check here: M_ID is NOT NULL and the key is a primitive on the entity.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Station readEntity(Cursor cursor, int offset) {
        // Arguments follow the Station constructor order mId, StationId, AccountId, Status; offset
        // shifts every index, e.g. with offset 2 Status is read from column 5.
        Station entity = new Station( //
            cursor.getLong(offset + 0), // mId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // StationId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AccountId
            cursor.getInt(offset + 3) // Status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Station entity, int offset) {
        // Overwrites every field of the existing object, the key included, with the values of the
        // current row.
        entity.setMId(cursor.getLong(offset + 0));
        entity.setStationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Station entity, long rowId) {
        // Since mId was bound, the rowid SQLite reports is that same value; writing it back keeps
        // entity and row in agreement.
        entity.setMId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Station entity) {
        if(entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Station entity) {
        // Every Station has a key because mId is a primitive, so this question has no answer here;
        // any call that asks hasKey for a Station ends in this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls to rewrite a Station's row, found by its
        // mId.
        return true;
    }

}
