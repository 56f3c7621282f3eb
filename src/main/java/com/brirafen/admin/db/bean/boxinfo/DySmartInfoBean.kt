package com.brirafen.admin.db.bean.boxinfo

/**
 * Every field is a val initialized to null, so code cannot reassign them and each read must handle
 * null.
 */
class DySmartInfoBean {
    val BadTotal: String? = null
    val CellDetail: ArrayList<CellDetailBean>? = null
    val CellTotal: String? = null
    val DepositTotal: String? = null
    val DeviceType: String? = null
    val EmptyTotal: String? = null
    val EnableTotal: String? = null
    val LockTotal: String? = null
    val PactTotal: String? = null
    val PostTotal: String? = null
    val PreLockTotal: String? = null
    val RentTotal: String? = null
    val SendTotal: String? = null

    class CellDetailBean {
        val BoxCellFour: ArrayList<BoxCell>? = null
        val BoxCellOne: ArrayList<BoxCell>? = null
        val BoxCellThree: ArrayList<BoxCell>? = null
        val BoxCellTwo: ArrayList<BoxCell>? = null
        val DeskAB: String? = null
        val DeviceId: String? = null
        val Sort: String? = null
        /**
         * This is an Int here, while BoxCell.SubsidiaryCode is a String, so comparing them needs a
         * conversion.
         */
        val SubsidiaryCode: Int = 0
    }

    class BoxCell {
        val BadStatus: Int = 0
        val CellHeightRate: Int = 0
        val CellId: String? = null
        val CellPosition: String? = null
        val CellSN: String? = null
        val CellTypeId: String? = null
        val CellsSort: String? = null
        val DeskAB: String? = null
        val DeviceId: String? = null
        /**
         * This defaults to 2, unlike the other Int fields, which default to 0.
         */
        val DeviceSubType: Int = 2
        /**
         * IsLinger, IsReject, IsSelect and countDown are the only vars, so only they can change
         * after construction.
         */
        var IsLinger: Boolean = false
        val IsOverPay: Boolean = false
        var IsReject: Boolean = false
        val IsScreen: Int = 0
        var IsSelect: Boolean = false
        val LockStatus: Int = 0
        val PactStatus: Int = 0
        val PreLockStatus: Int = 0
        val RelateOrderId: String? = null
        val RelateOrderType: Int = 0
        val RentStatus: Int = 0
        val SubsidiaryBoxCode: String? = null
        val SubsidiaryCode: String? = null
        val TakeOverStatus: Int = 0
        var countDown: Long = 0L


    }
}
