/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table and back for the greenDAO
 * AbstractDao base class, which calls these hooks when it inserts, updates, loads or deletes. The
 * Properties ordinals, the column order in createTable, the 1-based bind positions in both
 * bindValues methods and the cursor offsets in readEntity all describe the same 25 columns. A
 * column is therefore added or moved by changing all of them together. The primary key is the
 * AccountId string rather than a SQLite row id, so keys come from the entity itself and never from
 * an insert.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Table name for this DAO; it must stay equal to the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is also the column index read by readEntity and one less than
         * the bind position used by bindValues, so AccountMobile at ordinal 1 binds to position 2
         * and reads from offset + 1. AccountId is the only entry with the key flag set.
         */
        public final static Property AccountId = new Property(0, String.class, "AccountId", true, "ACCOUNT_ID");
        public final static Property AccountMobile = new Property(1, String.class, "AccountMobile", false, "ACCOUNT_MOBILE");
        public final static Property AccountName = new Property(2, String.class, "AccountName", false, "ACCOUNT_NAME");
        public final static Property IDCardRealName = new Property(3, String.class, "IDCardRealName", false, "IDCARD_REAL_NAME");
        public final static Property AccountStatus = new Property(4, String.class, "AccountStatus", false, "ACCOUNT_STATUS");
        /**
         * The property name here is lowercase "password" while the column is PASSWORD; query
         * builders reach the column through this constant, so callers need not match either
         * spelling.
         */
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property BelongCompanyName = new Property(6, String.class, "BelongCompanyName", false, "BELONG_COMPANY_NAME");
        /**
         * BelongCompanyId, FundRate, AccountType and ExpressId are primitives, declared NOT NULL
         * in createTable and always bound, unlike the String columns, which may be left NULL.
         */
        public final static Property BelongCompanyId = new Property(7, int.class, "BelongCompanyId", false, "BELONG_COMPANY_ID");
        public final static Property BelongDepartmentName = new Property(8, String.class, "BelongDepartmentName", false, "BELONG_DEPARTMENT_NAME");
        public final static Property Funds = new Property(9, String.class, "Funds", false, "FUNDS");
        public final static Property FundRate = new Property(10, double.class, "FundRate", false, "FUND_RATE");
        public final static Property Email = new Property(11, String.class, "Email", false, "EMAIL");
        public final static Property Categoryview = new Property(12, String.class, "Categoryview", false, "CATEGORYVIEW");
        public final static Property MainUser = new Property(13, String.class, "MainUser", false, "MAIN_USER");
        public final static Property Gender = new Property(14, String.class, "Gender", false, "GENDER");
        public final static Property HeadImg = new Property(15, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property AccountTypeName = new Property(16, String.class, "AccountTypeName", false, "ACCOUNT_TYPE_NAME");
        public final static Property AccountType = new Property(17, int.class, "AccountType", false, "ACCOUNT_TYPE");
        public final static Property ExpressName = new Property(18, String.class, "ExpressName", false, "EXPRESS_NAME");
        public final static Property ExpressId = new Property(19, int.class, "ExpressId", false, "EXPRESS_ID");
        public final static Property StationDetail = new Property(20, String.class, "StationDetail", false, "STATION_DETAIL");
        public final static Property Token = new Property(21, String.class, "Token", false, "TOKEN");
        public final static Property TokenExpireTime = new Property(22, String.class, "TokenExpireTime", false, "TOKEN_EXPIRE_TIME");
        public final static Property TenantId = new Property(23, String.class, "TenantId", false, "TENANT_ID");
        public final static Property OperatorAddress = new Property(24, String.class, "OperatorAddress", false, "OPERATOR_ADDRESS");
    }


    /**
     * Both constructors pass the DaoConfig to AbstractDao; the second also links the DAO to a
     * DaoSession.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "USER_INFO" (, so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted identifiers, and only ACCOUNT_ID and the four numeric
        // columns carry NOT NULL; the numbers in the inline comments are the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"ACCOUNT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: AccountId
                "\"ACCOUNT_MOBILE\" TEXT," + // 1: AccountMobile
                "\"ACCOUNT_NAME\" TEXT," + // 2: AccountName
                "\"IDCARD_REAL_NAME\" TEXT," + // 3: IDCardRealName
                "\"ACCOUNT_STATUS\" TEXT," + // 4: AccountStatus
                "\"PASSWORD\" TEXT," + // 5: password
                "\"BELONG_COMPANY_NAME\" TEXT," + // 6: BelongCompanyName
                "\"BELONG_COMPANY_ID\" INTEGER NOT NULL ," + // 7: BelongCompanyId
                "\"BELONG_DEPARTMENT_NAME\" TEXT," + // 8: BelongDepartmentName
                "\"FUNDS\" TEXT," + // 9: Funds
                "\"FUND_RATE\" REAL NOT NULL ," + // 10: FundRate
                "\"EMAIL\" TEXT," + // 11: Email
                "\"CATEGORYVIEW\" TEXT," + // 12: Categoryview
                "\"MAIN_USER\" TEXT," + // 13: MainUser
                "\"GENDER\" TEXT," + // 14: Gender
                "\"HEAD_IMG\" TEXT," + // 15: HeadImg
                "\"ACCOUNT_TYPE_NAME\" TEXT," + // 16: AccountTypeName
                "\"ACCOUNT_TYPE\" INTEGER NOT NULL ," + // 17: AccountType
                "\"EXPRESS_NAME\" TEXT," + // 18: ExpressName
                "\"EXPRESS_ID\" INTEGER NOT NULL ," + // 19: ExpressId
                "\"STATION_DETAIL\" TEXT," + // 20: StationDetail
                "\"TOKEN\" TEXT," + // 21: Token
                "\"TOKEN_EXPIRE_TIME\" TEXT," + // 22: TokenExpireTime
                "\"TENANT_ID\" TEXT," + // 23: TenantId
                "\"OPERATOR_ADDRESS\" TEXT);"); // 24: OperatorAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "USER_INFO", which raises an SQL error when
        // the table is missing; true adds IF EXISTS so the call then does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // A statement may be reused for several entities, so old values are cleared first. A
        // String field that is null is then simply not bound and stays NULL, instead of keeping
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        String AccountId = entity.getAccountId();
        if (AccountId != null) {
            // Bind positions are 1-based, so each column's position is its Property ordinal plus
            // one. AccountId is bound only when non-null, and the NOT NULL constraint on
            // ACCOUNT_ID makes an insert with a null id fail.
            stmt.bindString(1, AccountId);
        }
 
        String AccountMobile = entity.getAccountMobile();
        if (AccountMobile != null) {
            stmt.bindString(2, AccountMobile);
        }
 
        String AccountName = entity.getAccountName();
        if (AccountName != null) {
            stmt.bindString(3, AccountName);
        }
 
        String IDCardRealName = entity.getIDCardRealName();
        if (IDCardRealName != null) {
            stmt.bindString(4, IDCardRealName);
        }
 
        String AccountStatus = entity.getAccountStatus();
        if (AccountStatus != null) {
            stmt.bindString(5, AccountStatus);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String BelongCompanyName = entity.getBelongCompanyName();
        if (BelongCompanyName != null) {
            stmt.bindString(7, BelongCompanyName);
        }
        // An int field has no null state, so it is bound every time; bindLong widens the int to a
        // long, which the INTEGER column stores unchanged.
        stmt.bindLong(8, entity.getBelongCompanyId());
 
        String BelongDepartmentName = entity.getBelongDepartmentName();
        if (BelongDepartmentName != null) {
            stmt.bindString(9, BelongDepartmentName);
        }
 
        String Funds = entity.getFunds();
        if (Funds != null) {
            stmt.bindString(10, Funds);
        }
        // FundRate is a primitive double bound to the REAL column at position 11 (ordinal 10).
        stmt.bindDouble(11, entity.getFundRate());
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(12, Email);
        }
 
        String Categoryview = entity.getCategoryview();
        if (Categoryview != null) {
            stmt.bindString(13, Categoryview);
        }
 
        String MainUser = entity.getMainUser();
        if (MainUser != null) {
            stmt.bindString(14, MainUser);
        }
 
        String Gender = entity.getGender();
        if (Gender != null) {
            stmt.bindString(15, Gender);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(16, HeadImg);
        }
 
        String AccountTypeName = entity.getAccountTypeName();
        if (AccountTypeName != null) {
            stmt.bindString(17, AccountTypeName);
        }
        stmt.bindLong(18, entity.getAccountType());
 
        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(19, ExpressName);
        }
        stmt.bindLong(20, entity.getExpressId());
 
        String StationDetail = entity.getStationDetail();
        if (StationDetail != null) {
            stmt.bindString(21, StationDetail);
        }
 
        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(22, Token);
        }
 
        String TokenExpireTime = entity.getTokenExpireTime();
        if (TokenExpireTime != null) {
            stmt.bindString(23, TokenExpireTime);
        }
 
        String TenantId = entity.getTenantId();
        if (TenantId != null) {
            stmt.bindString(24, TenantId);
        }
 
        String OperatorAddress = entity.getOperatorAddress();
        if (OperatorAddress != null) {
            // Position 25 is the last of the 25 columns; a new column would take position 26 here
            // and in the SQLiteStatement overload.
            stmt.bindString(25, OperatorAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Performs the same binding as the DatabaseStatement overload, but on a platform
        // SQLiteStatement. The two must list identical positions and null checks, or rows written
        // through one path would differ from rows written through the other.
        stmt.clearBindings();
 
        String AccountId = entity.getAccountId();
        if (AccountId != null) {
            stmt.bindString(1, AccountId);
        }
 
        String AccountMobile = entity.getAccountMobile();
        if (AccountMobile != null) {
            stmt.bindString(2, AccountMobile);
        }
 
        String AccountName = entity.getAccountName();
        if (AccountName != null) {
            stmt.bindString(3, AccountName);
        }
 
        String IDCardRealName = entity.getIDCardRealName();
        if (IDCardRealName != null) {
            stmt.bindString(4, IDCardRealName);
        }
 
        String AccountStatus = entity.getAccountStatus();
        if (AccountStatus != null) {
            stmt.bindString(5, AccountStatus);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String BelongCompanyName = entity.getBelongCompanyName();
        if (BelongCompanyName != null) {
            stmt.bindString(7, BelongCompanyName);
        }
        stmt.bindLong(8, entity.getBelongCompanyId());
 
        String BelongDepartmentName = entity.getBelongDepartmentName();
        if (BelongDepartmentName != null) {
            stmt.bindString(9, BelongDepartmentName);
        }
 
        String Funds = entity.getFunds();
        if (Funds != null) {
            stmt.bindString(10, Funds);
        }
        stmt.bindDouble(11, entity.getFundRate());
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(12, Email);
        }
 
        String Categoryview = entity.getCategoryview();
        if (Categoryview != null) {
            stmt.bindString(13, Categoryview);
        }
 
        String MainUser = entity.getMainUser();
        if (MainUser != null) {
            stmt.bindString(14, MainUser);
        }
 
        String Gender = entity.getGender();
        if (Gender != null) {
            stmt.bindString(15, Gender);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(16, HeadImg);
        }
 
        String AccountTypeName = entity.getAccountTypeName();
        if (AccountTypeName != null) {
            stmt.bindString(17, AccountTypeName);
        }
        stmt.bindLong(18, entity.getAccountType());
 
        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(19, ExpressName);
        }
        stmt.bindLong(20, entity.getExpressId());
 
        String StationDetail = entity.getStationDetail();
        if (StationDetail != null) {
            stmt.bindString(21, StationDetail);
        }
 
        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(22, Token);
        }
 
        String TokenExpireTime = entity.getTokenExpireTime();
        if (TokenExpireTime != null) {
            stmt.bindString(23, TokenExpireTime);
        }
 
        String TenantId = entity.getTenantId();
        if (TenantId != null) {
            stmt.bindString(24, TenantId);
        }
 
        String OperatorAddress = entity.getOperatorAddress();
        if (OperatorAddress != null) {
            stmt.bindString(25, OperatorAddress);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null for a NULL value, so the caller
        // can tell that no key was present.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, which lets rows be read
        // from result sets that put other columns first. Each column is read at offset plus its
        // ordinal, so with offset 3 the Email column comes from index 14. The argument order must
        // follow the UserInfo constructor's parameter order, because the String values share one
        // type and the compiler would not catch a swap.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AccountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AccountMobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AccountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IDCardRealName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AccountStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BelongCompanyName
            cursor.getInt(offset + 7), // BelongCompanyId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BelongDepartmentName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Funds
            cursor.getDouble(offset + 10), // FundRate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Email
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Categoryview
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // MainUser
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Gender
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // HeadImg
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // AccountTypeName
            cursor.getInt(offset + 17), // AccountType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExpressName
            cursor.getInt(offset + 19), // ExpressId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // StationDetail
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Token
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // TokenExpireTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // TenantId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // OperatorAddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing instance from the current cursor row, using the
        // same offsets as the constructor-based readEntity, so an entity the caller already holds
        // can be refreshed in place.
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIDCardRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccountStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBelongCompanyName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The numeric columns are read without an isNull check because createTable declares them
        // NOT NULL.
        entity.setBelongCompanyId(cursor.getInt(offset + 7));
        entity.setBelongDepartmentName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFunds(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFundRate(cursor.getDouble(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCategoryview(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMainUser(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGender(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHeadImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAccountTypeName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAccountType(cursor.getInt(offset + 17));
        entity.setExpressName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExpressId(cursor.getInt(offset + 19));
        entity.setStationDetail(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setToken(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTokenExpireTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTenantId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOperatorAddress(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // rowId is ignored. ACCOUNT_ID is a TEXT key, not an alias of the SQLite row id, so the
        // key after an insert is the AccountId the entity already had.
        return entity.getAccountId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getAccountId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this reads from the entity directly, so it expects a non-null argument;
        // true means AccountId has been set.
        return entity.getAccountId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that UserInfo rows may be updated through this DAO.
        return true;
    }
    
}
