package com.brirafen.admin.db.bean

/**
 * Mutable data class: changing a field changes its hashCode, so don't mutate it while it sits in a
 * hashed collection.
 */
data class RecycleFailInfo(var ErrorMessage: String, var OrderId: String)
