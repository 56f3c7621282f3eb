/*
 * Room access to the site_info table. It offers a single REPLACE insert, a full clear, and reads
 * of all rows or rows for one site_id.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.SiteInfo

@Dao
interface SiteInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(siteInfo: SiteInfo?)

    @Query("delete from site_info")
    fun deleteAll()

    /**
     * Returns every stored site, with no filter.
     */
    @Query("select * from site_info")
    fun getList(): List<SiteInfo?>?

    @Query("select * from site_info where site_id = :siteId")
    fun getList(siteId: String?): List<SiteInfo?>
}
