/*
 * Lists seven shelf-numbering rules, each with a code from 0 to 6 and a description of how numbers
 * are formed.
 */
package com.brirafen.admin.constant

enum class ShelfRuleEnum(val code: Int, val desc: String) {
    AUTO_NUMBER(0, "编号自然累加"),
    SHELF_BAR(1, "智能货架"),
    SHELF_BAR_DATE_AUTO_NUMBER(2, "货架条形码+日期+编号自然累加"),
    SHELF_BAR_AUTO_NUMBER(3, "货架条形码+编号自然累加"),
    AUTO_SHELF_BAR(4, "货架条形码自动分配"),
    SHELF_BAR_PHONE(5, "货架条形码+手机尾号"),
    SHELF_BAR_ORDER(6, "货架条形码+单号尾号")
}
