/*
 * Maps SenderOrderBean objects to rows of the SENDER_ORDER_BEAN SQLite table and back, as a
 * greenDAO AbstractDao keyed by a Long. Properties gives each of the 53 columns an ordinal, a Java
 * type and a column name, and createTable declares the same columns in the same order. The two
 * bindValues overloads copy an entity into statement parameter ordinal+1, and the two readEntity
 * methods read cursor column offset+ordinal into a new or an existing entity. After an insert,
 * updateKeyAfterInsert writes the SQLite row id back into the entity as its Id. String fields
 * round-trip null as SQL NULL, while int fields map to NOT NULL columns and are always bound.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.SenderOrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SENDER_ORDER_BEAN".
 */
public class SenderOrderBeanDao extends AbstractDao<SenderOrderBean, Long> {

    /**
     * This must equal the quoted table name in createTable and dropTable, which spell the name out
     * literally rather than reading this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "SENDER_ORDER_BEAN";

    /**
     * Properties of entity SenderOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the position every method below relies on: parameter
         * ordinal+1 in bindValues and cursor column offset+ordinal in readEntity. Id is the only
         * property flagged as primary key, and it maps to the "_id" column rather than to a name
         * derived from the property. Adding or reordering a property means changing Properties,
         * createTable, both bindValues overloads and both readEntity methods together.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property OrderNo = new Property(1, String.class, "OrderNo", false, "ORDER_NO");
        public final static Property TrackNo = new Property(2, String.class, "TrackNo", false, "TRACK_NO");
        public final static Property ExpressName = new Property(3, String.class, "ExpressName", false, "EXPRESS_NAME");
        public final static Property ExpressThisName = new Property(4, String.class, "ExpressThisName", false, "EXPRESS_THIS_NAME");
        /**
         * Weight is the first int-typed property. Every int property here has an INTEGER NOT NULL
         * column, is bound with bindLong without a null check and is read with getInt. Every
         * String property has a nullable TEXT column.
         */
        public final static Property Weight = new Property(5, int.class, "Weight", false, "WEIGHT");
        public final static Property PayWay = new Property(6, int.class, "PayWay", false, "PAY_WAY");
        public final static Property PayFee = new Property(7, int.class, "PayFee", false, "PAY_FEE");
        public final static Property PackFee = new Property(8, int.class, "PackFee", false, "PACK_FEE");
        public final static Property JjFee = new Property(9, int.class, "JjFee", false, "JJ_FEE");
        public final static Property DiscountFee = new Property(10, int.class, "DiscountFee", false, "DISCOUNT_FEE");
        public final static Property CollPayment = new Property(11, int.class, "CollPayment", false, "COLL_PAYMENT");
        public final static Property ToPayFee = new Property(12, int.class, "ToPayFee", false, "TO_PAY_FEE");
        public final static Property InsuranceFee = new Property(13, int.class, "InsuranceFee", false, "INSURANCE_FEE");
        /**
         * At ordinal 14, StationAccount is the one String inside the run of int fee and status
         * columns. It binds at parameter 15 with bindString and reads from offset+14 behind an
         * isNull check.
         */
        public final static Property StationAccount = new Property(14, String.class, "StationAccount", false, "STATION_ACCOUNT");
        public final static Property Status = new Property(15, int.class, "Status", false, "STATUS");
        public final static Property ElectronicSheet = new Property(16, int.class, "ElectronicSheet", false, "ELECTRONIC_SHEET");
        public final static Property ChargePerson = new Property(17, String.class, "ChargePerson", false, "CHARGE_PERSON");
        public final static Property CreateTime = new Property(18, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property OperatorTime = new Property(19, String.class, "OperatorTime", false, "OPERATOR_TIME");
        public final static Property UserRemark = new Property(20, String.class, "UserRemark", false, "USER_REMARK");
        public final static Property ReceiverName = new Property(21, String.class, "ReceiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverMobile = new Property(22, String.class, "ReceiverMobile", false, "RECEIVER_MOBILE");
        public final static Property ReceiverProvinceName = new Property(23, String.class, "ReceiverProvinceName", false, "RECEIVER_PROVINCE_NAME");
        public final static Property ReceiverCityName = new Property(24, String.class, "ReceiverCityName", false, "RECEIVER_CITY_NAME");
        public final static Property ReceiverExpAreaName = new Property(25, String.class, "ReceiverExpAreaName", false, "RECEIVER_EXP_AREA_NAME");
        public final static Property ReceiverAddress = new Property(26, String.class, "ReceiverAddress", false, "RECEIVER_ADDRESS");
        public final static Property SenderName = new Property(27, String.class, "SenderName", false, "SENDER_NAME");
        public final static Property SenderMobile = new Property(28, String.class, "SenderMobile", false, "SENDER_MOBILE");
        public final static Property SenderProvinceName = new Property(29, String.class, "SenderProvinceName", false, "SENDER_PROVINCE_NAME");
        public final static Property SenderCityName = new Property(30, String.class, "SenderCityName", false, "SENDER_CITY_NAME");
        public final static Property SenderExpAreaName = new Property(31, String.class, "SenderExpAreaName", false, "SENDER_EXP_AREA_NAME");
        public final static Property SenderAddress = new Property(32, String.class, "SenderAddress", false, "SENDER_ADDRESS");
        public final static Property SenderComName = new Property(33, String.class, "SenderComName", false, "SENDER_COM_NAME");
        public final static Property ProductName = new Property(34, String.class, "ProductName", false, "PRODUCT_NAME");
        public final static Property Position = new Property(35, String.class, "Position", false, "POSITION");
        public final static Property SortingCode = new Property(36, String.class, "SortingCode", false, "SORTING_CODE");
        public final static Property OriginName = new Property(37, String.class, "OriginName", false, "ORIGIN_NAME");
        /**
         * TemplateNo, ordinal 38, is an int between two runs of String properties, so its
         * neighbours OriginName and PackageText sit at ordinals 37 and 39.
         */
        public final static Property TemplateNo = new Property(38, int.class, "TemplateNo", false, "TEMPLATE_NO");
        public final static Property PackageText = new Property(39, String.class, "PackageText", false, "PACKAGE_TEXT");
        public final static Property PackageCode = new Property(40, String.class, "PackageCode", false, "PACKAGE_CODE");
        public final static Property Xfx_name = new Property(41, String.class, "Xfx_name", false, "XFX_NAME");
        public final static Property Xfx_tel = new Property(42, String.class, "Xfx_tel", false, "XFX_TEL");
        public final static Property Xfx_time = new Property(43, String.class, "Xfx_time", false, "XFX_TIME");
        public final static Property Type = new Property(44, int.class, "Type", false, "TYPE");
        public final static Property HuiKuanStatus = new Property(45, int.class, "HuiKuanStatus", false, "HUI_KUAN_STATUS");
        public final static Property JijianUser = new Property(46, String.class, "JijianUser", false, "JIJIAN_USER");
        public final static Property CostPrice = new Property(47, int.class, "CostPrice", false, "COST_PRICE");
        public final static Property IdName = new Property(48, String.class, "IdName", false, "ID_NAME");
        public final static Property IdCode = new Property(49, String.class, "IdCode", false, "ID_CODE");
        public final static Property TrackNoCancel = new Property(50, int.class, "TrackNoCancel", false, "TRACK_NO_CANCEL");
        public final static Property DestinatioCode = new Property(51, String.class, "DestinatioCode", false, "DESTINATIO_CODE");
        /**
         * StationName has the highest ordinal, 52. An entity therefore spans 53 cursor columns
         * starting at offset, and 53 is the highest parameter index bound.
         */
        public final static Property StationName = new Property(52, String.class, "StationName", false, "STATION_NAME");
    }


    /**
     * Builds the DAO from a DaoConfig alone and passes no DaoSession to the superclass.
     */
    public SenderOrderBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with both a DaoConfig and a DaoSession, and hands both straight to
     * AbstractDao.
     */
    public SenderOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing. With false, SQLite reports
        // an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in property-ordinal order, and each trailing comment gives the
        // ordinal. "_id" INTEGER PRIMARY KEY makes the key an alias of the SQLite rowid, which is
        // why the row id from an insert can serve as the entity's Id. Int properties get INTEGER
        // NOT NULL and String properties get plain TEXT, which accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SENDER_ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"ORDER_NO\" TEXT," + // 1: OrderNo
                "\"TRACK_NO\" TEXT," + // 2: TrackNo
                "\"EXPRESS_NAME\" TEXT," + // 3: ExpressName
                "\"EXPRESS_THIS_NAME\" TEXT," + // 4: ExpressThisName
                "\"WEIGHT\" INTEGER NOT NULL ," + // 5: Weight
                "\"PAY_WAY\" INTEGER NOT NULL ," + // 6: PayWay
                "\"PAY_FEE\" INTEGER NOT NULL ," + // 7: PayFee
                "\"PACK_FEE\" INTEGER NOT NULL ," + // 8: PackFee
                "\"JJ_FEE\" INTEGER NOT NULL ," + // 9: JjFee
                "\"DISCOUNT_FEE\" INTEGER NOT NULL ," + // 10: DiscountFee
                "\"COLL_PAYMENT\" INTEGER NOT NULL ," + // 11: CollPayment
                "\"TO_PAY_FEE\" INTEGER NOT NULL ," + // 12: ToPayFee
                "\"INSURANCE_FEE\" INTEGER NOT NULL ," + // 13: InsuranceFee
                "\"STATION_ACCOUNT\" TEXT," + // 14: StationAccount
                "\"STATUS\" INTEGER NOT NULL ," + // 15: Status
                "\"ELECTRONIC_SHEET\" INTEGER NOT NULL ," + // 16: ElectronicSheet
                "\"CHARGE_PERSON\" TEXT," + // 17: ChargePerson
                "\"CREATE_TIME\" TEXT," + // 18: CreateTime
                "\"OPERATOR_TIME\" TEXT," + // 19: OperatorTime
                "\"USER_REMARK\" TEXT," + // 20: UserRemark
                "\"RECEIVER_NAME\" TEXT," + // 21: ReceiverName
                "\"RECEIVER_MOBILE\" TEXT," + // 22: ReceiverMobile
                "\"RECEIVER_PROVINCE_NAME\" TEXT," + // 23: ReceiverProvinceName
                "\"RECEIVER_CITY_NAME\" TEXT," + // 24: ReceiverCityName
                "\"RECEIVER_EXP_AREA_NAME\" TEXT," + // 25: ReceiverExpAreaName
                "\"RECEIVER_ADDRESS\" TEXT," + // 26: ReceiverAddress
                "\"SENDER_NAME\" TEXT," + // 27: SenderName
                "\"SENDER_MOBILE\" TEXT," + // 28: SenderMobile
                "\"SENDER_PROVINCE_NAME\" TEXT," + // 29: SenderProvinceName
                "\"SENDER_CITY_NAME\" TEXT," + // 30: SenderCityName
                "\"SENDER_EXP_AREA_NAME\" TEXT," + // 31: SenderExpAreaName
                "\"SENDER_ADDRESS\" TEXT," + // 32: SenderAddress
                "\"SENDER_COM_NAME\" TEXT," + // 33: SenderComName
                "\"PRODUCT_NAME\" TEXT," + // 34: ProductName
                "\"POSITION\" TEXT," + // 35: Position
                "\"SORTING_CODE\" TEXT," + // 36: SortingCode
                "\"ORIGIN_NAME\" TEXT," + // 37: OriginName
                "\"TEMPLATE_NO\" INTEGER NOT NULL ," + // 38: TemplateNo
                "\"PACKAGE_TEXT\" TEXT," + // 39: PackageText
                "\"PACKAGE_CODE\" TEXT," + // 40: PackageCode
                "\"XFX_NAME\" TEXT," + // 41: Xfx_name
                "\"XFX_TEL\" TEXT," + // 42: Xfx_tel
                "\"XFX_TIME\" TEXT," + // 43: Xfx_time
                "\"TYPE\" INTEGER NOT NULL ," + // 44: Type
                "\"HUI_KUAN_STATUS\" INTEGER NOT NULL ," + // 45: HuiKuanStatus
                "\"JIJIAN_USER\" TEXT," + // 46: JijianUser
                "\"COST_PRICE\" INTEGER NOT NULL ," + // 47: CostPrice
                "\"ID_NAME\" TEXT," + // 48: IdName
                "\"ID_CODE\" TEXT," + // 49: IdCode
                "\"TRACK_NO_CANCEL\" INTEGER NOT NULL ," + // 50: TrackNoCancel
                "\"DESTINATIO_CODE\" TEXT," + // 51: DestinatioCode
                "\"STATION_NAME\" TEXT);"); // 52: StationName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error; without it, SQLite
        // fails when the table is absent. The table's rows are lost along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENDER_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper. Parameter n receives the property with ordinal n-1, so Id goes to
     * 1 and StationName to 53. The body must stay identical to the SQLiteStatement overload below,
     * because Java picks the overload from the statement's type and not from the entity, so both
     * paths write the same rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SenderOrderBean entity) {
        // Clearing first resets every parameter to NULL. A String field that is null, and so
        // skipped below, is then written as NULL instead of keeping a value bound earlier on the
        // same statement.
        stmt.clearBindings();
        // The key is bound unconditionally as a long, so the row takes whatever Id the entity
        // holds at the moment of the call.
        stmt.bindLong(1, entity.getId());

        // Each String field is bound only when it is non-null. A null one stays unbound and,
        // because of clearBindings, is stored as SQL NULL. OrderNo has ordinal 1, so it goes to
        // parameter 2.
        String OrderNo = entity.getOrderNo();
        if (OrderNo != null) {
            stmt.bindString(2, OrderNo);
        }

        String TrackNo = entity.getTrackNo();
        if (TrackNo != null) {
            stmt.bindString(3, TrackNo);
        }

        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(4, ExpressName);
        }

        String ExpressThisName = entity.getExpressThisName();
        if (ExpressThisName != null) {
            stmt.bindString(5, ExpressThisName);
        }
        // Int fields have no null case and are widened to long for bindLong. Parameters 6 through
        // 14 carry ordinals 5 through 13, from Weight to InsuranceFee.
        stmt.bindLong(6, entity.getWeight());
        stmt.bindLong(7, entity.getPayWay());
        stmt.bindLong(8, entity.getPayFee());
        stmt.bindLong(9, entity.getPackFee());
        stmt.bindLong(10, entity.getJjFee());
        stmt.bindLong(11, entity.getDiscountFee());
        stmt.bindLong(12, entity.getCollPayment());
        stmt.bindLong(13, entity.getToPayFee());
        stmt.bindLong(14, entity.getInsuranceFee());

        // StationAccount, ordinal 14, breaks the int block, so it is bound at parameter 15 only
        // when non-null, and the int binding resumes at 16.
        String StationAccount = entity.getStationAccount();
        if (StationAccount != null) {
            stmt.bindString(15, StationAccount);
        }
        // Status and ElectronicSheet are ordinals 15 and 16, hence parameters 16 and 17.
        stmt.bindLong(16, entity.getStatus());
        stmt.bindLong(17, entity.getElectronicSheet());

        String ChargePerson = entity.getChargePerson();
        if (ChargePerson != null) {
            stmt.bindString(18, ChargePerson);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(19, CreateTime);
        }

        String OperatorTime = entity.getOperatorTime();
        if (OperatorTime != null) {
            stmt.bindString(20, OperatorTime);
        }

        String UserRemark = entity.getUserRemark();
        if (UserRemark != null) {
            stmt.bindString(21, UserRemark);
        }

        String ReceiverName = entity.getReceiverName();
        if (ReceiverName != null) {
            stmt.bindString(22, ReceiverName);
        }

        String ReceiverMobile = entity.getReceiverMobile();
        if (ReceiverMobile != null) {
            stmt.bindString(23, ReceiverMobile);
        }

        String ReceiverProvinceName = entity.getReceiverProvinceName();
        if (ReceiverProvinceName != null) {
            stmt.bindString(24, ReceiverProvinceName);
        }

        String ReceiverCityName = entity.getReceiverCityName();
        if (ReceiverCityName != null) {
            stmt.bindString(25, ReceiverCityName);
        }

        String ReceiverExpAreaName = entity.getReceiverExpAreaName();
        if (ReceiverExpAreaName != null) {
            stmt.bindString(26, ReceiverExpAreaName);
        }

        String ReceiverAddress = entity.getReceiverAddress();
        if (ReceiverAddress != null) {
            stmt.bindString(27, ReceiverAddress);
        }

        String SenderName = entity.getSenderName();
        if (SenderName != null) {
            stmt.bindString(28, SenderName);
        }

        String SenderMobile = entity.getSenderMobile();
        if (SenderMobile != null) {
            stmt.bindString(29, SenderMobile);
        }

        String SenderProvinceName = entity.getSenderProvinceName();
        if (SenderProvinceName != null) {
            stmt.bindString(30, SenderProvinceName);
        }

        String SenderCityName = entity.getSenderCityName();
        if (SenderCityName != null) {
            stmt.bindString(31, SenderCityName);
        }

        String SenderExpAreaName = entity.getSenderExpAreaName();
        if (SenderExpAreaName != null) {
            stmt.bindString(32, SenderExpAreaName);
        }

        String SenderAddress = entity.getSenderAddress();
        if (SenderAddress != null) {
            stmt.bindString(33, SenderAddress);
        }

        String SenderComName = entity.getSenderComName();
        if (SenderComName != null) {
            stmt.bindString(34, SenderComName);
        }

        String ProductName = entity.getProductName();
        if (ProductName != null) {
            stmt.bindString(35, ProductName);
        }

        String Position = entity.getPosition();
        if (Position != null) {
            stmt.bindString(36, Position);
        }

        String SortingCode = entity.getSortingCode();
        if (SortingCode != null) {
            stmt.bindString(37, SortingCode);
        }

        String OriginName = entity.getOriginName();
        if (OriginName != null) {
            stmt.bindString(38, OriginName);
        }
        // TemplateNo, ordinal 38, is bound at 39 without a null check. It lies between OriginName
        // at 38 and PackageText at 40.
        stmt.bindLong(39, entity.getTemplateNo());

        String PackageText = entity.getPackageText();
        if (PackageText != null) {
            stmt.bindString(40, PackageText);
        }

        String PackageCode = entity.getPackageCode();
        if (PackageCode != null) {
            stmt.bindString(41, PackageCode);
        }

        String Xfx_name = entity.getXfx_name();
        if (Xfx_name != null) {
            stmt.bindString(42, Xfx_name);
        }

        String Xfx_tel = entity.getXfx_tel();
        if (Xfx_tel != null) {
            stmt.bindString(43, Xfx_tel);
        }

        String Xfx_time = entity.getXfx_time();
        if (Xfx_time != null) {
            stmt.bindString(44, Xfx_time);
        }
        // Type and HuiKuanStatus are ordinals 44 and 45 and are bound at 45 and 46.
        stmt.bindLong(45, entity.getType());
        stmt.bindLong(46, entity.getHuiKuanStatus());

        String JijianUser = entity.getJijianUser();
        if (JijianUser != null) {
            stmt.bindString(47, JijianUser);
        }
        // CostPrice, ordinal 47, is bound at 48, between the two String fields JijianUser and
        // IdName.
        stmt.bindLong(48, entity.getCostPrice());

        String IdName = entity.getIdName();
        if (IdName != null) {
            stmt.bindString(49, IdName);
        }

        String IdCode = entity.getIdCode();
        if (IdCode != null) {
            stmt.bindString(50, IdCode);
        }
        // TrackNoCancel, ordinal 50, is bound at 51 as the last int column.
        stmt.bindLong(51, entity.getTrackNoCancel());

        String DestinatioCode = entity.getDestinatioCode();
        if (DestinatioCode != null) {
            stmt.bindString(52, DestinatioCode);
        }

        // StationName is the last column, and parameter 53 is the highest index this statement
        // receives, matching the 53 columns in createTable.
        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(53, StationName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The
     * indices, null handling and order must match that overload exactly, or rows written through
     * one path would read back with values in the wrong fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SenderOrderBean entity) {
        // Resets every parameter to NULL for the same reason as in the other overload: a skipped
        // null String must not inherit a value from an earlier binding.
        stmt.clearBindings();
        // The Id goes to parameter 1 unconditionally here too, so the inserted row's key is the
        // entity's current Id.
        stmt.bindLong(1, entity.getId());

        // OrderNo, ordinal 1, binds at 2 only when non-null. For example, if OrderNo is null,
        // parameter 2 stays NULL while TrackNo still goes to 3.
        String OrderNo = entity.getOrderNo();
        if (OrderNo != null) {
            stmt.bindString(2, OrderNo);
        }

        String TrackNo = entity.getTrackNo();
        if (TrackNo != null) {
            stmt.bindString(3, TrackNo);
        }

        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(4, ExpressName);
        }

        String ExpressThisName = entity.getExpressThisName();
        if (ExpressThisName != null) {
            stmt.bindString(5, ExpressThisName);
        }
        // Ordinals 5 through 13 map to parameters 6 through 14, just as in the DatabaseStatement
        // overload.
        stmt.bindLong(6, entity.getWeight());
        stmt.bindLong(7, entity.getPayWay());
        stmt.bindLong(8, entity.getPayFee());
        stmt.bindLong(9, entity.getPackFee());
        stmt.bindLong(10, entity.getJjFee());
        stmt.bindLong(11, entity.getDiscountFee());
        stmt.bindLong(12, entity.getCollPayment());
        stmt.bindLong(13, entity.getToPayFee());
        stmt.bindLong(14, entity.getInsuranceFee());

        String StationAccount = entity.getStationAccount();
        if (StationAccount != null) {
            stmt.bindString(15, StationAccount);
        }
        stmt.bindLong(16, entity.getStatus());
        stmt.bindLong(17, entity.getElectronicSheet());

        String ChargePerson = entity.getChargePerson();
        if (ChargePerson != null) {
            stmt.bindString(18, ChargePerson);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(19, CreateTime);
        }

        String OperatorTime = entity.getOperatorTime();
        if (OperatorTime != null) {
            stmt.bindString(20, OperatorTime);
        }

        String UserRemark = entity.getUserRemark();
        if (UserRemark != null) {
            stmt.bindString(21, UserRemark);
        }

        String ReceiverName = entity.getReceiverName();
        if (ReceiverName != null) {
            stmt.bindString(22, ReceiverName);
        }

        String ReceiverMobile = entity.getReceiverMobile();
        if (ReceiverMobile != null) {
            stmt.bindString(23, ReceiverMobile);
        }

        String ReceiverProvinceName = entity.getReceiverProvinceName();
        if (ReceiverProvinceName != null) {
            stmt.bindString(24, ReceiverProvinceName);
        }

        String ReceiverCityName = entity.getReceiverCityName();
        if (ReceiverCityName != null) {
            stmt.bindString(25, ReceiverCityName);
        }

        String ReceiverExpAreaName = entity.getReceiverExpAreaName();
        if (ReceiverExpAreaName != null) {
            stmt.bindString(26, ReceiverExpAreaName);
        }

        String ReceiverAddress = entity.getReceiverAddress();
        if (ReceiverAddress != null) {
            stmt.bindString(27, ReceiverAddress);
        }

        String SenderName = entity.getSenderName();
        if (SenderName != null) {
            stmt.bindString(28, SenderName);
        }

        String SenderMobile = entity.getSenderMobile();
        if (SenderMobile != null) {
            stmt.bindString(29, SenderMobile);
        }

        String SenderProvinceName = entity.getSenderProvinceName();
        if (SenderProvinceName != null) {
            stmt.bindString(30, SenderProvinceName);
        }

        String SenderCityName = entity.getSenderCityName();
        if (SenderCityName != null) {
            stmt.bindString(31, SenderCityName);
        }

        String SenderExpAreaName = entity.getSenderExpAreaName();
        if (SenderExpAreaName != null) {
            stmt.bindString(32, SenderExpAreaName);
        }

        String SenderAddress = entity.getSenderAddress();
        if (SenderAddress != null) {
            stmt.bindString(33, SenderAddress);
        }

        String SenderComName = entity.getSenderComName();
        if (SenderComName != null) {
            stmt.bindString(34, SenderComName);
        }

        String ProductName = entity.getProductName();
        if (ProductName != null) {
            stmt.bindString(35, ProductName);
        }

        String Position = entity.getPosition();
        if (Position != null) {
            stmt.bindString(36, Position);
        }

        String SortingCode = entity.getSortingCode();
        if (SortingCode != null) {
            stmt.bindString(37, SortingCode);
        }

        String OriginName = entity.getOriginName();
        if (OriginName != null) {
            stmt.bindString(38, OriginName);
        }
        // TemplateNo binds at 39 with no null check, the same as in the other overload.
        stmt.bindLong(39, entity.getTemplateNo());

        String PackageText = entity.getPackageText();
        if (PackageText != null) {
            stmt.bindString(40, PackageText);
        }

        String PackageCode = entity.getPackageCode();
        if (PackageCode != null) {
            stmt.bindString(41, PackageCode);
        }

        String Xfx_name = entity.getXfx_name();
        if (Xfx_name != null) {
            stmt.bindString(42, Xfx_name);
        }

        String Xfx_tel = entity.getXfx_tel();
        if (Xfx_tel != null) {
            stmt.bindString(43, Xfx_tel);
        }

        String Xfx_time = entity.getXfx_time();
        if (Xfx_time != null) {
            stmt.bindString(44, Xfx_time);
        }
        stmt.bindLong(45, entity.getType());
        stmt.bindLong(46, entity.getHuiKuanStatus());

        String JijianUser = entity.getJijianUser();
        if (JijianUser != null) {
            stmt.bindString(47, JijianUser);
        }
        stmt.bindLong(48, entity.getCostPrice());

        String IdName = entity.getIdName();
        if (IdName != null) {
            stmt.bindString(49, IdName);
        }

        String IdCode = entity.getIdCode();
        if (IdCode != null) {
            stmt.bindString(50, IdCode);
        }
        stmt.bindLong(51, entity.getTrackNoCancel());

        String DestinatioCode = entity.getDestinatioCode();
        if (DestinatioCode != null) {
            stmt.bindString(52, DestinatioCode);
        }

        // StationName at parameter 53 closes the binding. If a column is added after it, the next
        // parameter would be 54, in both overloads.
        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(53, StationName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity's block, offset+0, and always as a
        // long. The boxed result is therefore never null here.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SenderOrderBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row by passing all 53 values to the entity's
        // constructor in ordinal order, where argument i comes from column offset+i. For a String
        // column, isNull is checked first so SQL NULL becomes Java null; int columns go straight
        // to getInt. With offset 10, for example, Id is read from column 10 and StationName from
        // column 62. The argument order must match the constructor's parameter order exactly,
        // because adjacent String arguments in the wrong order would still compile.
        SenderOrderBean entity = new SenderOrderBean(
                cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TrackNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ExpressName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ExpressThisName
                cursor.getInt(offset + 5), // Weight
                cursor.getInt(offset + 6), // PayWay
                cursor.getInt(offset + 7), // PayFee
                cursor.getInt(offset + 8), // PackFee
                cursor.getInt(offset + 9), // JjFee
                cursor.getInt(offset + 10), // DiscountFee
                cursor.getInt(offset + 11), // CollPayment
                cursor.getInt(offset + 12), // ToPayFee
                cursor.getInt(offset + 13), // InsuranceFee
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // StationAccount
                cursor.getInt(offset + 15), // Status
                cursor.getInt(offset + 16), // ElectronicSheet
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ChargePerson
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CreateTime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // OperatorTime
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // UserRemark
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ReceiverName
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ReceiverMobile
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ReceiverProvinceName
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ReceiverCityName
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ReceiverExpAreaName
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ReceiverAddress
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // SenderName
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SenderMobile
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // SenderProvinceName
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // SenderCityName
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // SenderExpAreaName
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // SenderAddress
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // SenderComName
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ProductName
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // Position
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // SortingCode
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // OriginName
                cursor.getInt(offset + 38), // TemplateNo
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // PackageText
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // PackageCode
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // Xfx_name
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // Xfx_tel
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // Xfx_time
                cursor.getInt(offset + 44), // Type
                cursor.getInt(offset + 45), // HuiKuanStatus
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // JijianUser
                cursor.getInt(offset + 47), // CostPrice
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // IdName
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // IdCode
                cursor.getInt(offset + 50), // TrackNoCancel
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // DestinatioCode
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52) // StationName
        );
        // The entity is returned exactly as the constructor built it, with no fields set
        // afterwards.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SenderOrderBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offset+ordinal
        // positions as the constructor-based readEntity. All 53 setters run, so no field keeps its
        // earlier value. A NULL text column sets the field to null rather than leaving it
        // unchanged.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOrderNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrackNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressThisName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Int columns are read with getInt and no isNull check, in line with their NOT NULL
        // declaration in createTable.
        entity.setWeight(cursor.getInt(offset + 5));
        entity.setPayWay(cursor.getInt(offset + 6));
        entity.setPayFee(cursor.getInt(offset + 7));
        entity.setPackFee(cursor.getInt(offset + 8));
        entity.setJjFee(cursor.getInt(offset + 9));
        entity.setDiscountFee(cursor.getInt(offset + 10));
        entity.setCollPayment(cursor.getInt(offset + 11));
        entity.setToPayFee(cursor.getInt(offset + 12));
        entity.setInsuranceFee(cursor.getInt(offset + 13));
        // StationAccount reads column offset+14 behind an isNull check. It is the String that
        // bindValues writes at parameter 15.
        entity.setStationAccount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
        entity.setElectronicSheet(cursor.getInt(offset + 16));
        entity.setChargePerson(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOperatorTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserRemark(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReceiverName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReceiverMobile(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReceiverProvinceName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReceiverCityName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReceiverExpAreaName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReceiverAddress(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSenderName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSenderMobile(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSenderProvinceName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSenderCityName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSenderExpAreaName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSenderAddress(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSenderComName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setProductName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPosition(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSortingCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOriginName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // TemplateNo reads column offset+38 and pairs with parameter 39 in bindValues.
        entity.setTemplateNo(cursor.getInt(offset + 38));
        entity.setPackageText(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPackageCode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setXfx_name(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setXfx_tel(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setXfx_time(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setType(cursor.getInt(offset + 44));
        entity.setHuiKuanStatus(cursor.getInt(offset + 45));
        entity.setJijianUser(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCostPrice(cursor.getInt(offset + 47));
        entity.setIdName(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setIdCode(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTrackNoCancel(cursor.getInt(offset + 50));
        // DestinatioCode and StationName read columns offset+51 and offset+52, the last two.
        // bindValues writes them at parameters 52 and 53, and both must move together if columns
        // change.
        entity.setDestinatioCode(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setStationName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
    }

    /**
     * After an insert, stores the SQLite row id in the entity and returns it as the key. Because
     * "_id" is an INTEGER PRIMARY KEY, the row id and the _id column hold the same value, so the
     * entity ends up with the key its row actually has.
     */
    @Override
    protected final Long updateKeyAfterInsert(SenderOrderBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SenderOrderBean entity) {
        // A null entity yields a null key instead of a NullPointerException. Otherwise the key is
        // the entity's Id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SenderOrderBean entity) {
        // Every call throws UnsupportedOperationException, whatever the entity holds, so nothing
        // in this DAO's callers can use hasKey to test for a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity. This matches how the DAO behaves, since
        // updateKeyAfterInsert and the in-place readEntity both write into entities after they are
        // created.
        return true;
    }

}
