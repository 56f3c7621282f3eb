/*
 * Runs the warehouse-move input screen: it turns scanned or OCR-read barcodes and phones into
 * pending orders, gives each one a shelf (pickup) code, and publishes the pending list through
 * LiveData. Shelf codes come from a ShelfManager that isShelfBarMode(Boolean) picks once.
 * Auto-number rules ask the server for the last code used under a prefix, and AUTO_SHELF_BAR asks
 * it for the current box. The other rules build codes locally. Input completion calls handleOrder,
 * which checks the input, fills currentOrder, puts it at the front of waitUploadOrders, may print,
 * reports an event and moves on to the next shelf. isShelfBarMode(Boolean) must run before any
 * method that touches shelfNumberManager.
 */
package com.brirafen.admin.view.activity.function.warehouse.move

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.shelfbox.CurrentShelfBoxNumberInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfLastCodeInfo
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.interceptor.BarRuleInterceptor
import com.brirafen.admin.order.interceptor.LocalBusinessInterceptor
import com.brirafen.admin.order.interceptor.WarehouseMoveInterceptor
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.BindingAdapters
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.removeBrackets
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.net.callback.DataCallback

/**
 * Keeps its working state in fields inherited from OrderViewModel: waitUploadOrders,
 * orderEditTextInfo, currentOrder, settingBean and warehouseIntoRepository. Most of its methods
 * read or change that state directly.
 */
class WarehouseMoveModel : OrderViewModel() {

    /**
     * Set only by getSettingInfo, which pushes the inherited settingBean as it is.
     */
    val settingBeanLiveData: MutableLiveData<SettingBean> by lazy {
        MutableLiveData()
    }

    val printerStateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Gets the current isShelfBarMode value each time getShelfInfo runs.
     */
    val shelfEditTextEnableLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    //添加订单成功
    val addOrderSuccessLiveData: MutableLiveData<Order> by lazy {
        // Receives currentOrder after each accepted handleOrder call, before any printing or event
        // report.
        MutableLiveData()
    }

    val jdMultiPackageMergeDialogLiveData: MutableLiveData<Order> by lazy {
        MutableLiveData()
    }

    /**
     * Only ever set to true, when checkShelfRepeatForRemote passes. A failure shows a toast and
     * leaves the value unchanged.
     */
    val checkEditOrderSuccessLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Checked by getShelfInfo, loadWaitUploadOrders, getShelfCache, deleteOrder and saveShelfInfo
     * so they skip cached-shelf handling in bar mode. Assigning it directly does not create
     * shelfNumberManager.
     */
    var isShelfBarMode = false

    /**
     * The three interceptors are registered in this order on the shared commonOrderHandler. The
     * send-fee list request also starts as soon as the model is built.
     */
    init {
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(LocalBusinessInterceptor())
        commonOrderHandler.addInterceptor(WarehouseMoveInterceptor())

        // Finished input goes straight into handleOrder, so reading a complete order both adds it
        // and moves the shelf forward.
        orderEditTextInfo.setOnOrderReadCompleteListener(object : OrderInputState.OnOrderReadCompleteListener {
            override fun onOrderReadComplete() {
                handleOrder()
            }
        })
        getStationCompanySendFeeList(warehouseIntoRepository)
    }

    /**
     * Reading this before isShelfBarMode(Boolean) has run throws Kotlin's
     * UninitializedPropertyAccessException.
     */
    private lateinit var shelfNumberManager: ShelfManager

    /**
     * Only the first call picks the manager. Later calls change the flag but keep that manager. In
     * bar mode the manager is a fresh instance with the SHELF_BAR rule, and only the printer page
     * size is copied from the singleton, so its shelf cache is separate from the shared one.
     */
    fun isShelfBarMode(isShelfBarMode: Boolean) {
        this.isShelfBarMode = isShelfBarMode
        // 货架号管理器只初始化一次
        if (this::shelfNumberManager.isInitialized) return
        if (isShelfBarMode) {
            shelfNumberManager = ShelfManager().apply {
                shelfInfo = ShelfInfo().apply {
                    printerPageSize = ShelfManager.getInstance().shelfInfo.printerPageSize
                    shelfRuleName = ShelfRuleEnum.SHELF_BAR.name
                }
            }
        } else {
            shelfNumberManager = ShelfManager.getInstance()
        }
    }

