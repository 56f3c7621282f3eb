/*
 * Room access to the big_customer table. It offers a REPLACE insert of one row, a full clear, and
 * reads of all rows or one row by name.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.BigCustomer

@Dao
interface BigCustomerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(bigCustomer: BigCustomer?)

    @Query("delete from big_customer")
    fun deleteAll()

    /**
     * Returns every row unfiltered. An empty table gives an empty list.
     */
    @Query("select * from big_customer")
    fun getList(): List<BigCustomer?>?

    @Query("select * from big_customer where name = :name")
    fun getBigCustomerIdByName(name: String): BigCustomer?
}
