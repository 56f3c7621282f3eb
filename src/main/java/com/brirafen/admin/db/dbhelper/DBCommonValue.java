/*
 * Holds the SQL that MySQLiteOpenHelper runs in onCreate to build the user table.
 */
package com.brirafen.admin.db.dbhelper;

public class DBCommonValue {

    /**
     * Bracketed names quote identifiers; SQLite fills id on insert, and isFinger and status
     * default to 0 when omitted.
     */
    public static final String USER = "CREATE TABLE [user] (" +
            "[id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "[userId] VARCHAR(30), " +
            "[name] VARCHAR(10), " +
            "[mobile] VARCHAR(20), " +
            "[sex] VARCHAR(5), " +
            "[finger] TEXT, " +
            "[createTime] VARCHAR(20), " +
            "[loginTime] VARCHAR(20), " +
            "[userImage] VARCHAR(100), " +
            "[isFinger] INT DEFAULT 0 ," +
            "[status] INT DEFAULT 0" +
            ");";

}
