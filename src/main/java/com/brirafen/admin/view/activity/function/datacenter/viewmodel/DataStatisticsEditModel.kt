/*
 * Holds the bindable labels and filter values for a statistics screen and notifies data binding
 * whenever one changes. Setting mainType rewrites every label in one pass. In mode 0 the company
 * and count labels follow companyType, whose own setter keeps them in sync later. searchBodyId and
 * pageIndex do not notify and are only read when the view model builds request parameters.
 */
package com.brirafen.admin.view.activity.function.datacenter.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brirafen.admin.utils.DateUtils

/**
 * 页面数据
 */
class DataStatisticsEditModel : BaseObservable() {

    /** 0 派件 1 寄件 2 收支*/
    var mainType = 0
        set(value) {
            field = value
            // For example, in mode 0 with companyType "快递公司", companyLabel becomes "快递公司" and
            // countLabel becomes "到件数". Modes 1 and 2 set fixed texts. Any other value changes no
            // label but still sends the notification below.
            when (mainType) {
                0 -> {
                    primaryLabel = "派件"
                    companyLabel = companyType
                    updateCountLabel(companyType)
                    signCountLabel = "签收数"
                    problemLabel = "问题件"
                }
                1 -> {
                    primaryLabel = "寄件"
                    companyLabel = "到站寄件"
                    countLabel = "上门取件"
                    signCountLabel = "揽件总数"
                    problemLabel = "揽件金额"
                }
                2 -> {
                    primaryLabel = "收支"
                    companyLabel = "日期"
                    countLabel = "收入"
                    signCountLabel = "支出"
                    problemLabel = ""
                }
            }

            notifyPropertyChanged(53)
        }

    @Bindable
    var primaryLabel: String = "派件"
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }

    @Bindable
    var companyLabel = "快递公司"
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }

    private fun updateCountLabel(companyType: String) {
        // Only an exact match of "快递公司" gives "到件数"; any other companyType gives "入库数".
        countLabel = if ("快递公司" == companyType) "到件数" else "入库数"
    }

    @Bindable
    fun isExpressCompany(): Boolean {
        return "快递公司" == companyType
    }

    @Bindable
    var countLabel = "到件数" //入库数
        set(value) {
            field = value
            notifyPropertyChanged(57)
        }

    @Bindable
    var signCountLabel = "签收数"
        set(value) {
            field = value
            notifyPropertyChanged(58)
        }

    @Bindable
    var problemLabel = "问题件"
        set(value) {
            field = value
            notifyPropertyChanged(59)
        }

    @Bindable
    var filterA = ""
        set(value) {
            field = value
            notifyPropertyChanged(60)
        }

    @Bindable
    var filterB = ""
        set(value) {
            field = value
            notifyPropertyChanged(61)
        }

    @Bindable
    var filterC = ""
        set(value) {
            field = value
            notifyPropertyChanged(62)
        }

    @Bindable
    var filterD = ""
        set(value) {
            field = value
            notifyPropertyChanged(63)
        }

    @Bindable
    var subType = 1
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    /** 选择的外部入口类型  */
    @Bindable
    var companyType = "快递公司"
        set(value) {
            field = value
            notifyPropertyChanged(13)
            // Only mode 0 lets companyType drive the labels; in modes 1 and 2 companyLabel keeps
            // the text that mainType set.
            if (mainType == 0) {
                companyLabel = value
                updateCountLabel(value)
            }
        }

    @Bindable
    var statusFilter = "全部"
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
    /** 全部 或者 具体的外部入口ID  */
    var searchBodyId = "-1"
    /**
     * Defaults to DateUtils.getCurrentDate() at construction; later changes notify id 48.
     */
    var currentDate: String = DateUtils.getCurrentDate()
        set(value) {
            field = value
            notifyPropertyChanged(48)
        }

    /**
     * Always returns the current value of currentDate.
     */
    val currentDate2: String get() = currentDate

    /**
     * Starts at 1 and is sent as a string in the Type or SearchDateType request parameter.
     */
    var pageIndex = 1

}
