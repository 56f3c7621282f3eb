/*
 * Room access to the area table. It offers a bulk REPLACE insert, a full clear, and lookups scoped
 * to one city_id.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.Areas

@Dao
interface AreaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(areas: List<Areas?>?)

    @Query("delete from area")
    fun deleteAll()

    /**
     * Room returns an empty list when the city has no areas.
     */
    @Query("select * from area where city_id = :cityId")
    fun getList(cityId: String): List<Areas?>

    /**
     * Returns null when no row matches. If several rows share the name, the first row Room reads
     * is used.
     */
    @Query("select * from area where city_id = :cityId and name = :areaName")
    fun getAreaIdWithAreaName(cityId: String, areaName: String): Areas?
}
