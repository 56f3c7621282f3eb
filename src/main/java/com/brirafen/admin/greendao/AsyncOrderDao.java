/*
 * Maps AsyncOrder entities to the 22-column ASYNC_ORDER table for greenDAO. The key is a TEXT ID
 * taken from the entity. Four columns hold primitive fields and are declared NOT NULL; the rest
 * are nullable TEXT. bindValues writes an entity into a statement parameter by parameter, and
 * readEntity builds or refreshes an entity from a cursor. Both follow the column order set in
 * Properties and createTable, so adding or moving a column means changing all of these places
 * together.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.AsyncOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ASYNC_ORDER". Parcels synced down from the server, newest by UpdateIntTime.
 */
public class AsyncOrderDao extends AbstractDao<AsyncOrder, String> {

    public static final String TABLENAME = "ASYNC_ORDER";

    /**
     * Properties of entity AsyncOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property is named "id" in lower case while the column is ID; the other
         * properties keep the capitalization of their column names.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ExpressNo = new Property(1, String.class, "ExpressNo", false, "EXPRESS_NO");
        public final static Property ReceiverMobile = new Property(2, String.class, "ReceiverMobile", false, "RECEIVER_MOBILE");
        /**
         * The int and float properties, and UpdateIntTime at ordinal 17, map primitive fields,
         * which is why their columns are declared NOT NULL.
         */
        public final static Property ExpressCompanyId = new Property(3, int.class, "ExpressCompanyId", false, "EXPRESS_COMPANY_ID");
        public final static Property ExpressCompanyName = new Property(4, String.class, "ExpressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property ExpressCompanyLogo = new Property(5, String.class, "ExpressCompanyLogo", false, "EXPRESS_COMPANY_LOGO");
        /**
         * Amounts are floats stored in REAL columns.
         */
        public final static Property ArrivePayAmount = new Property(6, float.class, "ArrivePayAmount", false, "ARRIVE_PAY_AMOUNT");
        public final static Property InsteadPayAmount = new Property(7, float.class, "InsteadPayAmount", false, "INSTEAD_PAY_AMOUNT");
        public final static Property StationName = new Property(8, String.class, "StationName", false, "STATION_NAME");
        public final static Property ShelfNo = new Property(9, String.class, "ShelfNo", false, "SHELF_NO");
        public final static Property Photo = new Property(10, String.class, "Photo", false, "PHOTO");
        public final static Property SmsSendStatus = new Property(11, String.class, "SmsSendStatus", false, "SMS_SEND_STATUS");
        public final static Property ExpressInType = new Property(12, String.class, "ExpressInType", false, "EXPRESS_IN_TYPE");
        public final static Property ExpressOutType = new Property(13, String.class, "ExpressOutType", false, "EXPRESS_OUT_TYPE");
        public final static Property ArriveStationTime = new Property(14, String.class, "ArriveStationTime", false, "ARRIVE_STATION_TIME");
        public final static Property ArriveStationOperator = new Property(15, String.class, "ArriveStationOperator", false, "ARRIVE_STATION_OPERATOR");
        public final static Property ExpressInTime = new Property(16, String.class, "ExpressInTime", false, "EXPRESS_IN_TIME");
        /**
         * The only time held as a number; the other time properties are strings.
         */
        public final static Property UpdateIntTime = new Property(17, long.class, "UpdateIntTime", false, "UPDATE_INT_TIME");
        public final static Property ExpressInOperator = new Property(18, String.class, "ExpressInOperator", false, "EXPRESS_IN_OPERATOR");
        public final static Property ExpressOutTime = new Property(19, String.class, "ExpressOutTime", false, "EXPRESS_OUT_TIME");
        public final static Property ExpressOutOperator = new Property(20, String.class, "ExpressOutOperator", false, "EXPRESS_OUT_OPERATOR");
        public final static Property UpdateTime = new Property(21, String.class, "UpdateTime", false, "UPDATE_TIME");
    }

    public AsyncOrderDao(DaoConfig config) {
        super(config);
    }

