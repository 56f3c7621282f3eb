/*
 * Persists MainEditIcon objects in a six-column table through AbstractDao's hooks. title and
 * contentText may be NULL, while contentImageId, sort and isShow are primitives stored in NOT NULL
 * INTEGER columns and always bound. readEntity has two paths: one builds a new object through the
 * all-arguments constructor, the other refills an existing one through setters, and both must read
 * the same offsets. The Property ordinals, CREATE TABLE order and bind indexes (ordinal plus one)
 * must stay aligned.
 */
package com.brirafen.admin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirafen.admin.db.entity.MainEditIcon;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_EDIT_ICON". Work-grid icons and whether each shows on the home screen.
 */
public class MainEditIconDao extends AbstractDao<MainEditIcon, Long> {

    public static final String TABLENAME = "MAIN_EDIT_ICON";

    /**
     * Properties of entity MainEditIcon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ContentText = new Property(2, String.class, "contentText", false, "CONTENT_TEXT");
        public final static Property ContentImageId = new Property(3, int.class, "contentImageId", false, "CONTENT_IMAGE_ID");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        /**
         * A boolean field stored as INTEGER 1 or 0.
         */
        public final static Property IsShow = new Property(5, boolean.class, "isShow", false, "IS_SHOW");
    }

    public MainEditIconDao(DaoConfig config) {
        super(config);
    }

    public MainEditIconDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is given only to the primitive-backed columns, which bindValues binds without a
        // null check.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_EDIT_ICON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT_TEXT\" TEXT," + // 2: contentText
                "\"CONTENT_IMAGE_ID\" INTEGER NOT NULL," + // 3: contentImageId
                "\"SORT\" INTEGER NOT NULL," + // 4: sort
                "\"IS_SHOW\" INTEGER NOT NULL);"); // 5: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_EDIT_ICON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainEditIcon entity) {
        // Clearing first keeps a null title or contentText from inheriting the previous entity's
        // bound string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(3, contentText);
        }
        // contentImageId and sort are ints bound as longs at positions 4 and 5; isShow then binds
        // 1 for true and 0 for false.
        stmt.bindLong(4, entity.getContentImageId());
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.isShow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainEditIcon entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(3, contentText);
        }
        stmt.bindLong(4, entity.getContentImageId());
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.isShow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset + 0, and is null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MainEditIcon readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; NULL text columns give null fields, and isShow is true
        // for any non-zero stored value.
        MainEditIcon entity = new MainEditIcon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contentText
            cursor.getInt(offset + 3), // contentImageId
            cursor.getInt(offset + 4), // sort
            cursor.getShort(offset + 5) != 0 // isShow
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainEditIcon entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentImageId(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean, so 1 gives true.
        entity.setShow(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(MainEditIcon entity, long rowId) {
        // Writes the AUTOINCREMENT id SQLite assigned, say 7, onto the entity, so a later update
        // targets row 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainEditIcon entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainEditIcon entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
