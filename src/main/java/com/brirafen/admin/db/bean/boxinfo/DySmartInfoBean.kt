/*
 * Gson maps a JSON device summary onto these classes: top-level totals as strings, a list of
 * per-device cell details, and each detail's four lists of BoxCell entries. Each @SerializedName
 * pairs a PascalCase JSON key with a camelCase property. All three classes have no-argument
 * constructors, so Gson can run the property initializers, and a key missing from the JSON leaves
 * its default value, such as null or 0.
 */
package com.brirafen.admin.db.bean.boxinfo

import com.google.gson.annotations.SerializedName

class DySmartInfoBean {
    @SerializedName("BadTotal") val badTotal: String? = null
    /**
     * Null when the JSON has no CellDetail key, so callers must null-check before iterating.
     */
    @SerializedName("CellDetail") val cellDetail: ArrayList<CellDetailBean>? = null
    /**
     * Totals arrive as strings, not numbers, so any arithmetic on them needs parsing first, and a
     * missing total stays null.
     */
    @SerializedName("CellTotal") val cellTotal: String? = null
    @SerializedName("DepositTotal") val depositTotal: String? = null
    @SerializedName("DeviceType") val deviceType: String? = null
    @SerializedName("EmptyTotal") val emptyTotal: String? = null
    @SerializedName("EnableTotal") val enableTotal: String? = null
    @SerializedName("LockTotal") val lockTotal: String? = null
    @SerializedName("PactTotal") val pactTotal: String? = null
    @SerializedName("PostTotal") val postTotal: String? = null
    @SerializedName("PreLockTotal") val preLockTotal: String? = null
    @SerializedName("RentTotal") val rentTotal: String? = null
    @SerializedName("SendTotal") val sendTotal: String? = null

    /**
     * Holds one device's cells split across four separately keyed lists, and each list can be null
     * on its own.
     */
    class CellDetailBean {
        @SerializedName("BoxCellFour") val boxCellFour: ArrayList<BoxCell>? = null
        @SerializedName("BoxCellOne") val boxCellOne: ArrayList<BoxCell>? = null
        @SerializedName("BoxCellThree") val boxCellThree: ArrayList<BoxCell>? = null
        @SerializedName("BoxCellTwo") val boxCellTwo: ArrayList<BoxCell>? = null
        @SerializedName("DeskAB") val deskAB: String? = null
        @SerializedName("DeviceId") val deviceId: String? = null
        @SerializedName("Sort") val sort: String? = null
        /**
         * This is an Int here but a String? on BoxCell, so the same JSON key is read with
         * different types at the two levels.
         */
        @SerializedName("SubsidiaryCode") val subsidiaryCode: Int = 0
    }

    class BoxCell {
        @SerializedName("BadStatus") val badStatus: Int = 0
        @SerializedName("CellHeightRate") val cellHeightRate: Int = 0
        @SerializedName("CellId") val cellId: String? = null
        @SerializedName("CellPosition") val cellPosition: String? = null
        @SerializedName("CellSN") val cellSN: String? = null
        @SerializedName("CellTypeId") val cellTypeId: String? = null
        @SerializedName("CellsSort") val cellsSort: String? = null
        @SerializedName("DeskAB") val deskAB: String? = null
        @SerializedName("DeviceId") val deviceId: String? = null
        /**
         * Defaults to 2, not 0, so a cell parsed without DeviceSubType reads as 2.
         */
        @SerializedName("DeviceSubType") val deviceSubType: Int = 2
        /**
         * isLinger, isReject, isSelect and countDown are the only vars, so only they can change
         * after construction.
         */
        @SerializedName("IsLinger") var isLinger: Boolean = false
        @SerializedName("IsOverPay") val isOverPay: Boolean = false
        @SerializedName("IsReject") var isReject: Boolean = false
        @SerializedName("IsScreen") val isScreen: Int = 0
        @SerializedName("IsSelect") var isSelect: Boolean = false
        @SerializedName("LockStatus") val lockStatus: Int = 0
        @SerializedName("PactStatus") val pactStatus: Int = 0
        @SerializedName("PreLockStatus") val preLockStatus: Int = 0
        @SerializedName("RelateOrderId") val relateOrderId: String? = null
        @SerializedName("RelateOrderType") val relateOrderType: Int = 0
        @SerializedName("RentStatus") val rentStatus: Int = 0
        @SerializedName("SubsidiaryBoxCode") val subsidiaryBoxCode: String? = null
        @SerializedName("SubsidiaryCode") val subsidiaryCode: String? = null
        @SerializedName("TakeOverStatus") val takeOverStatus: Int = 0
        var countDown: Long = 0L


    }
}
