/*
 * Room data access for log_table: insert records, delete one by id, or delete everything up to a
 * cutoff time.
 */
package com.elvaren.orderhandler.db.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LogDao {

    @Insert
    fun insert(vararg mode: LogBean?): LongArray?

    @Query("delete from log_table where id = :id")
    fun deleteById(id: Long): Int

    /**
     * The cutoff is inclusive and compared with time in epoch milliseconds; returns the number of
     * rows removed.
     */
    @Query("DELETE FROM log_table WHERE log_table.time <= :createTime")
    fun deleteBefore(createTime: Long): Int
}
