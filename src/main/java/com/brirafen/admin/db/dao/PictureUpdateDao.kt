/*
 * Room access to the picture_update table. Rows are keyed by expressNo and a come source code, and
 * carry up_status and notify_status. Reads pick rows by number and source, by status, or by
 * unuploaded source with a caller-set limit. Deletes work by entity, by age, by number, or by
 * number plus source. The unread and handled counters mirror those on orders, with a different
 * threshold.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.PictureUpdate

@Dao
interface PictureUpdateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(pictureUpdate: PictureUpdate?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(pictureUpdates: List<PictureUpdate?>?)

    @Delete
    fun deleteInTx(pictureUpdate: PictureUpdate?)

    @Delete
    fun deleteInTx(pictureUpdates: List<PictureUpdate?>?)

    /**
     * Removes rows with timestamp strictly before time.
     */
    @Query("DELETE FROM picture_update where timestamp < :time")
    fun deleteBeforeOrder(time: Long)

    /**
     * LIMIT 1 yields the first match, or null when none matches.
     */
    @Query("select * from picture_update where expressNo = :expressNo and come = :type limit 1")
    fun findPictureByExpressNoAndType(expressNo: String?, type: Int): PictureUpdate?

    @Query("select * from picture_update where up_status in (:upStatus) order by timestamp desc limit 10")
    fun findPictureByUpStatus(vararg upStatus: Int): List<PictureUpdate?>?

    @Query("select * from picture_update where up_status < 1 and come = :type order by timestamp limit :limit")
    fun findAllNoUpload(type: Int, limit: Int): List<PictureUpdate?>?

    @Query("update picture_update set up_status = :upStatus where expressNo in (select expressNo from picture_update where up_status = 1 and expressNo in (:expressNos) and come = 3) ")
    fun changeStatusByWaitingUpload(upStatus: Int, expressNos: List<String>)

    /**
     * Removes every source's rows for this number.
     */
    @Query("delete from picture_update where expressNo = :expressNo")
    fun deleteOrderByExpressNo(expressNo: String?)

    /**
     * Removes only rows whose come value equals came.
     */
    @Query("delete from picture_update where expressNo = :expressNo and come = :came")
    fun deleteOrderByExpressNoAndType(expressNo: String?, came: Int)

    /**
     * Removes rows for come values 2 and 3 only, keeping other sources.
     */
    @Query("delete from picture_update where expressNo = :expressNo and come in (2,3)")
    fun deleteOrderByExpressNoAndCome(expressNo: String?)

    @Query("delete from picture_update")
    fun deleteAll()

    /**
     * Counts rows with up_status above 2, such as 3 or 4. OrderDao's counter matches only 3.
     */
    @Query("select count(id) from picture_update where up_status > 2")
    fun getHandleCount(): Int

    /**
     * Marks every unread row as read, moving notify_status from 0 to 1.
     */
    @Query("UPDATE picture_update set notify_status = 1 where notify_status = 0")
    fun readAllUploadFail()

    /**
     * Returns a count; a value above 0 means unread rows remain.
     */
    @Query("select count(id) from picture_update where notify_status = 0")
    fun hasUnReadData(): Int
}
