/*
 * Holds a single inventory setting flag, auto, which is false unless set.
 */
package com.brirafen.admin.db.bean

data class InventorySettingBean(
    var auto: Boolean = false
)
