/*
 * Maps PictureUpdate objects to rows of the PICTURE_UPDATE SQLite table for greenDAO's
 * AbstractDao, which calls these methods whenever it inserts, updates, loads or deletes.
 * createTable and dropTable manage the schema, the two bindValues methods write an entity into a
 * prepared statement, and readKey and the readEntity methods read it back from a cursor. Column
 * order is the one contract they all share: the Properties ordinal, the position in createTable,
 * the bind index minus one and the cursor offset must agree, so adding a column means changing
 * each of them together. The key is the SQLite rowid, assigned on insert and copied back by
 * updateKeyAfterInsert.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.PictureUpdate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PICTURE_UPDATE". Photos waiting for upload; OldDataSQLiteOpenHelper copies them into Room.
 */
public class PictureUpdateDao extends AbstractDao<PictureUpdate, Long> {

    /**
     * Table name as written in the quoted SQL of createTable and dropTable; those strings spell it
     * out separately, so a rename must change all three places.
     */
    public static final String TABLENAME = "PICTURE_UPDATE";

    /**
     * Properties of entity PictureUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; each ordinal below equals the cursor offset
         * readEntity uses and the bind index minus one, so ExpressNo at 1 is read at offset+1 and
         * bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpressNo = new Property(1, String.class, "expressNo", false, "EXPRESS_NO");
        public final static Property ExpressCode = new Property(2, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property ReceiverMobile = new Property(3, String.class, "receiverMobile", false, "RECEIVER_MOBILE");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property PicPath = new Property(5, String.class, "picPath", false, "PIC_PATH");
        /**
         * Primitive types (long, int) mark the columns that createTable declares NOT NULL and that
         * readEntity reads without an isNull check; the Long and String properties may hold NULL.
         */
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpStatus = new Property(7, int.class, "upStatus", false, "UP_STATUS");
        public final static Property UpServiceStatus = new Property(8, int.class, "upServiceStatus", false, "UP_SERVICE_STATUS");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property ExpressName = new Property(10, String.class, "expressName", false, "EXPRESS_NAME");
        public final static Property UpFailMsg = new Property(11, String.class, "upFailMsg", false, "UP_FAIL_MSG");
        public final static Property UploadFailReadStatus = new Property(12, int.class, "uploadFailReadStatus", false, "UPLOAD_FAIL_READ_STATUS");
    }

    /**
     * This class keeps no DaoSession of its own, so both constructors differ only in what they
     * pass to AbstractDao.
     */
    public PictureUpdateDao(DaoConfig config) {
        super(config);
    }

    public PictureUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the rowid: when NULL is inserted there,
        // SQLite picks a key larger than any used before, so ids of deleted rows are not handed
        // out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PICTURE_UPDATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"EXPRESS_NO\" TEXT," + // 1: expressNo
                "\"EXPRESS_CODE\" TEXT," + // 2: expressCode
                "\"RECEIVER_MOBILE\" TEXT," + // 3: receiverMobile
                "\"PIC_URL\" TEXT," + // 4: picUrl
                "\"PIC_PATH\" TEXT," + // 5: picPath
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 6: createTime
                "\"UP_STATUS\" INTEGER NOT NULL," + // 7: upStatus
                "\"UP_SERVICE_STATUS\" INTEGER NOT NULL," + // 8: upServiceStatus
                "\"TYPE\" INTEGER NOT NULL," + // 9: type
                "\"EXPRESS_NAME\" TEXT," + // 10: expressName
                "\"UP_FAIL_MSG\" TEXT," + // 11: upFailMsg
                "\"UPLOAD_FAIL_READ_STATUS\" INTEGER NOT NULL);"); // 12: uploadFailReadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw; with it the
        // statement is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICTURE_UPDATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PictureUpdate entity) {
        // The statement is reused from one entity to the next, so clearing first is what makes a
        // column skipped below for being null become NULL instead of keeping the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and therefore NULL, so on insert SQLite assigns the next rowid;
        // a set id is written as given.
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
 
        String receiverMobile = entity.getReceiverMobile();
        if (receiverMobile != null) {
            stmt.bindString(4, receiverMobile);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(6, picPath);
        }
        // The four primitive fields are bound with no null check because their columns are NOT
        // NULL and a long or int cannot be null; a createTime of 0 is stored as 0, not as NULL.
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getUpStatus());
        stmt.bindLong(9, entity.getUpServiceStatus());
        stmt.bindLong(10, entity.getType());
 
        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(11, expressName);
        }
 
        String upFailMsg = entity.getUpFailMsg();
        if (upFailMsg != null) {
            stmt.bindString(12, upFailMsg);
        }
        // Index 13 is the last parameter, matching the 13 columns of createTable, so the statement
        // gets one value or NULL for every column in table order.
        stmt.bindLong(13, entity.getUploadFailReadStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, used when greenDAO works on the Android
     * SQLiteStatement directly; the two must be changed together or the two paths would write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PictureUpdate entity) {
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
 
        String receiverMobile = entity.getReceiverMobile();
        if (receiverMobile != null) {
            stmt.bindString(4, receiverMobile);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(6, picPath);
        }
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getUpStatus());
        stmt.bindLong(9, entity.getUpServiceStatus());
        stmt.bindLong(10, entity.getType());
 
        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(11, expressName);
        }
 
        String upFailMsg = entity.getUpFailMsg();
        if (upFailMsg != null) {
            stmt.bindString(12, upFailMsg);
        }
        stmt.bindLong(13, entity.getUploadFailReadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, at the first of this entity's columns, and checks isNull first so a
        // NULL _id gives null rather than whatever getLong would yield.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PictureUpdate readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row: with offset 0
        // createTime comes from column 6, with offset 5 from column 11, which lets these columns
        // follow another entity's in one row; the arguments must keep the order of PictureUpdate's
        // 13-argument constructor.
        PictureUpdate entity = new PictureUpdate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // expressNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // expressCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // receiverMobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picPath
            cursor.getLong(offset + 6), // createTime
            cursor.getInt(offset + 7), // upStatus
            cursor.getInt(offset + 8), // upServiceStatus
            cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // expressName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // upFailMsg
            cursor.getInt(offset + 12) // uploadFailReadStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PictureUpdate entity, int offset) {
        // Refills an object that already exists instead of creating one, setting every field
        // including the id, so every value the object held before is replaced by the row's.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpressNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReceiverMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setUpStatus(cursor.getInt(offset + 7));
        entity.setUpServiceStatus(cursor.getInt(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setExpressName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpFailMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUploadFailReadStatus(cursor.getInt(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(PictureUpdate entity, long rowId) {
        // greenDAO passes the rowid of the row just inserted; storing it in the entity lets a
        // later update or delete of the same object find its row, e.g. the first insert into an
        // empty table gets 1 and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PictureUpdate entity) {
        // Returns null both for a null entity and for one whose id was never set, so the result
        // alone cannot tell those two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PictureUpdate entity) {
        // A non-null id means the entity was inserted or given a key beforehand; unlike getKey,
        // this method needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls to write these entities back to their rows
        // by key.
        return true;
    }

}
