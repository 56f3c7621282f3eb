/*
 * Holds shelf numbering settings and the receipt paper size, keeping the numbering rule as an enum
 * name string.
 */
package com.brirafen.admin.db.bean.shelfbox

import com.brirafen.admin.constant.ShelfRuleEnum

/**
 * 货架信息
 */
class ShelfInfo {
  /**
   * 货柜前缀
   */
  var shelfPrefix = ""

  /**
   * 货柜编号
   */
  var number = "0"

  /**
   * 当前使用编号自动全
   */
  var shelfCache: String? = null

  /**
   * 货柜编号规则
   *
   * See [ShelfRuleEnum.valueOf] for more info.
   */
  var shelfRuleName = ShelfRuleEnum.AUTO_NUMBER.name
  /**
   * Each read parses shelfRuleName again, and valueOf throws IllegalArgumentException when that
   * name matches no ShelfRuleEnum constant.
   */
  val shelfRulEnum: ShelfRuleEnum
    get() = ShelfRuleEnum.valueOf(shelfRuleName)

  /**
   * 当前设备的小票纸尺寸
   */
  var printerPageSize: PrinterPageSize? = null

  override fun toString(): String {
    return "ShelfInfo(shelfPrefix='$shelfPrefix', number='$number', shelfCache=$shelfCache, shelfRuleName='$shelfRuleName', printerPageSize=$printerPageSize)"
  }
}
