/*
 * Room entity for one log_table row; time defaults to the moment the object is built, in epoch
 * milliseconds.
 */
package com.elvaren.orderhandler.db.log

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "log_table")
data class LogBean(

    var time: Long = System.currentTimeMillis(),

    var description: String = "",
    var type: String = "",
    var operator: String = "",
    var level: String = "",
    var objdata: String = "",
    var state: Int = 0

) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; leaving it at 0 lets Room
     * generate it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
