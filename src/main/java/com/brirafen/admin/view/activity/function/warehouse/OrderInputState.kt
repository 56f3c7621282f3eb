/*
 * Holds one order being entered (bar code, phone, express company, order number and shelf) as
 * observable data-binding properties. A completion callback fires once every required field is
 * filled. Each setter notifies the binding, may call its listener, and then calls
 * tryNotifyOrderRead. That check passes only after isReady is set true. Assigning a new barCode
 * wipes the phone, the auto-fill flags and isReady, so phone data must be set after the bar code.
 */
package com.brirafen.admin.view.activity.function.warehouse

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.db.bean.warehouse.OrderPhoneSource
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator

class OrderInputState : BaseObservable() {
    /**
     * Each slot holds at most one listener, replaced by its setter; while a slot is null its
     * callback is skipped.
     */
    private var phoneChangeListener: OnPhoneChangeListener? = null
    private var barChangeListener: OnBarChangeListener? = null
    private var orderReadCompleteListener: OnOrderReadCompleteListener? = null
    private var shelfChangeListener: OnShelfChangeListener? = null


    var smsType = 0

    //是否是手动输入订单
    var isManualEntry = false

    var expressInType = -1

    //是否扫描过了
    var isScanned = false

    //是否是通过物流名称匹配的
    var expressAuto = false

    //是否联动了手机号
    var isPhoneSynced = false
    var isInterceptOrder = false
    var isNeedSelectPhone = false

    //是否都已经识别完成
    var isReady = false
        set(value) {
            field = value
            // Only setting true runs the completion check; setting false just blocks later checks.
            if (value) tryNotifyOrderRead()
        }

    @get:Bindable
    var shelf: String? = null //货架号
        set(value) {
            field = value
            notifyPropertyChanged(51)
            shelfChangeListener?.onShelfChanged(value)
        }

