/*
 * Builds one complete number from two partially known 11-character strings, following the rule
 * described in the function's comment.
 */
package app.storage

import com.brirafen.admin.utils.OrderValidator

/**
 * 逐位合并两个 11 位号码：某一位只有一方是数字时取该数字；
 * 两方同位都是数字但不一致、或同位都不是数字时返回 null。
 * preferValidMobile 为 true 时，若其中一个已是有效手机号则直接返回它。
 */
fun mergeNumbers(phone1: String?, phone2: String?, preferValidMobile: Boolean = true): String? {
    if (preferValidMobile) {
        // 已是有效手机号时直接返回
        if (OrderValidator.isValidMobile(phone1)) return phone1
        if (OrderValidator.isValidMobile(phone2)) return phone2
    }

    // 两个号码都必须是 11 位才能逐位合并
    if (phone1 == null || phone1.length != 11 || phone2 == null || phone2.length != 11) return null
    val sb = StringBuilder()
    for (i in 0 until 11) {
        val c1 = phone1[i]
        val c2 = phone2[i]
        if (Character.isDigit(c1) && Character.isDigit(c2)) {
            // 数字位必须一致，否则认为不可安全合并
            if (c1 != c2) return null
            sb.append(c1)
        } else if (Character.isDigit(c1)) {
            sb.append(c1)
        } else if (Character.isDigit(c2)) {
            sb.append(c2)
        } else {
            // 两个都是非数字
            return null
        }
    }
    // The merged string is returned without being checked by isValidMobile.
    return sb.toString()
}
