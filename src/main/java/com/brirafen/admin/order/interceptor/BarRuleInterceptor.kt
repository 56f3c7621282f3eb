/*
 * Rejects malformed express numbers locally by throwing OrderException with EXPRESS_NUMBER and a
 * message for the first rule that fails; otherwise it returns the chain unchanged. The rules apply
 * in order: the number must be non-empty, not a URL, must not start with LP or TS, and must be
 * 10–30 uppercase letters, digits or hyphens. A bare JD/ZY waybill is refused, and a JD/ZY number
 * must be a full package number.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.order.CheckAccessEnum
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.exception.OrderException
import com.brirafen.admin.utils.OrderValidator
import java.util.regex.Pattern

class BarRuleInterceptor : Interceptor2 {

    /**
     * One lazily created instance is reused; error is reassigned before each throw.
     */
    private val orderException: OrderException by lazy {
        OrderException()
    }

    override fun intercept(chain: Chain): Chain {
        val expressNo = chain.expressNo
        if (expressNo.isNullOrEmpty()) {
            orderException.error = PreHandlerExpressOrderResult(
                false,
                CheckAccessEnum.EXPRESS_NUMBER,
                "单号不能为空",
                0,
                null
            )
            throw orderException
        }
        if (OrderValidator.isUrl(expressNo)) {
            orderException.error = PreHandlerExpressOrderResult(
                false, CheckAccessEnum.EXPRESS_NUMBER,
                "单号不符合规则", 0, null
            )
            throw orderException
        }
        if (expressNo.startsWith("LP") || expressNo.startsWith("TS")) {
            orderException.error = PreHandlerExpressOrderResult(
                false, CheckAccessEnum.EXPRESS_NUMBER, "单号不符合规则", 0, null
            )
            throw orderException
        }
        // Only this check trims; matches() needs the whole string, so "SF1234567890" (12 chars)
        // passes while lowercase letters fail.
        if (!Pattern.compile("[A-Z0-9-]{10,30}$").matcher(expressNo.trim())
                .matches()
        ) {
            orderException.error = PreHandlerExpressOrderResult(
                false, CheckAccessEnum.EXPRESS_NUMBER, "单号不符合规则", 0, null
            )
            throw orderException
        }
        // A bare waybill is JD or ZY, 12 chars excluding H, N and S, then a digit, or ZYN000 plus
        // 9 digits; e.g. "JD0000000000001" is refused.
        if (Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})$")
                .matcher(expressNo)
                .matches()
        ) {
            orderException.error =
                PreHandlerExpressOrderResult(false, CheckAccessEnum.EXPRESS_NUMBER, "京东运单号无法识别", 0, null)
            throw orderException
        }
        if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
            // Adds a piece index 1–999999 after '-', ',' or 'N', a 1–6 char part after '-', ',' or
            // 'S', and an optional H part; e.g. "JD0000000000001-1-1" matches.
            if (!Pattern.compile(
                    "^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$"
                ).matcher(
                    expressNo
                ).matches()
            ) {
                orderException.error =
                    PreHandlerExpressOrderResult(false, CheckAccessEnum.EXPRESS_NUMBER, "京东包裹号错误", 0, null)
                throw orderException
            }
        }
        return chain
    }
}
