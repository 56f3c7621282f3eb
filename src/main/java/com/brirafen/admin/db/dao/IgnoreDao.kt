/*
 * Room access to the ignore table keyed by location and target. It offers REPLACE inserts, finds
 * by location alone or by both columns, a delete by both columns, and a full clear.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.IgnoreInfo

@Dao
interface IgnoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(ignoreInfo: IgnoreInfo?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(ignoreInfos: List<IgnoreInfo>?)

    /**
     * Matches on location only, returning rows for every target under it.
     */
    @Query("select * from ignore where location = :location")
    fun find(location: String): List<IgnoreInfo>

    @Query("select * from ignore where location = :location and target = :target")
    fun find(location: String, target: String): List<IgnoreInfo>

    /**
     * Returns the number of rows deleted: 0 when nothing matched, and more than 1 if duplicates of
     * the pair existed.
     */
    @Query("delete from ignore where location = :location and target = :target")
    fun delete(location: String, target: String): Int

    @Query("delete from ignore")
    fun deleteAll()

}
