/*
 * Migrates the given greenDAO tables while keeping their rows, in three passes, each finished for
 * every DAO before the next starts. First, each table that can be read is copied into a "_TEMP"
 * snapshot. Second, each table is dropped and created again through its DAO's static dropTable and
 * createTable. Third, the columns found in both the snapshot and the new schema are copied back
 * and the snapshot is dropped. The order matters: recreating a table before it is snapshotted
 * would lose its rows.
 */
package com.brirafen.admin.db.dbhelper;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades greenDAO tables without losing rows: each table is copied aside, dropped and created
 * again from its DAO, and the columns the old and new table share are copied back.
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // One DaoConfig per DAO is built in the first pass and reused in the third. It supplies
        // the table name and the new column list.
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            // An empty column list means the table could not be read, for example because it does
            // not exist. No snapshot is made, and the table is simply created empty later.
            if (columns(db, config.tablename).isEmpty()) continue;
            // Drops any "_TEMP" table already present, which would otherwise make the CREATE below
            // fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
            // CREATE TABLE AS SELECT copies the rows and column names into the snapshot.
            db.execSQL("CREATE TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invoke(daoClass, "dropTable", db, true);
            // Passes false as createTable's ifNotExists. The line above just dropped the table, so
            // creation is expected to succeed, and an error here aborts the migration.
            invoke(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            List<String> old = columns(db, temp);
            // No snapshot was made for this table in the first pass, so there is nothing to copy
            // back or drop.
            if (old.isEmpty()) continue;
            List<String> kept = new ArrayList<>();
            List<String> filled = new ArrayList<>();
            // allColumns and properties are read at the same index i, so each column name is
            // paired with its property.
            for (int i = 0; i < config.allColumns.length; i++) {
                String column = config.allColumns[i];
                // Shared columns are copied. A new column whose property type is primitive gets a
                // literal 0, while new non-primitive columns are left unset. For example, old
                // columns (_id, NAME) and new columns (_id, NAME, COUNT int, NOTE String) give
                // INSERT ... ("_id","NAME","COUNT") SELECT "_id","NAME",0.
                if (old.contains(column)) kept.add("\"" + column + "\"");
                else if (config.properties[i].type.isPrimitive()) filled.add("\"" + column + "\"");
            }
            // With no shared column, no rows are copied, but the snapshot below is still dropped.
            if (!kept.isEmpty()) {
                String list = TextUtils.join(",", kept);
                String into = list;
                String select = list;
                for (String column : filled) {
                    into += "," + column;
                    select += ",0";
                }
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 reads only the column header. Any failure, such as a missing table, returns an
        // empty list instead of throwing.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static void invoke(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            // Calls the DAO's static method with the signature (Database, boolean). Any failure is
            // rethrown as IllegalStateException naming class.method, which stops the migration
            // partway through.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + method, e);
        }
    }
}
