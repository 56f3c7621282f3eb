/*
 * Immutable record linking an account to a station, its name and tenant.
 */
package com.brirafen.admin.db.bean

data class PerfectStationResult(val AccountId: String, val StationId: Int, val StationName: String, val TenantId: Int)