    public AsyncOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so a plain call on an existing table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only TEXT column declared NOT NULL; every other TEXT column accepts NULL,
        // which the read methods map back to Java null.
        db.execSQL("CREATE TABLE " + constraint + "\"ASYNC_ORDER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"EXPRESS_NO\" TEXT," + // 1: ExpressNo
                "\"RECEIVER_MOBILE\" TEXT," + // 2: ReceiverMobile
                "\"EXPRESS_COMPANY_ID\" INTEGER NOT NULL," + // 3: ExpressCompanyId
                "\"EXPRESS_COMPANY_NAME\" TEXT," + // 4: ExpressCompanyName
                "\"EXPRESS_COMPANY_LOGO\" TEXT," + // 5: ExpressCompanyLogo
                "\"ARRIVE_PAY_AMOUNT\" REAL NOT NULL," + // 6: ArrivePayAmount
                "\"INSTEAD_PAY_AMOUNT\" REAL NOT NULL," + // 7: InsteadPayAmount
                "\"STATION_NAME\" TEXT," + // 8: StationName
                "\"SHELF_NO\" TEXT," + // 9: ShelfNo
                "\"PHOTO\" TEXT," + // 10: Photo
                "\"SMS_SEND_STATUS\" TEXT," + // 11: SmsSendStatus
                "\"EXPRESS_IN_TYPE\" TEXT," + // 12: ExpressInType
                "\"EXPRESS_OUT_TYPE\" TEXT," + // 13: ExpressOutType
                "\"ARRIVE_STATION_TIME\" TEXT," + // 14: ArriveStationTime
                "\"ARRIVE_STATION_OPERATOR\" TEXT," + // 15: ArriveStationOperator
                "\"EXPRESS_IN_TIME\" TEXT," + // 16: ExpressInTime
                "\"UPDATE_INT_TIME\" INTEGER NOT NULL," + // 17: UpdateIntTime
                "\"EXPRESS_IN_OPERATOR\" TEXT," + // 18: ExpressInOperator
                "\"EXPRESS_OUT_TIME\" TEXT," + // 19: ExpressOutTime
                "\"EXPRESS_OUT_OPERATOR\" TEXT," + // 20: ExpressOutOperator
                "\"UPDATE_TIME\" TEXT);"); // 21: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASYNC_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AsyncOrder entity) {
        // The statement is reused across rows, so clearing keeps a previous entity's values out of
        // columns that are null this time.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Bind indices are 1-based, one more than the property ordinal: id at ordinal 0 binds at
        // 1, and a null id leaves the NOT NULL key unbound, so the row is refused.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String ExpressNo = entity.getExpressNo();
        // A null string is left unbound and so stored as NULL.
        if (ExpressNo != null) {
            stmt.bindString(2, ExpressNo);
        }
 
        // Optional strings like the receiver's mobile follow the same rule: null leaves the
        // parameter unbound.
        String ReceiverMobile = entity.getReceiverMobile();
        if (ReceiverMobile != null) {
            stmt.bindString(3, ReceiverMobile);
        }
        // Primitives are bound with no null check, so a company id that was never set is stored as
        // 0, which satisfies NOT NULL.
        stmt.bindLong(4, entity.getExpressCompanyId());
 
        String ExpressCompanyName = entity.getExpressCompanyName();
        if (ExpressCompanyName != null) {
            stmt.bindString(5, ExpressCompanyName);
        }
 
