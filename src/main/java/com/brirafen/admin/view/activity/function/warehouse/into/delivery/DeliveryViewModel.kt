/*
 * Runs the delivery scan screen, turning each finished barcode and phone read into a pending
 * Order. The constructor registers the interceptors and the operate-type param on the shared
 * commonOrderHandler, then hooks input completion to handleOrder. handleOrder checks the input,
 * fills currentOrder, puts it at the front of waitUploadOrders, saves it and publishes the list.
 * It uploads at once unless batch upload is on. OCR results come in through onOcrResultBack, which
 * feeds the express number and phone into orderEditTextInfo. The isRobot flag picks the operate
 * type and which stored orders are loaded.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.delivery

import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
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
import com.brirafen.admin.utils.ext.isSpecialDevice
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.ocr.bean.OcrOrderDetail

import java.util.ArrayList
import java.util.HashMap

class DeliveryViewModel : OrderViewModel() {

    /**
     * Chooses between operate types 212 and 203 through getExpressInType. Change it only through
     * isRobot(...) so the handler param stays in sync.
     */
    private var isRobot = false

    init {
        // Set while isRobot is still false, so the value is 203 until isRobot(...) sets it again.
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(LocalBusinessInterceptor())
        commonOrderHandler.addInterceptor(WarehouseInOrderInterceptor())
        commonOrderHandler.addInterceptor(JdOrderInterceptor())
        commonOrderHandler.addInterceptor(JDMultiPackageInterceptor())
        commonOrderHandler.addInterceptor(ExpressAndPhoneInterceptor())

        // Every completed read calls handleOrder, which makes it the main entry point for adding
        // an order.
        orderEditTextInfo.setOnOrderReadCompleteListener(object : OrderInputState.OnOrderReadCompleteListener {
            override fun onOrderReadComplete() {
                handleOrder()
            }
        })

        getStationCompanySendFeeList(warehouseIntoRepository)
    }

    /**
     * Validates the barcode and phone currently held in the input state, passing checkLau through.
     */
    fun check(checkLau: Boolean = true): Boolean {
        return checkAdd(orderEditTextInfo.barCode, orderEditTextInfo.phone, checkLau)
    }

    /**
     * Empties only the in-memory list and republishes it. Saved rows are not deleted here.
     */
    override fun clearWaitUploadData() {
        waitUploadOrders?.clear()
        waitUploadOrdersLiveData.setValue(waitUploadOrders)
    }

    /**
     * Removes the list entry by index and the saved row by express number and current operate
     * type. The LiveData is not republished here.
     */
    override fun deleteOrder(position: Int, model: Order) {
        waitUploadOrders?.removeAt(position)
        OrderController.deleteOrderByExpressNoAndOperateType(model.expressNo, getExpressInType())
    }

    // Robot mode stores orders under its own operate type
    override fun getExpressInType(): Int = if (isRobot) 212 else 203

    /**
     * Rebuilds the list from the database using the robot or non-robot query, so call it after
     * isRobot(...) to get the matching set.
     */
    fun loadWaitUploadOrders() {
        if (waitUploadOrders == null) {
            waitUploadOrders = ArrayList()
        }
        waitUploadOrders?.clear()
        if (isRobot) {
            waitUploadOrders?.addAll(OrderController.getRobotOrderHaveNotUpdateYet())
        } else {
            waitUploadOrders?.addAll(OrderController.getWaiSongOrderHaveNotUpdateYet())
        }
        waitUploadOrdersLiveData.setValue(waitUploadOrders)
    }

    override fun handleOrder(ocrOrderDetail: String?) {
        super.handleOrder(ocrOrderDetail)
        // Stops once the pending count reaches the limit. A null list counts as 0.
        if (isAddMaxed(if (waitUploadOrders == null) 0 else waitUploadOrders!!.size)) {
            return
        }

        // If the check fails, currentOrder is left unchanged.
        if (!check()) {
            return
        }

        currentOrder.huoHao = ""
        currentOrder.expressNo = orderEditTextInfo.barCode
        currentOrder.receiverMobile = orderEditTextInfo.phone
        // Non-null asserted, so this throws if no express company is selected.
        currentOrder.expressCompanyId = currentSelectExpressCompany!!.expressId
        currentOrder.expressCompanyName = currentSelectExpressCompany!!.expressName
        currentOrder.expressName = currentSelectExpressCompany!!.expressName
        currentOrder.smsType = orderEditTextInfo.smsType
        currentOrder.phoneSource = orderEditTextInfo.phoneSource
        currentOrder.customerName = orderEditTextInfo.outName
        val userInfo = MyApplication.getInstance().getUserInfo()
        // Falls back to an empty string when there is no user or account id. The same value fills
        // both operate and delivery user.
        val operateUser = if (userInfo != null && userInfo.accountId != null) userInfo.accountId else ""
        currentOrder.operateUser = operateUser
        currentOrder.deliveryUser = operateUser
        currentOrder.type = getExpressInType()
        currentOrder.upStatus = 0
        // Stored as epoch seconds.
        currentOrder.time = System.currentTimeMillis() / 1000
        // Newest first at index 0, so list positions shown to deleteOrder count from the latest
        // order.
        waitUploadOrders?.add(0, currentOrder)
        checkCustomerMobile(currentOrder, waitUploadOrdersLiveData)
        if (isSavePicture()) {
            bindPictureByOrder(currentOrder)
        }
        insetNewPackageInOrder(currentOrder)
        waitUploadOrdersLiveData.setValue(waitUploadOrders)

        if (OrderValidator.containsAsterisk(orderEditTextInfo.phone))
            OrderValidator.warnOutsourceByLikePhone(orderEditTextInfo.phone, 0)
        playInputSound()
        waitScanLiveData.setValue(false)
        val map = HashMap<String, Any>()
        map["warehousingType"] = "外送"
        EventTracker.reportEvent("warehousing", map)
        ocrDistinguishLog(warehouseIntoRepository, orderEditTextInfo)

        // The OCR detail is written into the input, then the phone is cleared so the next order
        // cannot reuse it.
        orderEditTextInfo.setPhoneAndOrigin(ocrOrderDetail, OrderInfoOrigin.OCR)
        orderEditTextInfo.phone = ""
        if (!ocrOrderDetail.isNullOrEmpty()) {
            preHandlerExpressOrder(ocrOrderDetail)
        }

        // With batch upload off, each accepted order is uploaded right away.
        if (!settingBean.isBatchUploadOrder) {
            uploadOrderToUploading(1)
        }
    }

    /**
     * 设置 是否机器人模式
     */
    fun isRobot(isRobot: Boolean) {
        this.isRobot = isRobot
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
    }

    fun onOcrResultBack(
        expressNo: String?,
        newPhone: String?,
        orderDetail: OcrOrderDetail?,
        isPhotoModel: Boolean
    ) {
        // On a special device outside photo mode, the OCR result skips input handling and is
        // uploaded directly.
        if (isSpecialDevice() && !isPhotoModel) {
            uploadExpressOrder(expressNo, orderDetail)
            return
        }

        replaceOCRMobile(expressNo, newPhone)//更换某些 手机号预处理
        if (checkDoHandleOrder(expressNo)) {
            return
        }
        // A new express number is applied only when it differs from the current barcode.
        if (!expressNo.isNullOrEmpty() && expressNo != orderEditTextInfo.barCode) {
            val handler = commonOrderHandler
            // Returning here drops the whole result while another order is being handled,
            // including the phone step below.
            if (handler.isHandling) {
                return
            }
            orderEditTextInfo.setPhoneAndOrigin(expressNo, OrderInfoOrigin.OCR)
            preHandlerExpressOrder(expressNo, orderDetail)
            if (!isPdaDevice) {
                SoundPlayer.getInstance().playFiltered(R.raw.success)
            }
            checkSendTakePictureMessage()
        }

        preHandlerExpressOrderSync(expressNo, orderDetail)

        // With no barcode there is nothing to attach a phone to.
        if (orderEditTextInfo.barCode.isNullOrEmpty()) return
        if (orderEditTextInfo.phone.isNullOrEmpty()) {
            if (!expressNo.isNullOrEmpty()) {
                // Ignores a phone read from a frame whose express number differs from the current
                // barcode.
                if (orderEditTextInfo.barCode != expressNo) {
                    return
                }
            }
            // The OCR phone is applied only when no phone is set yet and this check accepts it.
            if(OrderValidator.isPhoneNotIn(newPhone, orderEditTextInfo.barCode)){
                orderEditTextInfo.applyPhoneInput(newPhone, OrderInfoOrigin.OCR)
                SoundPlayer.getInstance().playFiltered(R.raw.success)
                checkSendTakePictureMessage()
            }
        }
    }
}
