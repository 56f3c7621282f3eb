package com.ixvoro.android.bithive.db.dao;

/**
 * Room DAO of BitHiveDatabase for the upload job records (JobRecord, FileTarget); nothing in the app queries it yet.
 */
public interface JobRecordDao {
}
