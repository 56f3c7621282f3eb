/*
 * Room access to the station_smart_box_code table. It offers a single REPLACE insert, a read of
 * all rows, and a full clear.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.StationSmartBoxCode

@Dao
interface StationSmartBoxCodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(stationSmartBoxCodeInfo: StationSmartBoxCode?)

    /**
     * Returns all stored codes in no stated order.
     */
    @Query("select * from station_smart_box_code")
    fun getList(): List<StationSmartBoxCode?>?

    @Query("delete from station_smart_box_code")
    fun deleteAll()
}
