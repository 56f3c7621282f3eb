/*
 * Stores ExpressCompany objects in a nine-column table through AbstractDao's hooks. The primitive
 * fields sit in NOT NULL columns and are always bound, while the String and Long fields are bound
 * only when non-null. Reading builds an empty entity and fills it through the three-argument
 * readEntity, so the setter path is the single place that maps columns to fields. The Property
 * ordinals, CREATE TABLE order, bind indexes (ordinal plus one) and cursor offsets must stay
 * aligned.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.ExpressCompany;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXPRESS_COMPANY". Express companies of the station.
 */
public class ExpressCompanyDao extends AbstractDao<ExpressCompany, Long> {

    public static final String TABLENAME = "EXPRESS_COMPANY";

    /**
     * Properties of entity ExpressCompany.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpressName = new Property(1, String.class, "ExpressName", false, "EXPRESS_NAME");
        public final static Property ExpressId = new Property(2, String.class, "ExpressId", false, "EXPRESS_ID");
        /**
         * A float field with SQL type REAL: bindDouble widens it on write and getFloat narrows it
         * on read.
         */
        public final static Property SendFee = new Property(3, float.class, "SendFee", false, "SEND_FEE");
        public final static Property LogoUrl = new Property(4, String.class, "LogoUrl", false, "LOGO_URL");
        public final static Property Letters = new Property(5, String.class, "letters", false, "LETTERS");
        /**
         * A boolean field kept in the table as INTEGER 1 or 0.
         */
        public final static Property IsFaceSheet = new Property(6, boolean.class, "isFaceSheet", false, "IS_FACE_SHEET");
        public final static Property Category = new Property(7, int.class, "Category", false, "CATEGORY");
        public final static Property DisplayOrder = new Property(8, Long.class, "DisplayOrder", false, "DISPLAY_ORDER");
    }

    public ExpressCompanyDao(DaoConfig config) {
        super(config);
    }

    public ExpressCompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL marks exactly the primitive-backed columns, which bindValues binds without a
        // null check.
        db.execSQL("CREATE TABLE " + constraint + "\"EXPRESS_COMPANY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"EXPRESS_NAME\" TEXT," + // 1: ExpressName
                "\"EXPRESS_ID\" TEXT," + // 2: ExpressId
                "\"SEND_FEE\" REAL NOT NULL," + // 3: SendFee
                "\"LOGO_URL\" TEXT," + // 4: LogoUrl
                "\"LETTERS\" TEXT," + // 5: letters
                "\"IS_FACE_SHEET\" INTEGER NOT NULL," + // 6: isFaceSheet
                "\"CATEGORY\" INTEGER NOT NULL," + // 7: Category
                "\"DISPLAY_ORDER\" INTEGER);"); // 8: DisplayOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPRESS_COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpressCompany entity) {
        // Clearing makes each null String or Long field on this entity go in as NULL rather than
        // the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(2, ExpressName);
        }
 
        String ExpressId = entity.getExpressId();
        if (ExpressId != null) {
            stmt.bindString(3, ExpressId);
        }
        // A primitive has no null case, so the fee is always bound; a fee of 12.5 goes in as
        // parameter 4, which is ordinal 3 plus one.
        stmt.bindDouble(4, entity.getSendFee());
 
        String LogoUrl = entity.getLogoUrl();
        if (LogoUrl != null) {
            stmt.bindString(5, LogoUrl);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(6, letters);
        }
        // true binds 1 and false binds 0, which satisfies the NOT NULL INTEGER column.
        stmt.bindLong(7, entity.isFaceSheet() ? 1L: 0L);
        stmt.bindLong(8, entity.getCategory());
 
        Long DisplayOrder = entity.getDisplayOrder();
        if (DisplayOrder != null) {
            stmt.bindLong(9, DisplayOrder);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpressCompany entity) {
        // Mirrors the DatabaseStatement overload bind for bind on the raw Android statement, so an
        // edit to one must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ExpressName = entity.getExpressName();
        if (ExpressName != null) {
            stmt.bindString(2, ExpressName);
        }
 
        String ExpressId = entity.getExpressId();
        if (ExpressId != null) {
            stmt.bindString(3, ExpressId);
        }
        stmt.bindDouble(4, entity.getSendFee());
 
        String LogoUrl = entity.getLogoUrl();
        if (LogoUrl != null) {
            stmt.bindString(5, LogoUrl);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(6, letters);
        }
        stmt.bindLong(7, entity.isFaceSheet() ? 1L: 0L);
        stmt.bindLong(8, entity.getCategory());
 
        Long DisplayOrder = entity.getDisplayOrder();
        if (DisplayOrder != null) {
            stmt.bindLong(9, DisplayOrder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExpressCompany readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and the setter-based readEntity, so the column mapping
        // lives in one method.
        ExpressCompany entity = new ExpressCompany();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExpressCompany entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpressName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check is needed because the column is NOT NULL; the stored REAL comes back as
        // a float.
        entity.setSendFee(cursor.getFloat(offset + 3));
        entity.setLogoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLetters(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any non-zero stored value reads as true, so a stored 1 becomes true and 0 becomes false.
        entity.setFaceSheet(cursor.getShort(offset + 6) != 0);
        entity.setCategory(cursor.getInt(offset + 7));
        // DisplayOrder is a nullable Long, so a NULL column stays null rather than becoming 0.
        entity.setDisplayOrder(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(ExpressCompany entity, long rowId) {
        // Writes the row id from the insert onto the entity and returns it as the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExpressCompany entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExpressCompany entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity has setters, so an existing instance can be
        // refilled from a cursor by the three-argument readEntity.
        return true;
    }

}
