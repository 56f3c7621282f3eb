/*
 * Input-method codes matching those listed for InType; getDefault returns the INPUT code as the
 * string "30000".
 */
package com.brirafen.admin.db.bean.warehouse

object OrderPhoneSource {

    const val OCR = 10000
    const val API = 20000
    const val DIALOG_CHOSE = 20001
    const val INPUT = 30000

    @JvmStatic
    fun getDefault(): String {
        return "$INPUT"
    }
}
