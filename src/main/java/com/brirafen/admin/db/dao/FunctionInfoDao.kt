/*
 * Room access to the functionInfo table. It offers single and bulk REPLACE inserts, a full clear,
 * and a read of every row.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.FunctionInfo

@Dao
interface FunctionInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(functionInfo: FunctionInfo?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(functionInfoList: List<FunctionInfo>?)

    /**
     * Returns a MutableList, so callers can reorder or filter the result in place.
     */
    @Query("select * from functionInfo")
    fun getList(): MutableList<FunctionInfo>?

    @Query("delete from functionInfo")
    fun deleteAll()

}
