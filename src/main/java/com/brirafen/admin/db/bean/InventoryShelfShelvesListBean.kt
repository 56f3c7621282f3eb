/*
 * Wraps a JSON CabinetNumber array as a list of strings, null when absent.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InventoryShelfShelvesListBean {
    @SerializedName("CabinetNumber") val cabinetNumber: ArrayList<String>? = null
}
