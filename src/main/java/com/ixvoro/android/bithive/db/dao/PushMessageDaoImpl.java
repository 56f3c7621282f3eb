/*
 * Implements PushMessageDao with no queries, holding only the Room database passed to its
 * constructor.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.RoomDatabase;

public final class PushMessageDaoImpl implements PushMessageDao {
  private final RoomDatabase __db;

  public PushMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
