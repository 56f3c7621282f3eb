/*
 * Maps StationSmartBoxCode objects to the STATION_SMART_BOX_CODE table for greenDAO's AbstractDao.
 * The nullable Long key Id is the SQLite rowid: when left null it is assigned on insert and
 * written back by updateKeyAfterInsert, after which hasKey reports true. Type and Status are
 * primitive ints in NOT NULL columns, DeviceSN and CabinetNum are optional text, and bindValues
 * and the readEntity methods convert between entity and row in the column order fixed by
 * createTable.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.StationSmartBoxCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STATION_SMART_BOX_CODE". Smart-locker cells of the station.
 */
public class StationSmartBoxCodeDao extends AbstractDao<StationSmartBoxCode, Long> {

    public static final String TABLENAME = "STATION_SMART_BOX_CODE";

    /**
     * Properties of entity StationSmartBoxCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal cursor offsets and bind indexes minus one: Type at 1 is read from
         * offset+1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property Type = new Property(1, int.class, "Type", false, "TYPE");
        public final static Property Status = new Property(2, int.class, "Status", false, "STATUS");
        public final static Property DeviceSN = new Property(3, String.class, "DeviceSN", false, "DEVICE_SN");
        public final static Property CabinetNum = new Property(4, String.class, "CabinetNum", false, "CABINET_NUM");
    }

    public StationSmartBoxCodeDao(DaoConfig config) {
        super(config);
    }

    public StationSmartBoxCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row; nothing here makes
        // DEVICE_SN or CABINET_NUM unique, so the same DEVICE_SN and CABINET_NUM pair can appear
        // in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"STATION_SMART_BOX_CODE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"TYPE\" INTEGER NOT NULL," + // 1: Type
                "\"STATUS\" INTEGER NOT NULL," + // 2: Status
                "\"DEVICE_SN\" TEXT," + // 3: DeviceSN
                "\"CABINET_NUM\" TEXT);"); // 4: CabinetNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATION_SMART_BOX_CODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StationSmartBoxCode entity) {
        // Clearing first makes a null DeviceSN or CabinetNum bind as NULL instead of the previous
        // entity's value left on the reused statement.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id stays unbound and so NULL, which makes SQLite assign the next rowid on insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Type and Status are bound without a null check; an int cannot be null and both columns
        // are NOT NULL.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getStatus());
 
        String DeviceSN = entity.getDeviceSN();
        if (DeviceSN != null) {
            stmt.bindString(4, DeviceSN);
        }
 
        String CabinetNum = entity.getCabinetNum();
        if (CabinetNum != null) {
            stmt.bindString(5, CabinetNum);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the SQLiteStatement path; the two must
     * be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StationSmartBoxCode entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getStatus());
 
        String DeviceSN = entity.getDeviceSN();
        if (DeviceSN != null) {
            stmt.bindString(4, DeviceSN);
        }
 
        String CabinetNum = entity.getCabinetNum();
        if (CabinetNum != null) {
            stmt.bindString(5, CabinetNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL ID yields a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StationSmartBoxCode readEntity(Cursor cursor, int offset) {
        // Constructor arguments run Id, Type, Status, DeviceSN, CabinetNum; with offset 3,
        // DeviceSN comes from column 6 and CabinetNum from column 7.
        StationSmartBoxCode entity = new StationSmartBoxCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getInt(offset + 1), // Type
            cursor.getInt(offset + 2), // Status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DeviceSN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // CabinetNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StationSmartBoxCode entity, int offset) {
        // Replaces all five fields of the existing object, Id included, with the current row's
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setDeviceSN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCabinetNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(StationSmartBoxCode entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, e.g. the first row in an empty
        // table gets Id 1, so later updates and deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StationSmartBoxCode entity) {
        // Gives null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StationSmartBoxCode entity) {
        // False until an insert sets the Id through updateKeyAfterInsert or the caller sets it;
        // the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
