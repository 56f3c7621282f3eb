package com.brirafen.admin.db.bean

/**
 * Data class, so equality covers all four fields.
 */
data class TowerInfo(
        val Address: String,
        val BuildingId: Int,
        val BuildingName: String,
        val Count: Int
)