    @get:Bindable
    var orderNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(20)
            // A one-character number does not trigger the check: "A" stays silent, "AB" runs it.
            if ((value?.length ?: 0) > 1) tryNotifyOrderRead()
        }

    @get:Bindable
    var expressCompanyName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(22)
            // This flag is cleared on every assignment, so code that auto-matches must set it
            // after assigning the name.
            expressAuto = false
            if ((value?.length ?: 0) > 1) tryNotifyOrderRead()
        }


    @get:Bindable
    var barCode: String? = null
        set(value) {
            // A one-character value marks the phone origin as input even when it equals the
            // current value.
            if (value != null && value.isNotEmpty() && value.length == 1) {
                phoneOrigin = OrderInfoOrigin.INPUT.ordinal
            }

            // Assigning the same value returns here, so nothing is reset and no listener fires.
            if (value == field) return

            LogUtils2.logTraceWithMessage("phonesource", "修改bar: " + field + " -> " + value)

            field = value
            isReady = false
            expressAuto = false
            isScanned = false
            isPhoneSynced = false
            // Runs the phone setter, which stores "", sets phoneSource to "30000" and calls the
            // phone listener, all before onBarChanged.
            phone = ""
            outName = null
            isManualEntry = false

            barChangeListener?.onBarChanged(value)
            notifyPropertyChanged(9)
            // isReady was cleared above, so this completes only if the bar listener has set it
            // true again.
            if ((value?.length ?: 0) > 1) tryNotifyOrderRead()
        }

    @get:Bindable
    var phone: String? = null
        set(value) {
            if (value != null && value.isNotEmpty() && value.length == 1) {
                sourceOrigin = OrderInfoOrigin.INPUT.ordinal
                phoneSource = "30000"
            }

            //没有单号时不保留手机号
            field = if (barCode.isNullOrEmpty()) "" else value

            // Decided by the stored value: with no bar code any phone is stored as "" and the
            // source is reset.
            if (TextUtils.isEmpty(field)) {
                phoneSource = "30000"
            }
            // The listener and the validity test below receive the argument, even when "" was
            // stored.
            phoneChangeListener?.onPhoneChanged(value)
            notifyPropertyChanged(44)
            clearInvalidPhone()
            if (OrderValidator.isValidMobile(value) || OrderValidator.containsAsterisk(value)) {
                tryNotifyOrderRead()
            }
        }

    private fun clearInvalidPhone(): Boolean {
        // Acts only on a valid stored mobile with express-in type 201, 202, 203, 211 or 212, each
        // mapped to an isHuaWei value; any other type returns false.
        if (!OrderValidator.isValidMobile(phone)) return false
        val isHuaWei = when (expressInType) {
            212,
            203 -> 0

            211,
            201 -> -1

            202 -> 2
            else -> return false
        }
        if (OrderValidator.checkOutsourceWarning(phone, isHuaWei)) {
            // Clearing barCode already empties phone through its setter.
            barCode = ""
            phone = ""
            return true
        }
        return false
    }

    fun tryNotifyOrderRead() {
        // Fires nothing until isReady is true; shelf is needed only for types 201 and 211, while
        // bar code, phone and company name are always needed.
        if (!isReady) return
        val shelfMissing =
            (expressInType == 201 || expressInType == 211) &&
                    shelf.isNullOrEmpty()
        val otherMissing = barCode.isNullOrEmpty() ||
                phone.isNullOrEmpty() ||
                expressCompanyName.isNullOrEmpty()
        if (shelfMissing || otherMissing) return

        orderReadCompleteListener?.onOrderReadComplete()
    }

    //获取信息方式
    var phoneOrigin = OrderInfoOrigin.OCR.origin
    var sourceOrigin = OrderInfoOrigin.OCR.origin

    val hasAutoFill: Boolean
        get() = isScanned || expressAuto || isPhoneSynced

    var outName: String? = null

    var phoneSource: String = OrderPhoneSource.getDefault()
    var expressOrigin = OrderInfoOrigin.OCR.origin

    fun setPhoneAndOrigin(value: String?, originEnum: OrderInfoOrigin) {
        // Goes through the barCode setter, so its resets run first; the origin stored afterwards
        // overrides the one set for a one-character value.
        barCode = value
        phoneOrigin = originEnum.origin
    }

    fun setExpressCompanyAndOrigin(value: String?, originEnum: OrderInfoOrigin) {
        expressCompanyName = value
        expressOrigin = originEnum.origin
    }

    fun applyPhoneInput(phone: String?, originEnum: OrderInfoOrigin, source: String? = null, userName: String? = null) {
        this.phoneSource = when (originEnum.origin) {
            OrderInfoOrigin.API.origin -> source ?: OrderPhoneSource.getDefault()
            OrderInfoOrigin.PRIVACY.origin -> "20001"
            OrderInfoOrigin.INPUT.origin -> "30000"
            OrderInfoOrigin.OCR.origin -> "10000"
            else -> OrderPhoneSource.getDefault()
        }
        this.sourceOrigin = originEnum.origin
        this.outName = userName
        // Assigned last, so the setter may override the source chosen above: an empty phone or
        // missing bar code resets it to "30000".
        this.phone = phone

        LogUtils2.logTraceWithMessage("setPhone", "source:$source->$userName")
    }

    //设置监听器
    interface OnBarChangeListener {
        fun onBarChanged(barCode: String?)
    }

    fun setOnBarChangeListener(listener: OnBarChangeListener) {
        this.barChangeListener = listener
    }

    interface OnOrderReadCompleteListener {
        fun onOrderReadComplete()
    }

    fun setOnOrderReadCompleteListener(listener: OnOrderReadCompleteListener) {
        this.orderReadCompleteListener = listener
    }

    interface OnPhoneChangeListener {
        fun onPhoneChanged(phone: String?)
    }


    fun setOnPhoneChangeListener(listener: OnPhoneChangeListener) {
        this.phoneChangeListener = listener
    }

    interface OnShelfChangeListener {
        fun onShelfChanged(shelf: String?)
    }

    fun setOnShelfChangeListener(listener: OnShelfChangeListener) {
        this.shelfChangeListener = listener
    }


}