    /**
     * This value stamps each order's type, filters the stored orders that loadWaitUploadOrders
     * reads back, is part of the key deleteOrder uses, and is what handleOrder compares with 201.
     */
    override fun getExpressInType(): Int {
        return 220
    }

    /**
     * Does not fetch anything. It publishes the mode flag and registers ExpressInType as a
     * parameter on the order handler.
     */
    fun getShelfInfo() {
        shelfEditTextEnableLiveData.value = isShelfBarMode
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
    }

    /**
     * Refills the same list instance in place from stored orders of this type, so observers keep
     * the same reference. Outside bar mode it then works out the starting shelf. deleteOrder also
     * calls it after removing sibling packages.
     */
    fun loadWaitUploadOrders() {
        if (waitUploadOrders == null) waitUploadOrders = ArrayList()

        waitUploadOrders?.clear()
        waitUploadOrders?.addAll(com.brirafen.admin.db.controller.OrderController.getInputOrderWithType(getExpressInType()))

        waitUploadOrdersLiveData.value = waitUploadOrders

        if (isShelfBarMode) return
        getFirstShelfNumber()
    }

    /**
     * Empties only the in-memory list. Stored orders are not deleted here.
     */
    override fun clearWaitUploadData() {
        waitUploadOrders?.clear()
        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    /**
     * For auto-number rules, the server is asked only until one query succeeds
     * (isInitShelfLastCode). After that, calls just restore the cached shelf. Any other rule goes
     * straight to the cache.
     */
    private fun getFirstShelfNumber() {
        if (shelfNumberManager.isAutoNumberRule()) {

            if (isInitShelfLastCode) {
                getShelfCache()
                return
            }

            sendShowLoadingDialogMessage()
            // Showing the cache first gives the field a value while the query is pending. The
            // prefix is then taken from the cached shelf.
            getShelfCache()
            val prefix: String? =
                shelfNumberManager.getShelfPrefixFor(
                    shelfNumberManager.shelfInfo.shelfCache,
                    true
                )


            warehouseIntoRepository.queryLastShelfCode(
                prefix ?: "",
                shelfNumberManager.shelfInfo.shelfRulEnum.code,
                object : DataCallback<ShelfLastCodeInfo> {
                    override fun onSuccess(data: ShelfLastCodeInfo) {
                        sendDismissDialogMessage()
                        isInitShelfLastCode = true
                        if (data.NaturalCoding.isNullOrEmpty()) {
                            getShelfCache()
                        } else {
                            // A non-numeric code counts as 0, which keeps the cached shelf.
                            val naturalCoding = (data.NaturalCoding ?: "0").toIntOrNull() ?: 0

                            // For example, if parseNumber() returns 20 and the server reports
                            // "35", the shelf is rebuilt from "35". A report of "5" keeps the
                            // cache. The hint only fires if the rebuilt shelf is empty.
                            if (naturalCoding >= shelfNumberManager.parseNumber()) {
                                // 超过号码上限
                                orderEditTextInfo.shelf = shelfNumberManager.generateShelfCode(
                                    prefix,
                                    data.NaturalCoding ?: ""
                                )
                                shelfIsNullOrEmptyHint()
                            } else {
                                getShelfCache()
                            }
                        }
                    }

                    // The init flag stays false here, so the next call queries the server again.
                    override fun onError(code: Int, error: String) {
                        sendDismissDialogMessage()
                        sendShowToastMessage(error)
                        // 异常情况，直接使用缓存的货架号
                        getShelfCache()
                    }
                }
            )
        } else {
            getShelfCache()
        }
    }

    /**
     * Switches to the scanned shelf prefix. It does nothing when the scan has the current shelf's
     * prefix, and refuses while any pending order exists, so a pending batch keeps the prefix it
     * started with.
     */
    private fun getScanNextShelfNumber(prefixRealBar: String?) {
        if (
            shelfNumberManager.getShelfPrefixFor(orderEditTextInfo.shelf, false) == prefixRealBar
        ) {
            // 识别的货架前缀和原来的货架前缀一样，则不做改变
            return
        }

        if (!waitUploadOrders.isNullOrEmpty()) {
            sendShowToastMessage("请先上传其他货架数据")
            return
        }
        sendShowLoadingDialogMessage()
        // Under the date auto-number rule, the query prefix is the scanned bar, "-" and the day
        // string. Otherwise it is the scanned prefix.
        val naxtPrefix =
            if (shelfNumberManager.shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER) {
                "${prefixRealBar}-${shelfNumberManager.getDayString()}"
            } else {
                prefixRealBar ?: ""
            }
        warehouseIntoRepository.queryLastShelfCode(
            naxtPrefix,
            shelfNumberManager.shelfInfo.shelfRulEnum.code,
            object : DataCallback<ShelfLastCodeInfo> {
                override fun onSuccess(data: ShelfLastCodeInfo) {
                    sendDismissDialogMessage()
                    // An empty last code becomes "000", so code generation under a new prefix
                    // starts from that.
                    val lastCode = data.NaturalCoding.let {
                        if (it.isNullOrEmpty()) {
                            "000"
                        } else {
                            it
                        }
                    }

                    // The prefix and shelf change only on success. On error both stay as they
                    // were.
                    shelfNumberManager.updateShelfPrefix(prefixRealBar)
                    orderEditTextInfo.shelf =
                        shelfNumberManager.generateShelfCode(prefixRealBar, lastCode)

                    if (orderEditTextInfo.shelf.isNullOrEmpty()) {
                        shelfIsNullOrEmptyHint()
                    }
                }

                override fun onError(code: Int, error: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(error)
                }
            }
        )

    }

    /**
     * Runs in this order: base handling, the pending-count cap, then check(). Either failure
     * returns before currentOrder is touched.
     */
    override fun handleOrder(phone: String?) {
        super.handleOrder(phone)
        if (isAddMaxed(waitUploadOrders?.size ?: 0)) return

        if (!check()) return

        currentOrder.expressNo = orderEditTextInfo.barCode
        currentOrder.receiverMobile = orderEditTextInfo.phone
        // Requires a selected express company, because the !! throws when none is set.
        currentOrder.expressCompanyId = currentSelectExpressCompany!!.expressId
        currentOrder.expressCompanyName = currentSelectExpressCompany!!.expressName // 保存快递公司名称
        currentOrder.expressName = currentSelectExpressCompany!!.expressName // 保存快递公司名称
        currentOrder.smsType = orderEditTextInfo.smsType
        currentOrder.phoneSource = orderEditTextInfo.phoneSource
        currentOrder.customerName = orderEditTextInfo.outName
        val userInfo = MyApplication.getInstance().userInfo
        // A missing user or account id stores an empty operator and delivery user.
        val accountId =
            if (userInfo != null && userInfo.accountId != null) userInfo.accountId else ""
        currentOrder.operateUser = accountId
        currentOrder.deliveryUser = accountId
        currentOrder.type = getExpressInType()
        currentOrder.upStatus = 0
        // The time is stored in seconds, not milliseconds.
        currentOrder.time = System.currentTimeMillis() / 1000
        // The suffixed code is written back to the field first, so the field and huoHao hold the
        // same value.
        orderEditTextInfo.shelf =
            shelfNumberManager.appendOrderSuffix(orderEditTextInfo.shelf ?: "", currentOrder)
        currentOrder.huoHao = orderEditTextInfo.shelf
        currentOrder.codeType = shelfNumberManager.shelfInfo.shelfRulEnum.code.toString() // 取货码规则

        if (getExpressInType() == 201) {
            val prefix: String
            val naturalCoding: String

            if (shelfNumberManager.isAutoNumberRule()) {
                prefix =
                    shelfNumberManager.getShelfPrefixFor(currentOrder.huoHao, true) ?: ""
                // For example, if huoHao is "A-012" and the prefix is "A", removing the prefix
                // gives "-012" and removing the dash gives "012". Other rules store empty codings.
                naturalCoding =
                    (currentOrder.huoHao ?: "").replace(prefix, "").replace("-", "")
            } else {
                prefix = ""
                naturalCoding = ""
            }

            // 货架号的固定编码和自增编码
            currentOrder.fixedCoding = prefix
            currentOrder.naturalCoding = naturalCoding
        }

        // The newest order goes to index 0. deleteOrder relies on this and treats position 0 as
        // the latest entry.
        waitUploadOrders?.add(0, currentOrder)

        checkCustomerMobile(currentOrder, waitUploadOrdersLiveData)
        if (isSavePicture()) bindPictureByOrder(currentOrder)

        insetNewPackageInOrder(currentOrder)
        waitUploadOrdersLiveData.value = waitUploadOrders
        SoundPlayer.getInstance().playFiltered(R.raw.package_inputed)

        ocrDistinguishLog(warehouseIntoRepository, orderEditTextInfo)
        waitScanLiveData.value = false
        // Only the barcode and phone are cleared. The shelf stays in place for the next step to
        // move forward.
        orderEditTextInfo.barCode = ""
        orderEditTextInfo.phone = ""

        val hashMap = EventTracker.createStationParams()
        // 发送数据
        addOrderSuccessLiveData.value = currentOrder


        if (isNeedPrint()) {
            com.brirafen.admin.utils.shelf.PrinterManager.getInstance()
                .printOrder(currentOrder, com.brirafen.admin.utils.shelf.ShelfManager.getInstance())

            hashMap["pickupCodeSize"] = "${shelfNumberManager.shelfInfo.printerPageSize?.pageWidth}*${shelfNumberManager.shelfInfo.printerPageSize?.pageHeight}"
            hashMap["printingPickupCode"] = "是"
        } else {
            hashMap["printingPickupCode"] = "否"
        }
        hashMap["warehousingType"] = "移库"
        hashMap["pickupType"] = shelfNumberManager.shelfInfo.shelfRulEnum.desc
        EventTracker.reportEvent("warehousing", hashMap)

        // When an OCR phone is passed in, the scanned bar may be a shelf label. Under an
        // auto-number rule a matching prefix moves the shelf forward and then switches prefix.
        // Under the shelf-bar rule a valid prefix sets the shelf. In both cases the method returns
        // before the final shelf step.
        if (!phone.isNullOrEmpty()) {
            if (shelfNumberManager.isAutoNumberRule()) {
                if (shelfNumberManager.matchesPrefixPattern(realBar)) {
                    handleNewShelfNumber(shelfNumberManager.shelfInfo.shelfRulEnum, orderEditTextInfo.shelf)
                    getScanNextShelfNumber(realBar ?: "")
                    return
                }
            }

            // 货架条码规则
            if (shelfNumberManager.isShelfBarRule()) {
                if (shelfNumberManager.isValidPrefix(realBar)) {
                    orderEditTextInfo.shelf = shelfNumberManager.generateCode(realBar, false)
                    if (!isPdaDevice) SoundPlayer.getInstance().playFiltered(R.raw.success)
                    return
                }
            }

            // Otherwise the scanned value starts the next order, and the method goes on to the
            // shelf step below.
            orderEditTextInfo.setPhoneAndOrigin(phone,OrderInfoOrigin.OCR)
            preHandlerExpressOrder(phone)
        }

        // Works out the shelf code for the next order from the suffixed code just used.
        handleNewShelfNumber(shelfNumberManager.shelfInfo.shelfRulEnum, orderEditTextInfo.shelf)


    }

    /**
     * Printing needs the print-on-input setting turned on and a rule that is not shelf-bar. A
     * missing settingBean counts as off.
     */
    fun isNeedPrint(): Boolean {
        return settingBean?.isPrintInput == true && shelfNumberManager.isNotShelfBarType()
    }


    /**
     * 生成京东包裹
     */
    fun mergeJdPackage(order: Order) {
        // 先删除同一单号的已录入包裹
        val iterator = waitUploadOrders!!.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()

            if (OrderValidator.beforeDash(next.expressNo) == OrderValidator.beforeDash(order.expressNo)) {
                deleteOrder(next.expressNo)
                iterator.remove()
            }
        }

        val splitJdExpressNo = BindingAdapters.splitOrderNo(order.expressNo)
        if (splitJdExpressNo == null || splitJdExpressNo.size < 4) {
            sendShowToastMessage("京东多包裹单号不符合规范，请手动录入")
            return
        }

        // The third split part gives the child count. A missing, non-numeric or non-positive count
        // stops the method with a toast.
        val childNumber = splitJdExpressNo[2]
        val resultNumber = childNumber?.toIntOrNull() ?: 0

        if (resultNumber <= 0) {
            sendShowToastMessage("京东多包裹单号不符合规范，请手动录入")
            return
        }

        // For split parts a, b, "3", d, the loop makes a1b3d, a2b3d and a3b3d. Each child copies
        // the parent's shelf and codings and is marked special. Because each is added at index 0,
        // the highest number ends up first.
        for (i in 1..resultNumber) {
            val expressNo =
                splitJdExpressNo[0].toString() +
                        i.toString() +
                        splitJdExpressNo[1].toString() +
                        splitJdExpressNo[2].toString() +
                        (if (TextUtils.isEmpty(splitJdExpressNo[3])) "" else splitJdExpressNo[3])

            val childOrder = Order().apply {
                this.expressNo = expressNo
                this.receiverMobile = order.receiverMobile
                this.expressCompanyId = order.expressCompanyId
                this.expressCompanyName = order.expressCompanyName
                this.expressName = order.expressName
                this.operateUser = order.operateUser
                this.deliveryUser = order.deliveryUser
                this.type = order.type
                this.upStatus = order.upStatus
                this.time = order.time
                this.huoHao = order.huoHao
                this.codeType = order.codeType
                this.fixedCoding = order.fixedCoding
                this.naturalCoding = order.naturalCoding
                this.setSpecialOrder(true) // 设置特殊单号
            }

            insetNewPackageInOrder(childOrder)
            waitUploadOrders?.add(0, childOrder)
        }

        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    /**
     * Becomes true after the first successful last-code query in getFirstShelfNumber and is never
     * reset in this class.
     */
    var isInitShelfLastCode = false

    /**
     * With no cached shelf, a new code is made from the rule, using the newest pending order's
     * huoHao as the union code, or "" when the list is empty. Otherwise the cached shelf is
     * restored as it is.
     */
    fun getShelfCache() {
        if (isShelfBarMode) return

        val shelfCache = shelfNumberManager.shelfInfo.shelfCache

        if (shelfCache.isNullOrEmpty()) {
            val firstOrder = if (waitUploadOrders.isNullOrEmpty()) null else waitUploadOrders?.firstOrNull()
            handleNewShelfNumber(
                shelfNumberManager.shelfInfo.shelfRulEnum,
                firstOrder?.huoHao ?: ""
            )
        } else {
            orderEditTextInfo.shelf = shelfNumberManager.shelfInfo.shelfCache
        }
    }

    /**
     * AUTO_SHELF_BAR asks the server for the current box and writes the result to both the field
     * and the cache. Every other rule builds a code locally and leaves the cache as it is.
     */
    private fun handleNewShelfNumber(shelfRuleEnum: ShelfRuleEnum, unionCode: String? = null) {
        when (shelfRuleEnum) {
            ShelfRuleEnum.AUTO_SHELF_BAR -> {
                // 远程货架号
                sendShowLoadingDialogMessage()
                warehouseIntoRepository.queryCurrentShelfBox(
                    unionCode,
                    object : HttpCallback<CurrentShelfBoxNumberInfo>() {
                        override fun onSuccess(data: CurrentShelfBoxNumberInfo) {
                            sendDismissDialogMessage()
                            // A box code that is already used by a pending order clears both the
                            // field and the cache. The hint then fires because the field is empty.
                            if (checkShelfRepeat(data.shelfNo ?: "")) {
                                orderEditTextInfo.shelf = ""
                                shelfNumberManager.shelfInfo.shelfCache = ""
                                shelfIsNullOrEmptyHint()
                                return
                            }

                            orderEditTextInfo.shelf = data.shelfNo ?: ""
                            shelfNumberManager.shelfInfo.shelfCache = orderEditTextInfo.shelf
                            if (orderEditTextInfo.shelf.isNullOrEmpty()) {
                                shelfIsNullOrEmptyHint()
                            }
                        }

                        override fun onError(code: Int, error: String) {
                            sendDismissDialogMessage()
                            sendShowToastMessage(error)
                        }
                    }
                )
            }

            else -> {
                // 本地货架号
                orderEditTextInfo.shelf = shelfNumberManager.generateCode(unionCode)

                if (orderEditTextInfo.shelf.isNullOrEmpty()) {
                    shelfIsNullOrEmptyHint()
                }
            }
        }
    }

    /**
     * 货架号为空时提示：货架号位数超出范围，请重新设置货架号
     */
    private fun shelfIsNullOrEmptyHint() {
        // The hint checks the field again itself, so callers may call it without checking first.
        // The voice prompt is throttled.
        if (orderEditTextInfo.shelf.isNullOrEmpty()) {
            sendShowToastMessage("货架号位数超出范围，请重新设置货架号")
            SoundPlayer.getInstance().playThrottled(R.raw.please_change_shelf)
        }
    }

    /**
     * Position 0 is the newest order, so deleting it moves the shelf back to that order's code.
     * Auto-number rules parse huoHao, and AUTO_SHELF_BAR reuses it and also resets the cache. Bar
     * mode and other rules leave the shelf unchanged.
     */
    override fun deleteOrder(position: Int, order: Order) {
        if (!waitUploadOrders.isNullOrEmpty()) {
            waitUploadOrders!!.removeAt(position)
        }
        if (position == 0) {
            if (isShelfBarMode) {
                // 货架码模式不需要
            } else if (shelfNumberManager.isAutoNumberRule()) {
                orderEditTextInfo.shelf = shelfNumberManager.parseShelfCode(order.huoHao)

                if (orderEditTextInfo.shelf.isNullOrEmpty()) {
                    shelfIsNullOrEmptyHint()
                }
            } else if (shelfNumberManager.shelfInfo.shelfRulEnum == ShelfRuleEnum.AUTO_SHELF_BAR) {
                orderEditTextInfo.shelf = order.huoHao
                shelfNumberManager.shelfInfo.shelfCache = orderEditTextInfo.shelf

                if (orderEditTextInfo.shelf.isNullOrEmpty()) {
                    shelfIsNullOrEmptyHint()
                }
            }
        }
        // The stored row is deleted by express number together with this screen's type.
        OrderController.deleteOrderByExpressNoAndOperateType(order.expressNo, getExpressInType())

        // For company orders that checkCompanyOrder accepts, pending siblings with the same number
        // before the dash and the same huoHao are also deleted. The list is then reloaded from
        // storage, which also recomputes the starting shelf outside bar mode.
        if (OrderValidator.checkCompanyOrder(order.expressCompanyId, order.expressNo)) {
            val iterator = waitUploadOrders!!.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (OrderValidator.beforeDash(next.expressNo) == OrderValidator.beforeDash(order.expressNo)
                    && next.huoHao == order.huoHao
                ) {
                    deleteOrder(next.expressNo)
                    iterator.remove()
                }
            }

            loadWaitUploadOrders()
        }
    }

