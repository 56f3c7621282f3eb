package com.ixvoro.android.bithive.db.dao;

/**
 * Room DAO of BitHiveDatabase for the received push messages (PushMessage); nothing in the app queries it yet.
 */
public interface PushMessageDao {
}
