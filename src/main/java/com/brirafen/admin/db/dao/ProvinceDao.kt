/*
 * Room access to the province table. It offers a bulk REPLACE insert, a full clear, a read of all
 * rows, and a lookup by name.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.Province

@Dao
interface ProvinceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(provinces: List<Province?>?)

    @Query("delete from province")
    fun deleteAll()

    /**
     * Returns all provinces in no stated order.
     */
    @Query("select * from province")
    fun getList(): List<Province?>?

    @Query("select province_id from province where name =:name")
    fun getProvinceIdIdWithName(name: String?): Province?
}
