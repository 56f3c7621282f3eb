/*
 * Describes the data an item exposes for upload: implementers supply the strings and the type,
 * while both integer values default to 0.
 */
package com.brirafen.admin.control.repository

interface UploadItem {
    fun getSubValue(): Int {
        return 0
    }

    fun getValue(): Int {
        return 0
    }

    fun getUpLoadExpressNo(): String?

    fun getUpLoadPhotoUrl(): String?

    fun getUpLoadReasonType(): String?

    fun getUpLoadRemark(): String?

    fun getUpLoadSendOrderId(): String?

    fun getUpLoadType(): Int
}
