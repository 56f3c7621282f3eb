/*
 * Room access to the city table. It offers a bulk REPLACE insert, a full clear, and lookups
 * limited to one province_id.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.Citys

@Dao
interface CityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(citys: List<Citys?>?)

    @Query("delete from city")
    fun deleteAll()

    /**
     * Lists a province's cities. Room returns an empty list when there are none.
     */
    @Query("select * from city where province_id = :provinceId")
    fun getList(provinceId: String): List<Citys?>

    /**
     * Name matching is exact and scoped to the province, so the same city name under another
     * province_id is not found.
     */
    @Query("select * from city where province_id = :provinceId and name = :cityName")
    fun getCityIdWithCityName(provinceId: String, cityName: String): Citys?
}
