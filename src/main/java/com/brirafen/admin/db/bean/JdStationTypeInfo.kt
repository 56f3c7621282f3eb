/*
 * Pairs a station type's numeric id with its display name, immutably.
 */
package com.brirafen.admin.db.bean

data class JdStationTypeInfo(val id: Int, val name: String)
