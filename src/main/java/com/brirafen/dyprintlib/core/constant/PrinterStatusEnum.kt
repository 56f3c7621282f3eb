package com.brirafen.dyprintlib.core.constant

/**
 * Printer states, each with a numeric code, zero when normal and negative otherwise, and a display
 * message.
 */
enum class PrinterStatusEnum (val code: Int, val message: String){
    NORMAL(0, "打印机通信正常"),
    ABNORMAL(-1, "打印机通信异常"),
    LACK_PAPER(-2, "打印机缺纸"),
    OPENED_BOX(-3, "打印机开盖"),
    PRINTING(-4, "打印中")
}
