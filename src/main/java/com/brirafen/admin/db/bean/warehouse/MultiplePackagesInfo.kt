/*
 * Mutable holder for one package's express, order, box, cell and phone details, where every field
 * starts null.
 */
package com.brirafen.admin.db.bean.warehouse

class MultiplePackagesInfo {

    var ExpressId: String? = null
    var OrderId: String? = null
    var SmartBoxSn: String? = null
    var CellCode: String? = null
    var InType: String? = null//: 用户输入方式 10000 扫描 20000 接口收货 30000 手动输入 20001 弹框重复选择
    var CellTypeName: String? = null
    var desc: String? = null
    var mobile: String? = null

}