        String ExpressCompanyLogo = entity.getExpressCompanyLogo();
        if (ExpressCompanyLogo != null) {
            stmt.bindString(6, ExpressCompanyLogo);
        }
        // Each float is widened to double for bindDouble; widening is exact, so 2.5f is stored as
        // 2.5.
        stmt.bindDouble(7, entity.getArrivePayAmount());
        stmt.bindDouble(8, entity.getInsteadPayAmount());
 
        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(9, StationName);
        }
 
        String ShelfNo = entity.getShelfNo();
        if (ShelfNo != null) {
            stmt.bindString(10, ShelfNo);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(11, Photo);
        }
 
        String SmsSendStatus = entity.getSmsSendStatus();
        if (SmsSendStatus != null) {
            stmt.bindString(12, SmsSendStatus);
        }
 
        String ExpressInType = entity.getExpressInType();
        if (ExpressInType != null) {
            stmt.bindString(13, ExpressInType);
        }
 
        String ExpressOutType = entity.getExpressOutType();
        if (ExpressOutType != null) {
            stmt.bindString(14, ExpressOutType);
        }
 
        // The station, in and out times are bound as text exactly as the entity holds them, with
        // no date parsing.
        String ArriveStationTime = entity.getArriveStationTime();
        if (ArriveStationTime != null) {
            stmt.bindString(15, ArriveStationTime);
        }
 
        String ArriveStationOperator = entity.getArriveStationOperator();
        if (ArriveStationOperator != null) {
            stmt.bindString(16, ArriveStationOperator);
        }
 
        String ExpressInTime = entity.getExpressInTime();
        if (ExpressInTime != null) {
            stmt.bindString(17, ExpressInTime);
        }
        // UpdateIntTime binds at 18 because its ordinal is 17.
        stmt.bindLong(18, entity.getUpdateIntTime());
 
        String ExpressInOperator = entity.getExpressInOperator();
        if (ExpressInOperator != null) {
            stmt.bindString(19, ExpressInOperator);
        }
 
        String ExpressOutTime = entity.getExpressOutTime();
        if (ExpressOutTime != null) {
            stmt.bindString(20, ExpressOutTime);
        }
 
        String ExpressOutOperator = entity.getExpressOutOperator();
        if (ExpressOutOperator != null) {
            stmt.bindString(21, ExpressOutOperator);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            // The last column, ordinal 21, binds at 22.
            stmt.bindString(22, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AsyncOrder entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String ExpressNo = entity.getExpressNo();
        if (ExpressNo != null) {
            stmt.bindString(2, ExpressNo);
        }
 
        String ReceiverMobile = entity.getReceiverMobile();
        if (ReceiverMobile != null) {
            stmt.bindString(3, ReceiverMobile);
        }
        // As in the other method, the primitive company id is always bound, as 0 when it was never
        // set.
        stmt.bindLong(4, entity.getExpressCompanyId());
 
        String ExpressCompanyName = entity.getExpressCompanyName();
        if (ExpressCompanyName != null) {
            stmt.bindString(5, ExpressCompanyName);
        }
 
        String ExpressCompanyLogo = entity.getExpressCompanyLogo();
        if (ExpressCompanyLogo != null) {
            stmt.bindString(6, ExpressCompanyLogo);
        }
        // The floats are widened to double here too, so each REAL holds the exact float value.
        stmt.bindDouble(7, entity.getArrivePayAmount());
        stmt.bindDouble(8, entity.getInsteadPayAmount());
 
        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(9, StationName);
        }
 
        String ShelfNo = entity.getShelfNo();
        if (ShelfNo != null) {
            stmt.bindString(10, ShelfNo);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(11, Photo);
        }
 
        String SmsSendStatus = entity.getSmsSendStatus();
        // SmsSendStatus is bound as text, so any status string is stored unchanged.
        if (SmsSendStatus != null) {
            stmt.bindString(12, SmsSendStatus);
        }
 
        String ExpressInType = entity.getExpressInType();
        if (ExpressInType != null) {
            stmt.bindString(13, ExpressInType);
        }
 
        String ExpressOutType = entity.getExpressOutType();
        if (ExpressOutType != null) {
            stmt.bindString(14, ExpressOutType);
        }
 
        String ArriveStationTime = entity.getArriveStationTime();
        if (ArriveStationTime != null) {
            stmt.bindString(15, ArriveStationTime);
        }
 
        String ArriveStationOperator = entity.getArriveStationOperator();
        if (ArriveStationOperator != null) {
            stmt.bindString(16, ArriveStationOperator);
        }
 
        String ExpressInTime = entity.getExpressInTime();
        if (ExpressInTime != null) {
            stmt.bindString(17, ExpressInTime);
        }
        // Bound without a null check like the other primitives, so the NOT NULL column always gets
        // a value.
        stmt.bindLong(18, entity.getUpdateIntTime());
 
        String ExpressInOperator = entity.getExpressInOperator();
        if (ExpressInOperator != null) {
            stmt.bindString(19, ExpressInOperator);
        }
 
        String ExpressOutTime = entity.getExpressOutTime();
        if (ExpressOutTime != null) {
            stmt.bindString(20, ExpressOutTime);
        }
 
        String ExpressOutOperator = entity.getExpressOutOperator();
        if (ExpressOutOperator != null) {
            stmt.bindString(21, ExpressOutOperator);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            // Index 22 matches the 22 columns declared in createTable.
            stmt.bindString(22, UpdateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL ID column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AsyncOrder readEntity(Cursor cursor, int offset) {
        // Arguments follow the AsyncOrder constructor's order, which matches the columns, and
        // offset is added to every index so the columns can start anywhere in the cursor row. TEXT
        // columns are null-checked, while the four NOT NULL numeric columns are read directly.
        // Each REAL is read back as a float, so a value written from 2.5f returns as 2.5f, and
        // UpdateIntTime is read as a long, so values beyond the int range are kept.
        AsyncOrder entity = new AsyncOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ExpressNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ReceiverMobile
            cursor.getInt(offset + 3), // ExpressCompanyId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ExpressCompanyName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ExpressCompanyLogo
            cursor.getFloat(offset + 6), // ArrivePayAmount
            cursor.getFloat(offset + 7), // InsteadPayAmount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StationName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ShelfNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Photo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SmsSendStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ExpressInType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ExpressOutType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ArriveStationTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ArriveStationOperator
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ExpressInTime
            cursor.getLong(offset + 17), // UpdateIntTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExpressInOperator
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ExpressOutTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ExpressOutOperator
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // UpdateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AsyncOrder entity, int offset) {
        // Refreshes an existing entity in place, overwriting each field, nulls included, in the
        // same column order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExpressNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReceiverMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressCompanyId(cursor.getInt(offset + 3));
        entity.setExpressCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpressCompanyLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArrivePayAmount(cursor.getFloat(offset + 6));
        entity.setInsteadPayAmount(cursor.getFloat(offset + 7));
        entity.setStationName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSmsSendStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExpressInType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExpressOutType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setArriveStationTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setArriveStationOperator(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExpressInTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateIntTime(cursor.getLong(offset + 17));
        entity.setExpressInOperator(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExpressOutTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExpressOutOperator(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUpdateTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    @Override
    protected final String updateKeyAfterInsert(AsyncOrder entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is not used after insert.
        return entity.getId();
    }

    @Override
    public String getKey(AsyncOrder entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AsyncOrder entity) {
        // Expects a non-null entity; a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows in this table may be updated by key.
        return true;
    }

}