    /**
     * Checks run in order: empty shelf, a shelf already used by a pending order, then the
     * inherited barcode and phone checks. Passing false fails without any toasts.
     */
    fun check(toast: Boolean = true): Boolean {
        if (orderEditTextInfo.shelf.isNullOrEmpty()) {
            if (toast) sendShowToastMessage("提货号不能为空")
            return false
        }

        if (checkShelfRepeat(orderEditTextInfo.shelf ?: "")) {
            if (toast) sendShowToastMessage("提货号重复，请修改提货号")
            return false
        }

        if (!checkAdd(orderEditTextInfo.barCode, orderEditTextInfo.phone, toast)) return false

        return true
    }

    /**
     * A shelf counts as repeated if shelfNumberManager finds it among the pending orders.
     */
    fun checkShelfRepeat(shelfNumber: String): Boolean {
        return shelfNumberManager.containsShelfNumber(shelfNumber, waitUploadOrders)
    }

    /**
     * Only auto-number and AUTO_SHELF_BAR shelves are checked with the server. Other rules succeed
     * at once without a request.
     */
    fun checkShelfRepeatForRemote(shelfNo: String) {
        if (shelfNumberManager.isAutoNumberRule()
            || (shelfNumberManager.shelfInfo.shelfRulEnum == ShelfRuleEnum.AUTO_SHELF_BAR)
        ) {
            sendShowLoadingDialogMessage()
            warehouseIntoRepository.checkShelfNo(
                shelfNo,
                object : DataCallback<ResponseBooleanBean> {
                    override fun onSuccess(data: ResponseBooleanBean) {
                        sendDismissDialogMessage()
                        if (data.isExcuteResult) {
                            checkEditOrderSuccessLiveData.value = true
                        } else {
                            sendShowToastMessage(data.excuteMsg)
                        }
                    }

                    override fun onError(i: Int, s: String?) {
                        sendDismissDialogMessage()
                        sendShowToastMessage(s)
                    }

                }
            )
        } else {
            checkEditOrderSuccessLiveData.value = true
        }
    }

