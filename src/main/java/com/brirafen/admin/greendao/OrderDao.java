/*
 * Maps Order entities to rows of the quoted "ORDER" SQLite table for greenDAO, whose AbstractDao
 * calls these overrides when it inserts, updates, loads or keys an entity. Entities are written
 * through the two bindValues overloads, read back through readKey and the readEntity methods, and
 * given their new row id after an insert through updateKeyAfterInsert. All of these depend on one
 * shared column order: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * indexes and the 0-based cursor offsets must stay in step. The id is nullable, while TIME and the
 * four int columns are NOT NULL and are always written.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.Order;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER".
 */
public class OrderDao extends AbstractDao<Order, Long> {

    /**
     * ORDER is a reserved SQL keyword, so every statement in this class wraps the table name in
     * double quotes; an unquoted name would make CREATE and DROP fail to parse.
     */
    public static final String TABLENAME = "ORDER";

    /**
     * Properties of entity Order.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the other methods rely on; ordinal n is
         * bound at statement index n + 1 and read at cursor offset + n. For example, ExpressNo has
         * ordinal 1, so it is bound at index 2 and read at offset + 1. Only Id is flagged as the
         * primary key, and its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpressNo = new Property(1, String.class, "ExpressNo", false, "EXPRESS_NO");
        public final static Property ExpressCompanyId = new Property(2, String.class, "ExpressCompanyId", false, "EXPRESS_COMPANY_ID");
        public final static Property ExpressCompanyLogo = new Property(3, String.class, "ExpressCompanyLogo", false, "EXPRESS_COMPANY_LOGO");
        public final static Property ExpressCompanyName = new Property(4, String.class, "ExpressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property ExpressName = new Property(5, String.class, "ExpressName", false, "EXPRESS_NAME");
        public final static Property ReceiverMobile = new Property(6, String.class, "ReceiverMobile", false, "RECEIVER_MOBILE");
        public final static Property ArrivePayAmount = new Property(7, String.class, "ArrivePayAmount", false, "ARRIVE_PAY_AMOUNT");
        public final static Property InsteadPayAmount = new Property(8, String.class, "InsteadPayAmount", false, "INSTEAD_PAY_AMOUNT");
        public final static Property HuoHao = new Property(9, String.class, "huoHao", false, "HUO_HAO");
        /**
         * Time is declared with primitive long.class, which is why its column is NOT NULL and why
         * it is bound and read without any null check.
         */
        public final static Property Time = new Property(10, long.class, "Time", false, "TIME");
        public final static Property OperateUser = new Property(11, String.class, "operateUser", false, "OPERATE_USER");
        /**
         * Type, ExpressOutType, UpStatus and PaymentType are also primitive ints, so they follow
         * the same NOT NULL handling as Time.
         */
        public final static Property Type = new Property(12, int.class, "Type", false, "TYPE");
        public final static Property ExpressOutType = new Property(13, int.class, "ExpressOutType", false, "EXPRESS_OUT_TYPE");
        public final static Property UpStatus = new Property(14, int.class, "upStatus", false, "UP_STATUS");
        public final static Property SignDirection = new Property(15, String.class, "signDirection", false, "SIGN_DIRECTION");
        public final static Property SignPicUrl = new Property(16, String.class, "signPicUrl", false, "SIGN_PIC_URL");
        public final static Property DeliveryUser = new Property(17, String.class, "deliveryUser", false, "DELIVERY_USER");
        public final static Property ExpressOutRemark = new Property(18, String.class, "ExpressOutRemark", false, "EXPRESS_OUT_REMARK");
        public final static Property ReasonType = new Property(19, String.class, "ReasonType", false, "REASON_TYPE");
        public final static Property PaymentType = new Property(20, int.class, "PaymentType", false, "PAYMENT_TYPE");
    }


    /**
     * Builds the DAO from configuration alone, without a DaoSession.
     */
    public OrderDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session variant also hands the owning DaoSession to AbstractDao.
     */
    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so calling this on a database that already has the
        // table does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals. Because "_id" is an INTEGER
        // PRIMARY KEY, it aliases SQLite's rowid, so a row inserted with a NULL id gets an id
        // assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXPRESS_NO\" TEXT," + // 1: ExpressNo
                "\"EXPRESS_COMPANY_ID\" TEXT," + // 2: ExpressCompanyId
                "\"EXPRESS_COMPANY_LOGO\" TEXT," + // 3: ExpressCompanyLogo
                "\"EXPRESS_COMPANY_NAME\" TEXT," + // 4: ExpressCompanyName
                "\"EXPRESS_NAME\" TEXT," + // 5: ExpressName
                "\"RECEIVER_MOBILE\" TEXT," + // 6: ReceiverMobile
                "\"ARRIVE_PAY_AMOUNT\" TEXT," + // 7: ArrivePayAmount
                "\"INSTEAD_PAY_AMOUNT\" TEXT," + // 8: InsteadPayAmount
                "\"HUO_HAO\" TEXT," + // 9: huoHao
                "\"TIME\" INTEGER NOT NULL ," + // 10: Time
                "\"OPERATE_USER\" TEXT," + // 11: operateUser
                "\"TYPE\" INTEGER NOT NULL ," + // 12: Type
                "\"EXPRESS_OUT_TYPE\" INTEGER NOT NULL ," + // 13: ExpressOutType
                "\"UP_STATUS\" INTEGER NOT NULL ," + // 14: upStatus
                "\"SIGN_DIRECTION\" TEXT," + // 15: signDirection
                "\"SIGN_PIC_URL\" TEXT," + // 16: signPicUrl
                "\"DELIVERY_USER\" TEXT," + // 17: deliveryUser
                "\"EXPRESS_OUT_REMARK\" TEXT," + // 18: ExpressOutRemark
                "\"REASON_TYPE\" TEXT," + // 19: ReasonType
                "\"PAYMENT_TYPE\" INTEGER NOT NULL );"); // 20: PaymentType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of being
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose placeholders follow the column order; the
     * SQLiteStatement overload below does the same work and must be changed in step with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Order entity) {
        // The statement may be reused across entities, and null fields are skipped rather than
        // bound. Clearing first resets every placeholder to NULL, so a null field is stored as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL, which lets SQLite assign the rowid on insert; that
        // value then reaches the entity through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ExpressNo = entity.getExpressNo();
        if (ExpressNo != null) {
            stmt.bindString(2, ExpressNo);
        }

        String ExpressCompanyId = entity.getExpressCompanyId();
        if (ExpressCompanyId != null) {
            stmt.bindString(3, ExpressCompanyId);
        }

        String ExpressCompanyLogo = entity.getExpressCompanyLogo();
        if (ExpressCompanyLogo != null) {
            stmt.bindString(4, ExpressCompanyLogo);
        }

        String ExpressCompanyName = entity.getExpressCompanyName();
        if (ExpressCompanyName != null) {
            stmt.bindString(5, ExpressCompanyName);
        }

        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(6, ExpressName);
        }

        String ReceiverMobile = entity.getReceiverMobile();
        if (ReceiverMobile != null) {
            stmt.bindString(7, ReceiverMobile);
        }

        String ArrivePayAmount = entity.getArrivePayAmount();
        if (ArrivePayAmount != null) {
            stmt.bindString(8, ArrivePayAmount);
        }

        String InsteadPayAmount = entity.getInsteadPayAmount();
        if (InsteadPayAmount != null) {
            stmt.bindString(9, InsteadPayAmount);
        }

        String huoHao = entity.getHuoHao();
        if (huoHao != null) {
            stmt.bindString(10, huoHao);
        }
        // Primitive fields cannot be null, so they are bound unconditionally, which satisfies the
        // NOT NULL columns.
        stmt.bindLong(11, entity.getTime());

        String operateUser = entity.getOperateUser();
        if (operateUser != null) {
            stmt.bindString(12, operateUser);
        }
        // The int getters widen to long for bindLong; SQLite stores all of them as INTEGER.
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getExpressOutType());
        stmt.bindLong(15, entity.getUpStatus());

        String signDirection = entity.getSignDirection();
        if (signDirection != null) {
            stmt.bindString(16, signDirection);
        }

        String signPicUrl = entity.getSignPicUrl();
        if (signPicUrl != null) {
            stmt.bindString(17, signPicUrl);
        }

        String deliveryUser = entity.getDeliveryUser();
        if (deliveryUser != null) {
            stmt.bindString(18, deliveryUser);
        }

        String ExpressOutRemark = entity.getExpressOutRemark();
        if (ExpressOutRemark != null) {
            stmt.bindString(19, ExpressOutRemark);
        }

        String ReasonType = entity.getReasonType();
        if (ReasonType != null) {
            stmt.bindString(20, ReasonType);
        }
        // Index 21 is the last placeholder and matches PaymentType's ordinal 20, so the statement
        // has exactly 21 parameters.
        stmt.bindLong(21, entity.getPaymentType());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; the
     * indexes and null checks must match it exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Order entity) {
        // As above, clearing prevents stale values from a reused statement from surviving into
        // columns whose fields are null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ExpressNo = entity.getExpressNo();
        if (ExpressNo != null) {
            stmt.bindString(2, ExpressNo);
        }

        String ExpressCompanyId = entity.getExpressCompanyId();
        if (ExpressCompanyId != null) {
            stmt.bindString(3, ExpressCompanyId);
        }

        String ExpressCompanyLogo = entity.getExpressCompanyLogo();
        if (ExpressCompanyLogo != null) {
            stmt.bindString(4, ExpressCompanyLogo);
        }

        String ExpressCompanyName = entity.getExpressCompanyName();
        if (ExpressCompanyName != null) {
            stmt.bindString(5, ExpressCompanyName);
        }

        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(6, ExpressName);
        }

        String ReceiverMobile = entity.getReceiverMobile();
        if (ReceiverMobile != null) {
            stmt.bindString(7, ReceiverMobile);
        }

        String ArrivePayAmount = entity.getArrivePayAmount();
        if (ArrivePayAmount != null) {
            stmt.bindString(8, ArrivePayAmount);
        }

        String InsteadPayAmount = entity.getInsteadPayAmount();
        if (InsteadPayAmount != null) {
            stmt.bindString(9, InsteadPayAmount);
        }

        String huoHao = entity.getHuoHao();
        if (huoHao != null) {
            stmt.bindString(10, huoHao);
        }
        stmt.bindLong(11, entity.getTime());

        String operateUser = entity.getOperateUser();
        if (operateUser != null) {
            stmt.bindString(12, operateUser);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getExpressOutType());
        stmt.bindLong(15, entity.getUpStatus());

        String signDirection = entity.getSignDirection();
        if (signDirection != null) {
            stmt.bindString(16, signDirection);
        }

        String signPicUrl = entity.getSignPicUrl();
        if (signPicUrl != null) {
            stmt.bindString(17, signPicUrl);
        }

        String deliveryUser = entity.getDeliveryUser();
        if (deliveryUser != null) {
            stmt.bindString(18, deliveryUser);
        }

        String ExpressOutRemark = entity.getExpressOutRemark();
        if (ExpressOutRemark != null) {
            stmt.bindString(19, ExpressOutRemark);
        }

        String ReasonType = entity.getReasonType();
        if (ReasonType != null) {
            stmt.bindString(20, ReasonType);
        }
        stmt.bindLong(21, entity.getPaymentType());
    }

    /**
     * offset is the cursor column where this entity's columns begin. It is zero for a plain query
     * and larger when the columns follow others, as in a joined result.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key instead of 0, so a missing key cannot be confused with id
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Order readEntity(Cursor cursor, int offset) {
        // The arguments follow the Order constructor's parameter order, which matches the column
        // order. Nullable text and id columns are checked with isNull first, while NOT NULL
        // columns are read directly.
        Order entity = new Order( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ExpressNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ExpressCompanyId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ExpressCompanyLogo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ExpressCompanyName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ExpressName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ReceiverMobile
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ArrivePayAmount
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // InsteadPayAmount
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // huoHao
                cursor.getLong(offset + 10), // Time
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // operateUser
                cursor.getInt(offset + 12), // Type
                cursor.getInt(offset + 13), // ExpressOutType
                cursor.getInt(offset + 14), // upStatus
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // signDirection
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // signPicUrl
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deliveryUser
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExpressOutRemark
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ReasonType
                cursor.getInt(offset + 20), // PaymentType
                null // upFailMsg: not a column of this table
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Order entity, int offset) {
        // Overwrites an existing instance in place instead of allocating a new one. Only
        // column-backed setters are called, so any field without a column keeps its current value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpressNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCompanyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressCompanyLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpressName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArrivePayAmount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInsteadPayAmount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHuoHao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Time and the int fields are read without isNull checks, which relies on the NOT NULL
        // constraints in createTable.
        entity.setTime(cursor.getLong(offset + 10));
        entity.setOperateUser(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setExpressOutType(cursor.getInt(offset + 13));
        entity.setUpStatus(cursor.getInt(offset + 14));
        entity.setSignDirection(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSignPicUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeliveryUser(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExpressOutRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReasonType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPaymentType(cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(Order entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id aliases the rowid,
        // storing it on the entity lets later update or delete calls find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Order entity) {
        // A null entity yields a null key instead of throwing, whereas hasKey below dereferences
        // its argument directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Order entity) {
        // An entity counts as keyed exactly when its id is non-null. AbstractDao.save relies on
        // this to choose between updating and inserting.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write keys back into entities after insert and refresh
        // them in place, which is why updateKeyAfterInsert and the three-argument readEntity are
        // implemented.
        return true;
    }

}
