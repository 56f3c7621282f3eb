/*
 * Room access to the yellow_white_name table. Each row pairs a phone with an integer type. It
 * offers REPLACE inserts and @Delete for single rows or lists, plus a full clear. Lookups go by
 * exact or substring phone, by type, or by phone with a type to exclude. Substring queries wrap
 * the argument in '%' wildcards.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.YellowWhiteName

@Dao
interface YellowWhiteNameDao {

    /**
     * REPLACE overwrites a row with the same primary key. The list overload does the same for many
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(type: YellowWhiteName)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(ywn: List<YellowWhiteName>)

    @Delete
    fun delete(type: YellowWhiteName)

    @Delete
    fun delete(ywn: List<YellowWhiteName>)

    @Query("DELETE FROM yellow_white_name")
    fun deleteAll()

    /**
     * Exact phone match. A list is returned because several rows, for instance with different
     * types, can share a phone.
     */
    @Query("SELECT * FROM yellow_white_name WHERE phone =:PH")
    fun getCustomerVoByPhone(PH: String?): List<YellowWhiteName?>?

    @Query("SELECT * FROM yellow_white_name WHERE phone LIKE '%' || :PH ||'%' ")
    fun getCustomerVoByLikePhone(PH: String?): List<YellowWhiteName?>?

    @Query("SELECT * FROM yellow_white_name WHERE type =:T")
    fun getAllDataByType(T: Int): MutableList<YellowWhiteName?>?

    @Query("SELECT * FROM yellow_white_name WHERE phone = :PH AND type = :T")
    fun findDataByTypeAndPhone(PH: String?, T: Int): List<YellowWhiteName?>?

    @Query("select * from yellow_white_name where phone = :phone and type !=:type")
    fun searchIsYellowToList(phone: String?, type: Int): List<YellowWhiteName?>?

    @Query("SELECT * FROM yellow_white_name WHERE phone =:PH and type !=:type")
    fun getCustomerVoByPhoneAndUnCategory(
        PH: String?,
        type: Int
    ): List<YellowWhiteName?>?

    @Query("SELECT * FROM yellow_white_name WHERE phone LIKE '%' || :PH ||'%'  and type !=:type")
    fun getCustomerVoByLikePhoneAndUnCategory(
        PH: String?,
        type: Int
    ): List<YellowWhiteName?>?
}
