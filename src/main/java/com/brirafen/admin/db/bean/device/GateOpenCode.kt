package com.brirafen.admin.db.bean.device

/**
 * The pass codes of a gate for entering and leaving: with codeType 1 each is a base64 image,
 * otherwise the text to put into a QR code.
 */
data class GateOpenCode(
    val codeType: Int = 0,
    val inBase64: String? = null,
    val outBase64: String? = null
)
