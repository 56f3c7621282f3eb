/*
 * Room entity for the mobile_info table, with one row per mobile string as primary key. It also
 * implements IPickerViewData, so its rows can be passed straight to a picker. Its columns must
 * match the CREATE TABLE in migration_2_3.
 */
package com.brirafen.admin.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bigkoo.pickerview.model.IPickerViewData

/**
 * 预绑定实体类
 */
@Entity(tableName = "mobile_info")
data class MobileInfo(
        @PrimaryKey @NonNull
        @ColumnInfo(name = "mobile")
        var mobile: String,

        @ColumnInfo(name = "prefix")
        var prefix: String,

        @ColumnInfo(name = "suffix")
        var suffix: String,

        @ColumnInfo(name = "count")
        var count: Int

) : IPickerViewData {

    /**
     * The picker labels each item with the mobile string only; prefix, suffix and count are not
     * shown.
     */
    override fun getPickerViewText(): String {
        return mobile
    }

}