    fun getSettingInfo() {
        settingBeanLiveData.value = settingBean
    }

    /**
     * Holds the last OCR value with brackets removed. It is taken from the phone argument, not
     * from the realBar parameter.
     */
    private var realBar: String? = null

    /**
     * With no shelf set, only a shelf scan is accepted, and the method returns. With a shelf set
     * and the order not yet complete, a shelf-prefix scan switches shelves. The phone checks at
     * the end use the realBar parameter, not this field.
     */
    fun onOcrResultBack(phone: String?, realBar: String?) {
        this.realBar = phone?.removeBrackets()

        if (orderEditTextInfo.shelf.isNullOrEmpty()) {
            if (shelfNumberManager.isAutoNumberRule()) {
                if (shelfNumberManager.matchesPrefixPattern(this.realBar)) {
                    getScanNextShelfNumber(this.realBar ?: "")
                    if (!isPdaDevice) SoundPlayer.getInstance().playFiltered(R.raw.success)
                } else {
                    sendShowToastMessage("请先扫描货架号")
                }
            } else {
                if (shelfNumberManager.isShelfBarRule()) {
                    if (!shelfNumberManager.isValidPrefix(this.realBar)) {
                        sendShowToastMessage("请先扫描货架号")
                        vibrateLiveData.postValue(true)
                        SoundPlayer.getInstance().playThrottled(R.raw.please_scan_shelf_no)
                    } else {
                        orderEditTextInfo.shelf =
                            shelfNumberManager.generateCode(this.realBar, false)
                        if (!isPdaDevice) SoundPlayer.getInstance().playFiltered(R.raw.success)
                    }
                } else {
                    sendShowToastMessage("请先配置货架号")
                }
            }
            return
        } else {
            val filledOrder =
                (!orderEditTextInfo.barCode.isNullOrEmpty() && !orderEditTextInfo.phone.isNullOrEmpty())
            if (filledOrder) {
                // 单号和电话都存在，不做处理
            } else {
                if (shelfNumberManager.isAutoNumberRule()) {
                    if (shelfNumberManager.matchesPrefixPattern(this.realBar)) {
                        getScanNextShelfNumber(this.realBar ?: "")
                        return
                    }
                } else {
                    if (shelfNumberManager.isShelfBarRule()) {
                        // 是否有效扫码
                        if (shelfNumberManager.isValidPrefix(this.realBar)) {
                            if (orderEditTextInfo.shelf != this.realBar) {
                                orderEditTextInfo.shelf =
                                    shelfNumberManager.generateCode(this.realBar, false)
                                if (!isPdaDevice) SoundPlayer.getInstance().playFiltered(R.raw.success)
                            }
                            return
                        }
                    }
                }
                // 单号或电话不存在
                if (!phone.isNullOrEmpty()) {
                    // For example, a scanned value "A12" (3 characters) is dropped here instead of
                    // being taken as a new order.
                    if (this.realBar != null && this.realBar!!.length < 10) {
                        // 识别的条码长度小于10，不继续处理
                        return
                    }
                }
            }
        }

        // A new barcode different from the current one starts the pre-handling, unless the handler
        // is already busy.
        if (checkDoHandleOrder(phone)) return
        // 识别结果与当前单号不同时，按新单号处理
        if (!phone.isNullOrEmpty() && phone != orderEditTextInfo.barCode) {
            if (commonOrderHandler.isHandling) return
            orderEditTextInfo.setPhoneAndOrigin(phone,OrderInfoOrigin.OCR)
            preHandlerExpressOrder(phone)
            if (!isPdaDevice) SoundPlayer.getInstance().playFiltered(R.raw.success)
        }

        // 单号存在判断电话号码
        if (!orderEditTextInfo?.barCode.isNullOrEmpty()) {
            // The phone is filled only while it is empty and isPhoneNotIn accepts the value
            // against the current barcode.
            if (orderEditTextInfo?.phone.isNullOrEmpty() &&
                OrderValidator.isPhoneNotIn(
                    realBar,
                    orderEditTextInfo.barCode
                )
            ) {
                orderEditTextInfo.applyPhoneInput(realBar,OrderInfoOrigin.OCR)
                SoundPlayer.getInstance().playFiltered(R.raw.success)
            }

        }
    }

    override fun preHandlerExpressOrderFailed(result: PreHandlerExpressOrderResult) {
        super.preHandlerExpressOrderFailed(result)
        // Sub-error codes 1 to 4 each play their own throttled prompt. Any other code gets only
        // the base handling.
        when (result.subErrorCode) {
            1 -> {
                SoundPlayer.getInstance()
                    .playThrottled(R.raw.package_not_warehouse_in)
            }

            2 -> {
                SoundPlayer.getInstance()
                    .playThrottled(R.raw.package_signed)
            }

            3 -> {
                SoundPlayer.getInstance()
                    .playThrottled(R.raw.package_delivery)
            }

            4 -> {
                SoundPlayer.getInstance()
                    .playThrottled(R.raw.package_delivery_box)
            }
        }
    }

    /**
     * In bar mode nothing is saved, so the separate bar-mode manager's state is never written.
     */
    fun saveShelfInfo() {
        if (isShelfBarMode) return
        // 将当前使用的货架号信息进行持久化，以便下次使用
        shelfNumberManager.saveShelfInfo(shelfNumberManager.shelfInfo)
    }
}
