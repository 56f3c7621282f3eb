/*
 * Lists the allowed shelf-code patterns, each with a display title and a sample code. ALL accepts
 * any value, so its sample is empty. Both properties are var.
 */
package com.brirafen.admin.constant

enum class ShelfCodeScanRuleEnum(var title: String, var simple: String) {
    ALL("任意值", ""),
    NUMBER_NUMBER_NUMBER("数字-数字-数字", "1-1-1"),
    NUMBER_NUMBER("数字-数字", "1-1"),
    LETTER_NUMBER_NUMBER("字母-数字-数字", "A-1-1"),
    LETTER_NUMBER("字母-数字", "A-1"),
    NUMBER_LETTER("数字-字母", "1-A"),
    NUMBER_AND_LETTER_NUMBER("字母数字-数字", "A1-1"),
    LETTER_NUMBER_AND_NUMBER("数字字母-数字", "1A-1"),
    LETTER_AND_NUMBER("字母数字", "A1"),
    NUMBER_AND_LETTER("数字字母", "1A"),
}
