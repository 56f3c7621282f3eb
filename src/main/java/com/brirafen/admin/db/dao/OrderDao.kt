/*
 * Room access to the orders table. Each row carries an expressNo, an Ord_Type, an up_status upload
 * stage and a notify_status flag. Batch reads pick rows by up_status, either the 5 newest or the
 * 10 oldest. setOrderReadyToUpload moves rows below status 1 up to 1. Rows with notify_status 0
 * are counted as unread until readAllUploadFail sets them to 1. Cleanup works by express number,
 * by type or by age.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.Order

@Dao
interface OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(order: Order?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(orders: List<Order?>?)

    @Delete
    fun deleteInTx(orderList: List<Order?>?)

    @Query("delete from orders")
    fun deleteAll()

    /**
     * Deletes this number's rows only when none of them has up_status below 2. For example, rows
     * at statuses 2 and 3 are removed, but one row at status 1 keeps them all. The last clause
     * also spares the newest row, across the whole table, that has up_status below 2.
     */
    @Query(
        "delete from orders where expressNo == :expressNo and expressNo not in (select expressNo from orders where up_status < 2) and id not in (select id from orders where up_status < 2 order by timestamp desc limit 1)"
    )
    fun deleteOrderByExpressNo(expressNo: String?)

    /**
     * Removes only the rows of one Ord_Type, leaving the number's other types in place.
     */
    @Query("delete from orders where expressNo = :expressNo and Ord_Type = :type")
    fun deleteOrderByExpressNoAndType(expressNo: String?, type: Int)

    /**
     * The vararg expands into the IN list. Returns the count deleted, which is 0 if no types
     * match.
     */
    @Query("delete from orders where expressNo = :expressNo and Ord_Type in (:types)")
    fun deleteOrderByExpressNoAndTypes(expressNo: String?, vararg types: Int): Int

    /**
     * Strictly older than time: a row whose Timestamp equals time is kept.
     */
    @Query("delete from orders where Timestamp < :time")
    fun deleteBeforeOrder(time: Long)

    /**
     * The vararg statuses expand into the IN list. At most 5 rows come back, newest first.
     */
    @Query("select * from orders where Ord_Type = :type and up_status in (:upStatus) ORDER BY timestamp DESC limit 5 ")
    fun getAllUploadingOrder(type: Int, vararg upStatus: Int): List<Order?>?

    @Query("select count(id) from orders where up_status = 3")
    fun getHandleCount(): Int

    /**
     * Sets up_status to 1 on rows of the type whose status is below 1, such as 0. The NOT IN
     * subquery compares each row's id with the highest id of that type.
     */
    @Query(
        "update orders set up_status = 1 where up_status < 1 and Ord_Type = :type and expressNo not in (select expressNo from orders where Ord_Type = :type and id >(select id from orders where Ord_Type = :type order by id desc limit 1)) "
    )
    fun setOrderReadyToUpload(type: Int)

    /**
     * Returns the oldest matching rows first, at most 10 per call.
     */
    @Query("select * from orders where up_status in (:upStatus) and Ord_Type = :type order by Timestamp ASC limit 10")
    fun getInOrderWithNeedUp(type: Int, vararg upStatus: Int): List<Order?>?

    @Query("update orders set up_status = :upload where Ord_Type = :type")
    fun setOrderUpStatus(type: Int, upload: Int)

    /**
     * Excludes rows whose Ord_Type is NULL.
     */
    @Query("SELECT * FROM orders WHERE expressNo = :expressNo and Ord_Type IS NOT NULL")
    fun getOrderListByExpressNo(expressNo: String?): List<Order?>?

    @Query("SELECT * FROM orders WHERE up_status = :upStatus and (Ord_Type = :type or Ord_Type in (:otherTypes)) order by timestamp desc")
    fun getOrderListByTypeAndUpStatus(type: Int, upStatus: Int, vararg otherTypes: Int): List<Order?>?

    @Query("SELECT * FROM orders WHERE expressNo = :expressNo and up_status in (:upStatus) order by timestamp desc")
    fun getOrderListByUpStatus(expressNo: String?, vararg upStatus: Int): List<Order?>?

    @Query("SELECT * FROM orders WHERE up_status = :upStatus and expressNo = :expressNo and Ord_Type in (:types) order by timestamp desc")
    fun getOrderListByUpStatusAndTypes(upStatus: Int, expressNo: String?, vararg types: Int): List<Order?>?

    @Query("select * from orders where expressNo LIKE '%' || :expressNo || '%'")
    fun searchOrderByExpressNo(expressNo: String?): List<Order?>?

    @Query("UPDATE orders set notify_status = 1 where notify_status = 0")
    fun readAllUploadFail()

    /**
     * Returns a count, not a boolean; any value above 0 means some rows still have notify_status
     * 0.
     */
    @Query("select count(id) from orders where notify_status = 0")
    fun hasUnReadData(): Int

    /**
     * The vararg types expand into the IN list. Results are newest first.
     */
    @Query("select * from orders where expressNo = :expressNo and Ord_Type in (:types) order by timestamp desc")
    fun getOrderListByExpressNoAndTypes(expressNo: String?, vararg types: Int): List<Order?>?
}
