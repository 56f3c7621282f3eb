/*
 * Room access to the expressInputInfo table. It offers single and bulk REPLACE inserts, delete by
 * entity, a full clear, and an unfiltered read of all rows.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.ExpressInputInfo

@Dao
interface ExpressInputInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(expressInputInfo: ExpressInputInfo?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(expressInputInfos: List<ExpressInputInfo?>?)

    @Query("delete from expressInputInfo")
    fun deleteAll()

    @Delete
    fun delete(data: ExpressInputInfo?)

    /**
     * Returns all rows in no stated order.
     */
    @Query("select * from expressInputInfo")
    fun getList(): List<ExpressInputInfo>?
}
