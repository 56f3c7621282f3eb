/*
 * Runs order entry for robot-vehicle delivery inbound scanning. It gives the shared
 * commonOrderHandler an ExpressInType parameter and a chain of interceptors. It listens for
 * completed order input and for valid phone numbers, and turns each accepted input into an Order
 * that is stored locally and queued for upload. The chosen delivery address lives in
 * deliveryAddressBean and is mirrored into orderEditTextInfo.orderNumber by
 * setDeliveryAddressInfo, which is the field check() reads to require an address. OCR results come
 * in through onOcrResultBack, and address picker results through handleResult.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.interceptor.BarRuleInterceptor
import com.brirafen.admin.order.interceptor.ExpressAndPhoneInterceptor
import com.brirafen.admin.order.interceptor.JDMultiPackageInterceptor
import com.brirafen.admin.order.interceptor.JdOrderInterceptor
import com.brirafen.admin.order.interceptor.LocalBusinessInterceptor
import com.brirafen.admin.order.interceptor.WarehouseInOrderInterceptor
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.ocr.bean.OcrOrderDetail
import com.google.gson.Gson

class RobotViewModel : OrderViewModel() {
    /**
     * Filled by handleResult only for request code 101. Any other request code applies the address
     * at once through setDeliveryAddressInfo.
     */
    val deliveryAddressLiveData: MutableLiveData<DeliveryAddressBean?> by lazy { MutableLiveData() }
    private val gson: Gson = Gson()
    /**
     * 无人车配送地址
     */
    var deliveryAddressBean: DeliveryAddressBean? = null
    private var isRobot: Boolean = false

    /**
     * The parameter and interceptors are registered before the input listeners below are attached,
     * so the first order handled already goes through them.
     */
    init {
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(LocalBusinessInterceptor())
        commonOrderHandler.addInterceptor(WarehouseInOrderInterceptor())
        commonOrderHandler.addInterceptor(JdOrderInterceptor())
        commonOrderHandler.addInterceptor(JDMultiPackageInterceptor())
        commonOrderHandler.addInterceptor(ExpressAndPhoneInterceptor())

        orderEditTextInfo.setOnOrderReadCompleteListener(object :
            OrderInputState.OnOrderReadCompleteListener {
            override fun onOrderReadComplete() {
                handleOrder()
            }
        })
        getStationCompanySendFeeList(warehouseIntoRepository)
        orderEditTextInfo.setOnPhoneChangeListener(object : OrderInputState.OnPhoneChangeListener {
            override fun onPhoneChanged(mobile: String?) {
                // The address lookup runs only for mobiles that pass isValidMobile, so partial
                // input while typing sends no request.
                if (OrderValidator.isValidMobile(mobile)) {
                    getRecentUsedLocation(mobile ?: "")
                }
            }
        })
    }

    /**
     * On success, the returned address replaces the current one through setDeliveryAddressInfo. On
     * error, the dialog is closed, the server message is shown, and the previous address stays.
     */
    private fun getRecentUsedLocation(key: String) {
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.queryDeliveryAddress(key,object :DataCallback<DeliveryAddressBean>{
            override fun onSuccess(data: DeliveryAddressBean) {
                sendDismissDialogMessage()
                setDeliveryAddressInfo(data)
            }

            override fun onError(code: Int, msg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }

        })
    }

    /**
     * Returns true only when checkAdd accepts the barcode and phone and orderNumber holds an
     * address name. Passing hasAddressHint=false hides the address toast and is also passed on to
     * checkAdd.
     */
    fun check(hasAddressHint: Boolean = true): Boolean {
        if (!checkAdd(orderEditTextInfo.barCode, orderEditTextInfo.phone, hasAddressHint)) {
            return false
        }
        if (orderEditTextInfo.orderNumber.isNullOrEmpty()) {
            if (hasAddressHint) {
                sendShowToastMessage("请选择配送地址")
            }
            return false
        }
        return true
    }

    /**
     * Clears the list in place and posts the same reference again so that observers refresh.
     */
    override fun clearWaitUploadData() {
        waitUploadOrders?.clear()
        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    /**
     * Removes the row from memory and deletes the stored order that matches its express number and
     * this screen's in-type. No LiveData update is posted here.
     */
    override fun deleteOrder(position: Int, order: Order) {
        waitUploadOrders?.removeAt(position)
        OrderController.deleteOrderByExpressNoAndOperateType(
            order.expressNo, getExpressInType()
        )
    }

    override fun getExpressInType(): Int {
        return 212
    }

    /**
     * Creates the list on first use and reuses it afterwards. It refills the list with the robot
     * orders not yet uploaded from the database, then publishes it.
     */
    fun reloadWaitUploadOrders() {
        if (waitUploadOrders == null) {
            waitUploadOrders = ArrayList()
        }
        waitUploadOrders?.clear()
        waitUploadOrders?.addAll(OrderController.getRobotOrderHaveNotUpdateYet())
        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    /**
     * The parent call runs first, then the count limit and check() act as gates. Only after both
     * pass is currentOrder filled, inserted at index 0 so the newest shows first, stored, and the
     * inputs cleared. When batch upload is off, the order is uploaded right away through
     * uploadOrderToUploading(1).
     */
    override fun handleOrder(orderInfoOrigin: String?) {
        super.handleOrder(orderInfoOrigin)
        if (isAddMaxed(waitUploadOrders?.size ?: 0)) {
            return
        }
        if (!check()) return

        currentOrder.deliveryAddressCode = deliveryAddressBean?.code
        currentOrder.deliveryAddressName = deliveryAddressBean?.name
        currentOrder.huoHao = ""
        currentOrder.expressNo = orderEditTextInfo.barCode
        currentOrder.receiverMobile = orderEditTextInfo.phone
        // An express company must be selected before this point, because !! throws when it is
        // null.
        currentOrder.expressCompanyId = currentSelectExpressCompany!!.expressId
        currentOrder.expressCompanyName = currentSelectExpressCompany!!.expressName
        currentOrder.expressName = currentSelectExpressCompany!!.expressName
        currentOrder.smsType = orderEditTextInfo.smsType
        currentOrder.phoneSource = orderEditTextInfo.phoneSource
        currentOrder.customerName = orderEditTextInfo.outName

        // With no user info, both the operator and the delivery user are set to an empty string.
        val account_id = MyApplication.getInstance().getUserInfo()?.accountId ?: ""
        currentOrder.operateUser = account_id
        currentOrder.deliveryUser = account_id
        currentOrder.type = getExpressInType()
        currentOrder.upStatus = 0
        // The time is stored in seconds, so 1,700,000,000,123 ms becomes 1,700,000,000.
        currentOrder.time = System.currentTimeMillis() / 1000
        waitUploadOrders?.add(0, currentOrder)
        checkCustomerMobile(currentOrder, waitUploadOrdersLiveData)
        if (isSavePicture()) {
            bindPictureByOrder(currentOrder)
        }
        insetNewPackageInOrder(currentOrder)
        waitUploadOrdersLiveData.value = waitUploadOrders
        playInputSound()
        waitScanLiveData.value = false
        EventTracker.reportEvent("warehousing", hashMapOf<String, Any>().apply {
            put("warehousingType", "无人车配送")
        })
        // ocr识别日志
        ocrDistinguishLog(warehouseIntoRepository, orderEditTextInfo)

        // 清空手机号与地址
        orderEditTextInfo.setPhoneAndOrigin(orderInfoOrigin, OrderInfoOrigin.OCR)
        // Phone and address are cleared after each order, so check() fails for the next parcel
        // until a new address is chosen or found by phone.
        orderEditTextInfo.phone = ""
        setDeliveryAddressInfo(null)
        // A non-empty origin goes to preHandlerExpressOrder, the same call onOcrResultBack makes
        // with a scanned express number.
        if (orderInfoOrigin != null && orderInfoOrigin.isNotEmpty()) {
            preHandlerExpressOrder(orderInfoOrigin)
        }

        if (!settingBean.isBatchUploadOrder) {
            uploadOrderToUploading(1)
        }
    }

    /**
     * A non-OK result, or a missing or empty "address" extra, leaves everything unchanged.
     * Otherwise the JSON is parsed into a DeliveryAddressBean and routed according to the request
     * code.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val addressJson = data?.getStringExtra("address")
        if (addressJson.isNullOrEmpty()) return
        // Malformed JSON in the extra makes Gson throw JsonSyntaxException out of this method.
        val deliveryAddressBean = gson.fromJson(addressJson, DeliveryAddressBean::class.java)
        if (requestCode == 101) {
            this.deliveryAddressLiveData.value = deliveryAddressBean
        } else {
            this.setDeliveryAddressInfo(deliveryAddressBean)
        }
    }

    fun isRobot(isRobot: Boolean) {
        this.isRobot = isRobot
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
    }

    /**
     * Nothing more happens when checkDoHandleOrder consumes the result. An express number that
     * differs from the current barcode becomes the new input, with a success sound (skipped on PDA
     * devices) and a picture request. The synchronous pre-handling then runs. Finally, the OCR
     * phone is filled in only when a barcode exists, no phone is set yet, and isPhoneNotIn accepts
     * the pair.
     */
    fun onOcrResultBack(express: String?, phone: String?, orderDetail: OcrOrderDetail?) {
        replaceOCRMobile(express, phone)
        if (checkDoHandleOrder(express)) {
            return
        }
        // 快递单号与扫描框单号不一致，去添加单号
        if (!express.isNullOrEmpty() && express != orderEditTextInfo.barCode) {
            // While an order is still being handled, the whole result is dropped, including the
            // phone fill below.
            if (commonOrderHandler.isHandling) {
                return
            }
            orderEditTextInfo.setPhoneAndOrigin(express, OrderInfoOrigin.OCR)

            preHandlerExpressOrder(express, orderDetail)
            if (!isPdaDevice) {
                SoundPlayer.getInstance().playFiltered(R.raw.success)
            }

            // 发送拍照消息
            checkSendTakePictureMessage()
        }
        preHandlerExpressOrderSync(express, orderDetail)
        if (!orderEditTextInfo.barCode.isNullOrEmpty() && orderEditTextInfo.phone.isNullOrEmpty()
            && OrderValidator.isPhoneNotIn(phone, orderEditTextInfo.barCode)
        ) {
            orderEditTextInfo.applyPhoneInput(phone, OrderInfoOrigin.OCR)
            SoundPlayer.getInstance().playFiltered(R.raw.success)
            // 发送拍照消息
            checkSendTakePictureMessage()
        }
    }

    /**
     * The bean and its name in orderNumber are always set together. Passing null clears both, so
     * check() fails until an address is set again.
     */
    fun setDeliveryAddressInfo(deliveryAddressBean: DeliveryAddressBean?) {
        this.deliveryAddressBean = deliveryAddressBean
        orderEditTextInfo.orderNumber = deliveryAddressBean?.name ?: ""
    }
}
