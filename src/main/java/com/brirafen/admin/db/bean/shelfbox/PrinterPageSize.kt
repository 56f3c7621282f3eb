/*
 * Stores a paper width and height, both zero until a caller sets them.
 */
package com.brirafen.admin.db.bean.shelfbox

/**
 * 当前设备的小票或者条码打印纸尺寸
 */
class PrinterPageSize {
  /**
   * 宽度
   */
  var pageWidth = 0

  /**
   * 高度
   */
  var pageHeight = 0

  override fun toString(): String {
    return "PrinterPageSize(pageWidth=$pageWidth, pageHeight=$pageHeight)"
  }
}
