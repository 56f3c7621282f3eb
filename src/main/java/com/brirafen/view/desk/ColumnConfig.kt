/*
 * Holds one column's cell string plus the cell count and unit height that are worked out from it.
 */
package com.brirafen.view.desk

data class ColumnConfig(

    /**
     * 柜体配置
     */
    val boxConfig: String,

    /**
     * 柜子数量.
     */
    var boxNum: Int = 0,

    /**
     * 柜子高度单位
     */
    var heightUnit: Int = 0
)
