package com.brirafen.admin.utils

/**
 * JD multi-package numbers read "<waybill>-<index>-<count>-<tail>", e.g. "JDVA00001-1-3-".
 * splitJdExpressNo gives [waybill plus dash, dash after the index, count, tail or null], so that
 * part0 + i + part1 + part2 + part3 rebuilds the number of package i; null when it does not match.
 */
object JdExpressNoUtils {
    private val PATTERN = Regex("^(.+?-)(\\d+)(-)(\\d+)(-.*)?$")

    @JvmStatic
    fun splitJdExpressNo(expressNo: String?): Array<String?>? {
        val m = PATTERN.matchEntire(expressNo?.trim() ?: return null) ?: return null
        return arrayOf(m.groupValues[1], m.groupValues[3], m.groupValues[4], m.groups[5]?.value)
    }
}
