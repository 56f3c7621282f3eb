/*
 * Maps SendPackage objects to rows of the SQLite table SEND_PACKAGE through greenDAO's
 * AbstractDao, which runs the generic insert, update, delete and query logic and calls back into
 * this class for the per-column work. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's sixteen fields into statement parameters for writes.
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity, and
 * updateKeyAfterInsert stores the generated row id on the entity. The column order set by
 * Properties must match the CREATE TABLE text, the bind indices and the cursor offsets, so an
 * added or moved field has to be changed in all of them.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.SendPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SendPackageDao extends AbstractDao<SendPackage, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SEND_PACKAGE";

    /**
     * Properties of entity SendPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal (the first argument) is the column's position in the table. It is the
         * cursor offset read in readEntity, and ordinal plus one is the parameter index used in
         * bindValues. Only Id is marked as the primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpressNo = new Property(1, String.class, "expressNo", false, "EXPRESS_NO");
        public final static Property ExpressCode = new Property(2, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property ExpressName = new Property(3, String.class, "expressName", false, "EXPRESS_NAME");
        public final static Property CollName = new Property(4, String.class, "collName", false, "COLL_NAME");
        public final static Property CollMobile = new Property(5, String.class, "collMobile", false, "COLL_MOBILE");
        public final static Property CollAdress = new Property(6, String.class, "collAdress", false, "COLL_ADRESS");
        public final static Property SendMobile = new Property(7, String.class, "sendMobile", false, "SEND_MOBILE");
        public final static Property SendName = new Property(8, String.class, "sendName", false, "SEND_NAME");
        public final static Property SendAdress = new Property(9, String.class, "sendAdress", false, "SEND_ADRESS");
        /**
         * PayWay, OperateTime, OrderState and UpStatus use primitive types, so their columns are
         * created NOT NULL and bindValues always binds them, never skipping them as null.
         */
        public final static Property PayWay = new Property(10, int.class, "payWay", false, "PAY_WAY");
        public final static Property OperateTime = new Property(11, long.class, "operateTime", false, "OPERATE_TIME");
        public final static Property OperateUser = new Property(12, String.class, "operateUser", false, "OPERATE_USER");
        public final static Property CostPrice = new Property(13, String.class, "costPrice", false, "COST_PRICE");
        public final static Property OrderState = new Property(14, int.class, "orderState", false, "ORDER_STATE");
        public final static Property UpStatus = new Property(15, int.class, "upStatus", false, "UP_STATUS");
    }


    public SendPackageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to AbstractDao along with the table config.
     */
    public SendPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SEND_PACKAGE"
        // (...), so calling it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY it aliases SQLite's rowid, and AUTOINCREMENT keeps
        // ids of deleted rows from being handed out again. Only the four primitive-backed columns
        // carry NOT NULL; the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_PACKAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXPRESS_NO\" TEXT," + // 1: expressNo
                "\"EXPRESS_CODE\" TEXT," + // 2: expressCode
                "\"EXPRESS_NAME\" TEXT," + // 3: expressName
                "\"COLL_NAME\" TEXT," + // 4: collName
                "\"COLL_MOBILE\" TEXT," + // 5: collMobile
                "\"COLL_ADRESS\" TEXT," + // 6: collAdress
                "\"SEND_MOBILE\" TEXT," + // 7: sendMobile
                "\"SEND_NAME\" TEXT," + // 8: sendName
                "\"SEND_ADRESS\" TEXT," + // 9: sendAdress
                "\"PAY_WAY\" INTEGER NOT NULL ," + // 10: payWay
                "\"OPERATE_TIME\" INTEGER NOT NULL ," + // 11: operateTime
                "\"OPERATE_USER\" TEXT," + // 12: operateUser
                "\"COST_PRICE\" TEXT," + // 13: costPrice
                "\"ORDER_STATE\" INTEGER NOT NULL ," + // 14: orderState
                "\"UP_STATUS\" INTEGER NOT NULL );"); // 15: upStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendPackage entity) {
        // The statement is reused, so clearing sets every parameter back to NULL. Any field
        // skipped below because it is null then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which lets SQLite generate the key on insert;
        // updateKeyAfterInsert then copies it back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expressNo = entity.getExpressNo();
        if (expressNo != null) {
            stmt.bindString(2, expressNo);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(3, expressCode);
        }

        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(4, expressName);
        }

        String collName = entity.getCollName();
        if (collName != null) {
            stmt.bindString(5, collName);
        }

        String collMobile = entity.getCollMobile();
        if (collMobile != null) {
            stmt.bindString(6, collMobile);
        }

        String collAdress = entity.getCollAdress();
        if (collAdress != null) {
            stmt.bindString(7, collAdress);
        }

        String sendMobile = entity.getSendMobile();
        if (sendMobile != null) {
            stmt.bindString(8, sendMobile);
        }

        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(9, sendName);
        }

        String sendAdress = entity.getSendAdress();
        if (sendAdress != null) {
            stmt.bindString(10, sendAdress);
        }
        // Primitive getters cannot return null, so these are bound without a check. SQLite
        // parameters count from 1, so property ordinal 10 (payWay) lands on parameter 11.
        stmt.bindLong(11, entity.getPayWay());
        stmt.bindLong(12, entity.getOperateTime());

        String operateUser = entity.getOperateUser();
        if (operateUser != null) {
            stmt.bindString(13, operateUser);
        }

        String costPrice = entity.getCostPrice();
        if (costPrice != null) {
            stmt.bindString(14, costPrice);
        }
        // Parameter 16 is the last of the sixteen columns, and this count has to equal the number
        // of Properties.
        stmt.bindLong(15, entity.getOrderState());
        stmt.bindLong(16, entity.getUpStatus());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. The base
     * class may call either one, so both must be edited together or writes will differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SendPackage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expressNo = entity.getExpressNo();
        if (expressNo != null) {
            stmt.bindString(2, expressNo);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(3, expressCode);
        }

        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(4, expressName);
        }

        String collName = entity.getCollName();
        if (collName != null) {
            stmt.bindString(5, collName);
        }

        String collMobile = entity.getCollMobile();
        if (collMobile != null) {
            stmt.bindString(6, collMobile);
        }

        String collAdress = entity.getCollAdress();
        if (collAdress != null) {
            stmt.bindString(7, collAdress);
        }

        String sendMobile = entity.getSendMobile();
        if (sendMobile != null) {
            stmt.bindString(8, sendMobile);
        }

        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(9, sendName);
        }

        String sendAdress = entity.getSendAdress();
        if (sendAdress != null) {
            stmt.bindString(10, sendAdress);
        }
        stmt.bindLong(11, entity.getPayWay());
        stmt.bindLong(12, entity.getOperateTime());

        String operateUser = entity.getOperateUser();
        if (operateUser != null) {
            stmt.bindString(13, operateUser);
        }

        String costPrice = entity.getCostPrice();
        if (costPrice != null) {
            stmt.bindString(14, costPrice);
        }
        stmt.bindLong(15, entity.getOrderState());
        stmt.bindLong(16, entity.getUpStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of this entity's block; a NULL _id gives a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SendPackage readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this table's columns start. A plain query uses offset 0
        // and reads expressNo from column 1, while a row whose SEND_PACKAGE columns start at index
        // 16 reads it from 17. Arguments follow Properties order. Nullable columns go through
        // isNull so that a NULL id stays null instead of becoming 0. The primitive columns are
        // read directly because the schema forbids NULL there.
        SendPackage entity = new SendPackage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // expressNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // expressCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expressName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // collName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // collMobile
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // collAdress
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sendMobile
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sendName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sendAdress
                cursor.getInt(offset + 10), // payWay
                cursor.getLong(offset + 11), // operateTime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // operateUser
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // costPrice
                cursor.getInt(offset + 14), // orderState
                cursor.getInt(offset + 15) // upStatus
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SendPackage entity, int offset) {
        // Fills an existing instance through its setters instead of creating a new one. The column
        // indices must match the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpressNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCollMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCollAdress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSendName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendAdress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPayWay(cursor.getInt(offset + 10));
        entity.setOperateTime(cursor.getLong(offset + 11));
        entity.setOperateUser(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCostPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrderState(cursor.getInt(offset + 14));
        entity.setUpStatus(cursor.getInt(offset + 15));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(SendPackage entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id aliases the rowid, it is
        // also the primary key, so it is set on the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendPackage entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendPackage entity) {
        // This calls entity.getId() directly, so the entity must not be null. A SendPackage whose
        // id was never set reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true. SendPackage exposes a setter for every column, which the three-argument
        // readEntity and updateKeyAfterInsert depend on.
        return true;
    }
    
}
