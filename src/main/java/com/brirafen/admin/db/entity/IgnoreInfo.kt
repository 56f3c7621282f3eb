/*
 * Room entity for the ignore_table table, where each row's location is its primary key, so a
 * location holds at most one row. The columns must match the CREATE TABLE in migration_4_5, where
 * the Boolean notHint is stored as INTEGER.
 */
package com.brirafen.admin.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ignore_table")
data class IgnoreInfo(
        /**
         * 屏蔽广告位置
         */
        @PrimaryKey
        @NonNull
        @ColumnInfo(name = "location")
        var location: String,

        /**
         * 更新时间
         */
        @ColumnInfo(name = "update_time")
        var updateTime: Long,

        /**
         * 是否提醒
         */
        @ColumnInfo(name = "not_hint")
        var notHint: Boolean,

        /**
         * 屏蔽广告关键字
         */
        @ColumnInfo(name = "target")
        var target: String,

        /**
         * 备注
         */
        @ColumnInfo(name = "remark")
        var remark: String
)
