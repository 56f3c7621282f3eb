/*
 * Room access to the mobile table, whose rows are matched through their start and end columns.
 * Lookups use exact equality, never ranges.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.MobileInfo

@Dao
interface MobileDao {
    /**
     * REPLACE updates the existing row on a key clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(mobile: MobileInfo?)

    /**
     * Clashing rows replace the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(mobile: List<MobileInfo?>?)

    /**
     * Returns every row with no filter or ordering.
     */
    @Query("select * from mobile")
    fun findList(): List<MobileInfo?>

    /**
     * Both columns must equal the arguments. Binding a null makes the equality false in SQL, so no
     * rows come back.
     */
    @Query("select * from mobile where start =:prefix and end = :suffix")
    fun findList(prefix: String?, suffix: String?): List<MobileInfo>

    /**
     * Matches on the end column alone and may return several rows.
     */
    @Query("select * from mobile where end = :suffix")
    fun findList(suffix: String?): List<MobileInfo>?

    @Query("delete from mobile")
    fun deleteAll()
}
