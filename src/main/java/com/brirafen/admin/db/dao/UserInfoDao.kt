/*
 * Room access to the user_info table. It offers a REPLACE insert, a full clear, and a read of one
 * row.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.UserInfo

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(userInfo: UserInfo?)

    @Query("delete from user_info")
    fun deleteAll()

    /**
     * Returns null on an empty table. With several rows, Room returns the first one it reads.
     */
    @Query("select * from user_info")
    fun getUserInfo(): UserInfo?
}
