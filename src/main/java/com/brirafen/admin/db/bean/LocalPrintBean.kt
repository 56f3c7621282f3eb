/*
 * Holds number, edit state and a bitmap; reading imageSource before assignment throws.
 */
package com.brirafen.admin.db.bean

import android.graphics.Bitmap

class LocalPrintBean(
    var isAdd: Boolean
) {
    var number = ""
    var isEdit = false
    lateinit var imageSource: Bitmap
}
