/*
 * Mutable equipment record whose StatusName label is worked out from Status on each call.
 */
package com.brirafen.admin.db.bean

class EquipmentBean {
    var IsDefaultPrinter:Int=0
    var PrintCloudId:Int=0

    var EquipmentNo: String=""

    var EquipmentName :String=""
    var Status : Int=-1//0 离线，1 在线， 2 无 USB，3 无纸，4 切刀错误，5 有不可恢复错误，6 打印机离线， 其他 未知

    /**
     * Codes 0 to 6 each have their own label. Anything else, including the initial -1, returns the
     * unknown text.
     */
    fun StatusName():String{
        return when(Status){
            0 -> "离线"
            1 -> "在线"
            2 -> "无USB"
            3 -> "无纸"
            4 -> "切刀错误"
            5 -> "有不可恢复错误"
            6 -> "打印机离线"
            else ->{
                "未知"
            }
        }
    }

}
