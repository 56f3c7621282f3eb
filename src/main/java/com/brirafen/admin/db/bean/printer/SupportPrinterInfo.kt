/*
 * Wraps a mutable list of supported printer type strings named Type.
 */
package com.brirafen.admin.db.bean.printer

data class SupportPrinterInfo(var Type: MutableList<String>)
