/*
 * Holds the arrival order flow. Bars and phones arrive from OCR or manual input and are
 * pre-handled through an interceptor chain that is registered once in init. When input is
 * complete, handleOrder builds an Order and queues it in waitUploadOrders; unless batch upload is
 * on, it is uploaded at once. orderTakePictureSwitchLiveData tracks whether the current bar may be
 * photographed: it turns on after a successful pre-handle and off on any bar change or after the
 * order is queued. The pending list can be reloaded from the orders stored in the database that
 * are not yet uploaded.
 */
package com.brirafen.admin.view.activity.function.warehouse.arrival

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.interceptor.ArrivalOrderInterceptor
import com.brirafen.admin.order.interceptor.BarRuleInterceptor
import com.brirafen.admin.order.interceptor.ExpressAndPhoneInterceptor
import com.brirafen.admin.order.interceptor.JdOrderInterceptor
import com.brirafen.admin.order.interceptor.LocalBusinessInterceptor
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyViewModel
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.admin.R

class ArrivalViewModel : OrderViewModel() {

    /**
     * 拍照开关是否可以拍照
     */
    val orderTakePictureSwitchLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }



    /**
     * Interceptors are registered in this sequence, and ExpressInType is 0 here. The read-complete
     * listener means a finished input calls handleOrder() with no arguments.
     */
    init {
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(LocalBusinessInterceptor())
        commonOrderHandler.addInterceptor(ArrivalOrderInterceptor())
        commonOrderHandler.addInterceptor(JdOrderInterceptor())
        commonOrderHandler.addInterceptor(ExpressAndPhoneInterceptor())
        orderEditTextInfo.setOnOrderReadCompleteListener(object : OrderInputState.OnOrderReadCompleteListener {
            override fun onOrderReadComplete() {
                handleOrder()
            }
        })
        orderEditTextInfo.setOnBarChangeListener(object : OrderInputState.OnBarChangeListener {
            override fun onBarChanged(bar: String?) {
                orderTakePictureSwitchLiveData.value = false
            }
        })
    }

    /**
     * 0 is stored on each order built here, sent as the ExpressInType param and used as the type
     * when deleting.
     */
    override fun getExpressInType(): Int {
        return 0
    }


    override fun handleOrder(currentShelf: String?) {
        super.handleOrder(currentShelf)
        // Stops when the pending list has reached its limit or check() refuses; a null list counts
        // as size 0.
        if (isAddMaxed(waitUploadOrders?.size ?: 0)) return
        if (!check()) return

        currentOrder.huoHao = ""
        currentOrder.expressNo = orderEditTextInfo.barCode
        currentOrder.receiverMobile = orderEditTextInfo.phone
        // The !! throws if no express company is selected.
        currentOrder.expressCompanyId = currentSelectExpressCompany!!.expressId
        currentOrder.expressCompanyName = currentSelectExpressCompany!!.expressName
        currentOrder.expressName = currentSelectExpressCompany!!.expressName
        currentOrder.smsType = orderEditTextInfo.smsType
        currentOrder.phoneSource = orderEditTextInfo.phoneSource
        currentOrder.customerName = orderEditTextInfo.outName
        // Both operator and delivery user are the logged-in account, or empty when there is no
        // user info.
        val accountId = MyApplication.getInstance().getUserInfo()?.accountId?:""
        currentOrder.operateUser = accountId
        currentOrder.deliveryUser = accountId
        currentOrder.type = getExpressInType()
        currentOrder.upStatus = 0
        // Time is stored in seconds.
        currentOrder.time = System.currentTimeMillis() / 1000
        // A rescanned bar replaces its older entry: with pending [A, B] and current order B, the
        // list becomes [B, A] with the new B first.
        val iterator = waitUploadOrders!!.iterator()
        while (iterator.hasNext()) {
            if (iterator.next()!!.expressNo == currentOrder.expressNo) iterator.remove()
        }
        waitUploadOrders?.add(0, currentOrder)
        checkCustomerMobile(currentOrder, waitUploadOrdersLiveData)
        // Without a saved picture, one is bound only if isTakePictured reports one for this bar;
        // with a saved picture it is bound directly.
        if (!isSavePicture()) {//还没有拍照结果
            if (isTakePictured(currentOrder.expressNo)) {
                bindPictureByOrder(currentOrder)
            }
        } else {
            bindPictureByOrder(currentOrder)
        }
        insetNewPackageInOrder(currentOrder)
        waitUploadOrdersLiveData.value = waitUploadOrders
        //播放提示音
        playInputSound()
        waitScanLiveData.value = false

        val params = HashMap<String, Any>()
        params["warehousingType"] = "到站"
        EventTracker.reportEvent("warehousing", params)
        ocrDistinguishLog(warehouseIntoRepository, orderEditTextInfo)
        // currentShelf is passed to setPhoneAndOrigin with OCR origin and the phone is cleared; a
        // non-empty currentShelf is then pre-handled at once.
        orderEditTextInfo.setPhoneAndOrigin(currentShelf, OrderInfoOrigin.OCR)
        //清空手机号
        orderEditTextInfo.phone = ""
        if (!currentShelf.isNullOrEmpty())
            preHandlerExpressOrder(currentShelf)
        // Picture taking is locked again once the order is queued.
        orderTakePictureSwitchLiveData.value = false
        // With batch upload off, each order is uploaded as soon as it is queued.
        if (!settingBean.isBatchUploadOrder) {
            uploadOrderToUploading(1)
        }
    }

    /**
     * OCR 结果返回
     */
    fun onOcrResultBack(barCode: String?, phone: String?, ocrOrderDetail: OcrOrderDetail?) {
        //处理 OCR 识别到的手机号
        replaceOCRMobile(barCode, phone)
        //如果满足匹配条件则直接调用入库接口
        if (checkDoHandleOrder(barCode)) return
        //拿到了新的 OCR 单号
        if (!barCode.isNullOrEmpty() && barCode != orderEditTextInfo.barCode) {
            // Before this point replaceOCRMobile has applied the OCR phone, and checkDoHandleOrder
            // may have finished the order and returned. A new bar (non-empty and different from
            // the current one) is dropped while the handler is busy. Otherwise it becomes the
            // current bar and is pre-handled with the OCR detail. It plays a success sound on
            // non-PDA devices and asks for a picture: always on isDgjCdl devices, through
            // checkSendTakePictureMessage elsewhere.
            if (commonOrderHandler.isHandling)
                return
            orderEditTextInfo.setPhoneAndOrigin(barCode, OrderInfoOrigin.OCR)
            preHandlerExpressOrder(barCode, ocrOrderDetail)
            //提示音
            if (!isPdaDevice) {
                SoundPlayer.getInstance().playFiltered(R.raw.success)
            }
            if (isDgjCdl()) {
                sendDoTakePictureMessage()
            }else{
                checkSendTakePictureMessage()
            }
        }
        // The sync pre-handle runs on every result, including a repeat of the current bar or a
        // null one.
        preHandlerExpressOrderSync(barCode, ocrOrderDetail)
        // A phone is taken only once a bar is known and no phone is set yet, and only when
        // OrderValidator.isPhoneNotIn accepts it for that bar. isDgjCdl devices already asked for
        // their picture when the bar arrived, so they skip that step here.
        if (!orderEditTextInfo.barCode.isNullOrEmpty()) {
            //判断扫独立电话是否存在运单号中
            if (orderEditTextInfo.phone.isNullOrEmpty() && OrderValidator.isPhoneNotIn(phone, orderEditTextInfo.barCode)) {
                //扫描手机
                orderEditTextInfo.applyPhoneInput(phone, OrderInfoOrigin.OCR)
                //提示音
                SoundPlayer.getInstance().playFiltered(R.raw.success)
                //发送拍照消息
                if (!isDgjCdl())
                    checkSendTakePictureMessage()
            }
        }
    }

    override fun preHandlerExpressOrderSuccess(result: PreHandlerExpressOrderResult?) {
        super.preHandlerExpressOrderSuccess(result)
        // A successful pre-handle unlocks picture taking for the current bar.
        orderTakePictureSwitchLiveData.value = true
    }

    //region 检查是否可以允许入库
    /**
     * 检查是否允许入库
     * @param toast 是否弹出提示
     */
    fun check(toast: Boolean = true): Boolean {
        // checkAdd checks bar and phone and shows messages only when toast is true. The picture
        // check for isDgjCdl devices always shows its message, whatever toast is.
        if (!checkAdd(orderEditTextInfo.barCode, orderEditTextInfo.phone, toast)) {
            return false
        }
        if (isDgjCdl()) {
            if (!isTakePictured(orderEditTextInfo.barCode ?: "")){
                sendShowToastMessage("到站拍照失败,\n请手动拍照")
                return false
            }

        }


        return true
    }
    //endregion

    override fun deleteOrder(position: Int, order: Order) {
        // Removes the entry by index from memory and by express number plus type 0 from the
        // database; waitUploadOrdersLiveData is not emitted again here.
        waitUploadOrders?.removeAt(position)
        OrderController.deleteOrderByExpressNoAndOperateType(order.expressNo, getExpressInType())
    }

    override fun getExpressCompanyList() {
        // Local companies of type 0 are used first. Only a null or empty result fetches them
        // through a new ExpressCompanyViewModel, which fills the same LiveData the activity
        // observes for its no-company dialog.
        val expressCompanyList = ExpressCompanyDaoManager.getExpressCompanyWithType(0)
        if (expressCompanyList?.isNotEmpty() == true) {
            expressCompanyLiveData.value = expressCompanyList
        } else {
            ExpressCompanyViewModel().getExpressCompanyData(expressCompanyLiveData)
        }
    }

    override fun clearWaitUploadData() {
        // Clears only the in-memory list; rows in the database stay.
        waitUploadOrders?.clear()
        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    fun refreshWaitUploadOrders() {
        // The same list instance is cleared and refilled from
        // OrderController.getDaoZhanOrderHaveNotUpdateYet, then emitted again.
        if (waitUploadOrders == null) {
            waitUploadOrders = ArrayList()
        }
        waitUploadOrders?.clear()
        waitUploadOrders?.addAll(OrderController.getDaoZhanOrderHaveNotUpdateYet())
        waitUploadOrdersLiveData.value = waitUploadOrders
    }
}
