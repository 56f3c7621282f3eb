package com.brirafen.admin.db.bean

import java.util.ArrayList

class InventoryShelfShelvesListBean {
    /**
     * Null when no list was given; check before iterating.
     */
    val CabinetNumber: ArrayList<String>? = null
}
