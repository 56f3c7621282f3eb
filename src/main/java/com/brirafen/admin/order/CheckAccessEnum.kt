/*
 * Lists the checks an express number can go through, each with a numeric code and a readable
 * description. PreHandlerExpressOrderResult uses these values as its error code and defaults to
 * EXPRESS_NUMBER.
 */
package com.brirafen.admin.order

enum class CheckAccessEnum(var code: Int, var desc: String) {
    /**
     * 验证运单单号的有效性。
     */
    EXPRESS_NUMBER(1, "检查单号是否合法"),

    /**
     * 判断该快递单号是否需要被拦截。
     */
    INTERCEPT(2, "检查单号是否拦截"),

    /**
     * 检查快递单号是否已经完成入库，防止重复入库。
     */
    REPEAT_IN_WAREHOUSE(3, "检查是否重复入库"),

    /**
     * 获取与快递单号关联的快递公司信息。
     */
    EXPRESS_COMPANY(4, "获取快递公司信息"),

    /**
     * 检查京东多包裹的情况下是否能够录入当前模式。
     */
    JD_MULTI_PACKAGE(5, "检查京东多包裹是否能录当前模式"),

    /**
     * 检查快递单号是否重复录入。
     */
    REPEAT_INPUT(6, "检查京东多包裹是否能录当前模式"),

    /**
     * 检查快递是否重复到站。
     */
    REPEAT_ARRIVAL(7, "检查是否重复到站"),

    /**
     * 检查当前是否允许移库。
     */
    MOVE(8, "检查是否可以移库"),

    /**
     * 检查京东包裹号。
     */
    JD_PACKAGE_NO(9, "检查京东包裹号")
}
