/*
 * Stores SiteInfo objects in the SQLite table SITE_INFO through greenDAO's AbstractDao, which runs
 * the generic persistence operations and hands column-level conversion to the overrides here.
 * Writes go from the entity through bindValues into statement parameters 1 to 16. Reads go from a
 * cursor through readEntity, which either builds a new object or refills an existing one, or
 * through readKey for just the id. After an insert, updateKeyAfterInsert puts the generated row id
 * back on the entity so later updates and deletes can find the row. The Properties ordinals fix
 * the column order, and createTable, both bindValues overloads and both readEntity methods must
 * follow it exactly.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.SiteInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SiteInfoDao extends AbstractDao<SiteInfo, Long> {

    /**
     * Has to match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SITE_INFO";

    /**
     * Properties of entity SiteInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal (the first argument) equals column position: reads use cursor offset plus
         * ordinal, and writes use ordinal plus one as the bind parameter. Only Id is the primary
         * key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContactName = new Property(1, String.class, "ContactName", false, "CONTACT_NAME");
        public final static Property ContactPhone = new Property(2, String.class, "ContactPhone", false, "CONTACT_PHONE");
        /**
         * ProvinceId, CityId, AreaId and StationStatus are primitive ints, so their columns are
         * NOT NULL and always written. All other non-key fields are nullable TEXT.
         */
        public final static Property ProvinceId = new Property(3, int.class, "ProvinceId", false, "PROVINCE_ID");
        public final static Property ProvinceName = new Property(4, String.class, "ProvinceName", false, "PROVINCE_NAME");
        public final static Property CityId = new Property(5, int.class, "CityId", false, "CITY_ID");
        public final static Property CityName = new Property(6, String.class, "CityName", false, "CITY_NAME");
        public final static Property AreaId = new Property(7, int.class, "AreaId", false, "AREA_ID");
        public final static Property AreaName = new Property(8, String.class, "AreaName", false, "AREA_NAME");
        public final static Property Address = new Property(9, String.class, "Address", false, "ADDRESS");
        /**
         * OpenTime and CloseTime are stored as TEXT rather than numbers, so any SQL comparison on
         * them is a string comparison.
         */
        public final static Property OpenTime = new Property(10, String.class, "OpenTime", false, "OPEN_TIME");
        public final static Property CloseTime = new Property(11, String.class, "CloseTime", false, "CLOSE_TIME");
        public final static Property StationStatus = new Property(12, int.class, "StationStatus", false, "STATION_STATUS");
        public final static Property StationName = new Property(13, String.class, "StationName", false, "STATION_NAME");
        public final static Property AccountId = new Property(14, String.class, "AccountId", false, "ACCOUNT_ID");
        public final static Property StationId = new Property(15, String.class, "StationId", false, "STATION_ID");
    }


    public SiteInfoDao(DaoConfig config) {
        super(config);
    }

    public SiteInfoDao(DaoConfig config, DaoSession daoSession) {
        // Also hands the owning DaoSession to AbstractDao together with the table config.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an already created table does nothing. With
        // false, a second call fails because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id aliases SQLite's rowid because it is INTEGER PRIMARY KEY, and AUTOINCREMENT stops
        // ids of deleted rows from being reused. STATION_ID, the last column, is plain nullable
        // TEXT and separate from the _id key.
        db.execSQL("CREATE TABLE " + constraint + "\"SITE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTACT_NAME\" TEXT," + // 1: ContactName
                "\"CONTACT_PHONE\" TEXT," + // 2: ContactPhone
                "\"PROVINCE_ID\" INTEGER NOT NULL ," + // 3: ProvinceId
                "\"PROVINCE_NAME\" TEXT," + // 4: ProvinceName
                "\"CITY_ID\" INTEGER NOT NULL ," + // 5: CityId
                "\"CITY_NAME\" TEXT," + // 6: CityName
                "\"AREA_ID\" INTEGER NOT NULL ," + // 7: AreaId
                "\"AREA_NAME\" TEXT," + // 8: AreaName
                "\"ADDRESS\" TEXT," + // 9: Address
                "\"OPEN_TIME\" TEXT," + // 10: OpenTime
                "\"CLOSE_TIME\" TEXT," + // 11: CloseTime
                "\"STATION_STATUS\" INTEGER NOT NULL ," + // 12: StationStatus
                "\"STATION_NAME\" TEXT," + // 13: StationName
                "\"ACCOUNT_ID\" TEXT," + // 14: AccountId
                "\"STATION_ID\" TEXT);"); // 15: StationId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists keeps this from failing when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiteInfo entity) {
        // The statement is reused across entities, and clearing resets every parameter to NULL.
        // Each null String below is then skipped and stays NULL rather than carrying over an
        // earlier value.
        stmt.clearBindings();

        // Leaving parameter 1 NULL for a new entity lets SQLite assign the id during insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(2, ContactName);
        }

        String ContactPhone = entity.getContactPhone();
        if (ContactPhone != null) {
            stmt.bindString(3, ContactPhone);
        }
        // Primitive int, bound without a null check; ProvinceId has ordinal 3 and goes to
        // parameter 4.
        stmt.bindLong(4, entity.getProvinceId());

        String ProvinceName = entity.getProvinceName();
        if (ProvinceName != null) {
            stmt.bindString(5, ProvinceName);
        }
        stmt.bindLong(6, entity.getCityId());

        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(7, CityName);
        }
        stmt.bindLong(8, entity.getAreaId());

        String AreaName = entity.getAreaName();
        if (AreaName != null) {
            stmt.bindString(9, AreaName);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(10, Address);
        }

        String OpenTime = entity.getOpenTime();
        if (OpenTime != null) {
            stmt.bindString(11, OpenTime);
        }

        String CloseTime = entity.getCloseTime();
        if (CloseTime != null) {
            stmt.bindString(12, CloseTime);
        }
        stmt.bindLong(13, entity.getStationStatus());

        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(14, StationName);
        }

        String AccountId = entity.getAccountId();
        if (AccountId != null) {
            stmt.bindString(15, AccountId);
        }

        // StationId is the sixteenth and last parameter. A new column would need ordinal 16 and
        // parameter 17 here and in the other overload.
        String StationId = entity.getStationId();
        if (StationId != null) {
            stmt.bindString(16, StationId);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement. The base class may
     * use either, so the indices in both must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiteInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ContactName = entity.getContactName();
        if (ContactName != null) {
            stmt.bindString(2, ContactName);
        }

        String ContactPhone = entity.getContactPhone();
        if (ContactPhone != null) {
            stmt.bindString(3, ContactPhone);
        }
        stmt.bindLong(4, entity.getProvinceId());

        String ProvinceName = entity.getProvinceName();
        if (ProvinceName != null) {
            stmt.bindString(5, ProvinceName);
        }
        stmt.bindLong(6, entity.getCityId());

        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(7, CityName);
        }
        stmt.bindLong(8, entity.getAreaId());

        String AreaName = entity.getAreaName();
        if (AreaName != null) {
            stmt.bindString(9, AreaName);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(10, Address);
        }

        String OpenTime = entity.getOpenTime();
        if (OpenTime != null) {
            stmt.bindString(11, OpenTime);
        }

        String CloseTime = entity.getCloseTime();
        if (CloseTime != null) {
            stmt.bindString(12, CloseTime);
        }
        stmt.bindLong(13, entity.getStationStatus());

        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(14, StationName);
        }

        String AccountId = entity.getAccountId();
        if (AccountId != null) {
            stmt.bindString(15, AccountId);
        }

        String StationId = entity.getStationId();
        if (StationId != null) {
            stmt.bindString(16, StationId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first column of the block is read; NULL yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SiteInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow Properties order. With offset 0, AreaId comes from column
        // 7; if the SITE_INFO columns begin at index 20 in a wider cursor, it comes from 27. The
        // four int columns are read without isNull because the schema makes them NOT NULL.
        SiteInfo entity = new SiteInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ContactName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ContactPhone
                cursor.getInt(offset + 3), // ProvinceId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ProvinceName
                cursor.getInt(offset + 5), // CityId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CityName
                cursor.getInt(offset + 7), // AreaId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AreaName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Address
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // OpenTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CloseTime
                cursor.getInt(offset + 12), // StationStatus
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // StationName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // AccountId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // StationId
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SiteInfo entity, int offset) {
        // Refreshes an existing object in place through its setters, using the same offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContactName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContactPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvinceId(cursor.getInt(offset + 3));
        entity.setProvinceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityId(cursor.getInt(offset + 5));
        entity.setCityName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAreaId(cursor.getInt(offset + 7));
        entity.setAreaName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOpenTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCloseTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStationStatus(cursor.getInt(offset + 12));
        entity.setStationName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccountId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStationId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(SiteInfo entity, long rowId) {
        // rowId comes from the insert and equals _id because of the rowid alias. It is stored on
        // the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SiteInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SiteInfo entity) {
        // This calls entity.getId() directly, so a null entity is not accepted. An unsaved
        // SiteInfo with no id returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true. SiteInfo has a setter per column, which the in-place readEntity and
        // updateKeyAfterInsert need.
        return true;
    }
    
}
