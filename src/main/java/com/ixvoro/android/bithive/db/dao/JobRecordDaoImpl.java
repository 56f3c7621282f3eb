/*
 * Implements JobRecordDao with no queries, holding only the Room database it is given.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.RoomDatabase;

public final class JobRecordDaoImpl implements JobRecordDao {
  private final RoomDatabase __db;

  public JobRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
