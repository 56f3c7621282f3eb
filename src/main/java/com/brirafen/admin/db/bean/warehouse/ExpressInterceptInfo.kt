/*
 * Carries the result of an intercept check; isForce and the push flag together pick the input
 * button label.
 */
package com.brirafen.admin.db.bean.warehouse

data class ExpressInterceptInfo(
        var interceptCode: Int/*拦截代码:0->未拦截, 1->普通拦截(手机号不匹配，物流单号不匹配还有其它), 2=坏件， 3=不让入库 4=只拦截菜鸟物流单不同步（云仓拦截还是本地拦截要通过这个字段判断） 5=本地单号重复*/,
        var message: String/*拦截信息*/,
        var IsForcePushLogistics: Boolean/*true是同步物流*/
) {

    /* 是否是强制拦截 */
    fun isForce(): Boolean = interceptCode != 0 && interceptCode != 4

    /* 输入框按钮显示的文字 */
    fun getInputButtonText(): String {
        // E.g. code 3 with the push flag false gives the no-sync label; codes 0 and 4 skip this
        // branch.
        return if (isForce()) {
            if (IsForcePushLogistics) "入库并同步物流" else "仅入库不同步物流"
        } else "继续录入"
    }

}
