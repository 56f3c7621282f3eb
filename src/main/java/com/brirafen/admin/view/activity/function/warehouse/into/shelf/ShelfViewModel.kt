/*
 * Turns scanned or typed parcels into pending inbound orders that carry a shelf (pick) number. It
 * keeps them newest first in waitUploadOrders and advances the shelf number after each one. A
 * read-complete from orderEditTextInfo runs handleOrder, which fills currentOrder and checks it,
 * then looks up the receiver's parcels. insertStatusLiveData offers those parcels and
 * doNextByMerge takes the choice before addOrder stores the order. shelfNumberManager is lateinit,
 * so isShelfBarMode(...) must run before any shelf method.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.DataCallback
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.shelfbox.CurrentShelfBoxNumberInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfLastCodeInfo
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.interceptor.BarRuleInterceptor
import com.brirafen.admin.order.interceptor.ExpressAndPhoneInterceptor
import com.brirafen.admin.order.interceptor.JDMultiPackageInterceptor
import com.brirafen.admin.order.interceptor.JdOrderInterceptor
import com.brirafen.admin.order.interceptor.LocalBusinessInterceptor
import com.brirafen.admin.order.interceptor.WarehouseInOrderInterceptor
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
import com.brirafen.ocr.bean.OcrOrderDetail
import kotlinx.coroutines.launch

/**
 * 入库上架 (type 211): the shelf number follows the station's pick-code rule, as in the move flow;
 * a receiver with parcels already in the station may be put on their shelf, and a shelf number
 * already used by a pending order is entered only when the screen's question says so.
 */
class ShelfViewModel : OrderViewModel() {

    /**
     * Filled from settingBean by getSettingInfo.
     */
    val settingBeanLiveData: MutableLiveData<SettingBean> by lazy { MutableLiveData() }
    /**
     * Printer connection state, refreshed by updateShelfNumberInfo outside bar mode only.
     */
    val printerStateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * True only in bar mode, where the shelf field is editable; set by getShelfInfo.
     */
    val shelfEditTextEnableLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Receives every order addOrder stores, merged or not. Orders split by mergeJdPackage do not
     * pass through here.
     */
    val addOrderSuccessLiveData: MutableLiveData<Order> by lazy { MutableLiveData() }
    val jdMultiPackageMergeDialogLiveData: MutableLiveData<Order> by lazy { MutableLiveData() }
    /**
     * Only ever set to true, after an edited shelf number is accepted.
     */
    val checkEditOrderSuccessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /** 同一收件人在库包裹，供选择并架 */
    val insertStatusLiveData: MutableLiveData<ArrayList<MultiplePackagesInfo>> by lazy { MutableLiveData() }

    var isShelfBarMode = false
    /**
     * Becomes true after the first successful query for the last code, and from then on
     * getFirstShelfNumber uses the cache. An error leaves it false, so the next load queries
     * again.
     */
    var isInitShelfLastCode = false
    /**
     * Set by isShelfBarMode(...); every shelf method reads it.
     */
    lateinit var shelfNumberManager: ShelfManager
    /**
     * Asked only when the shelf number repeats a pending one. Only a true answer lets the order go
     * on, so with no interceptor set a repeat always stops it.
     */
    private var shelfDuplicateInterceptor: (suspend () -> Boolean)? = null
    private var realBar: String? = null
    /**
     * The order waiting for the merge answer. Lookup answers are compared with it by identity, so
     * a newer handleOrder turns older answers into no-ops.
     */
    private var pendingOrder: Order? = null

    /**
     * Interceptors are added in this order, and the handler gets inbound type 211. A read-complete
     * from the input state starts handleOrder.
     */
    init {
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(LocalBusinessInterceptor())
        commonOrderHandler.addInterceptor(WarehouseInOrderInterceptor())
        commonOrderHandler.addInterceptor(JdOrderInterceptor())
        commonOrderHandler.addInterceptor(JDMultiPackageInterceptor())
        commonOrderHandler.addInterceptor(ExpressAndPhoneInterceptor())
        orderEditTextInfo.setOnOrderReadCompleteListener(object : OrderInputState.OnOrderReadCompleteListener {
            override fun onOrderReadComplete() {
                handleOrder()
            }
        })
        // The company send-fee list is requested once, when the model is created.
        getStationCompanySendFeeList(warehouseIntoRepository)
    }

    /**
     * Used as the handler parameter, each order's type, and the key for database queries and
     * deletes.
     */
    override fun getExpressInType(): Int = 211

    fun setShelfDuplicateInterceptor(interceptor: suspend () -> Boolean) {
        shelfDuplicateInterceptor = interceptor
    }

    /** Bar mode has its own manager with the SHELF_BAR rule; made once per model. */
    fun isShelfBarMode(isShelfBarMode: Boolean) {
        this.isShelfBarMode = isShelfBarMode
        // Once a manager exists, later calls only change the flag. The first call therefore
        // decides between the model's own bar manager and the shared instance.
        if (this::shelfNumberManager.isInitialized) return
        shelfNumberManager = if (isShelfBarMode) ShelfManager().apply {
            shelfInfo = ShelfInfo().apply {
                printerPageSize = ShelfManager.getInstance().shelfInfo.printerPageSize
                shelfRuleName = ShelfRuleEnum.SHELF_BAR.name
            }
        } else ShelfManager.getInstance()
    }

    /** The pick-code rule may have been changed on the settings screen; the shared manager follows it. */
    fun updateShelfNumberInfo() {
        // Bar mode keeps its own manager and skips the printer state.
        if (isShelfBarMode) return
        shelfNumberManager = ShelfManager.getInstance()
        printerStateLiveData.value = PrinterManager.isPrinterConnected
    }

    fun getShelfInfo() {
        shelfEditTextEnableLiveData.value = isShelfBarMode
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
    }

    fun getSettingInfo() {
        settingBeanLiveData.value = settingBean
    }

    /**
     * Reloads pending type-211 orders from the database into the same list object, creating it on
     * first use. Outside bar mode it then sets the starting shelf number.
     */
    fun loadWaitUploadOrders() {
        if (waitUploadOrders == null) waitUploadOrders = ArrayList()
        waitUploadOrders?.clear()
        waitUploadOrders?.addAll(OrderController.getInputOrderWithType(getExpressInType()))
        waitUploadOrdersLiveData.value = waitUploadOrders
        if (!isShelfBarMode) getFirstShelfNumber()
    }

    override fun clearWaitUploadData() {
        // Clears only the in-memory list; no database rows are deleted here.
        waitUploadOrders?.clear()
        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    private fun getFirstShelfNumber() {
        // Non-auto rules, and loads after the first success, take the cached number with no server
        // call.
        if (!shelfNumberManager.isAutoNumberRule() || isInitShelfLastCode) {
            getShelfCache()
            return
        }
        sendShowLoadingDialogMessage()
        // The cache is shown first, so the field holds a value while the query runs.
        getShelfCache()
        val prefix = shelfNumberManager.getShelfPrefixFor(shelfNumberManager.shelfInfo.shelfCache, true)
        warehouseIntoRepository.queryLastShelfCode(prefix ?: "", shelfNumberManager.shelfInfo.shelfRulEnum.code,
            object : DataCallback<ShelfLastCodeInfo> {
                override fun onSuccess(data: ShelfLastCodeInfo) {
                    sendDismissDialogMessage()
                    isInitShelfLastCode = true
                    val natural = data.NaturalCoding
                    // The server's last natural code replaces the cache only when it is at least
                    // parseNumber(). Server "015" against local 12 generates from "015"; server
                    // "009" keeps the cache. A non-numeric code counts as 0.
                    if (!natural.isNullOrEmpty() && (natural.toIntOrNull() ?: 0) >= shelfNumberManager.parseNumber()) {
                        orderEditTextInfo.shelf = shelfNumberManager.generateShelfCode(prefix, natural)
                        shelfIsNullOrEmptyHint()
                    } else getShelfCache()
                }

                override fun onError(code: Int, msg: String?) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(msg)
                    getShelfCache()
                }
            })
    }

    /** A scanned shelf prefix other than the current one switches the shelf, unless orders are pending. */
    private fun getScanNextShelfNumber(prefixRealBar: String?) {
        // The same prefix as the current shelf does nothing.
        if (shelfNumberManager.getShelfPrefixFor(orderEditTextInfo.shelf, false) == prefixRealBar) return
        // Pending orders block a shelf switch.
        if (!waitUploadOrders.isNullOrEmpty()) {
            sendShowToastMessage("请先上传其他货架数据")
            return
        }
        sendShowLoadingDialogMessage()
        // Under the date rule the query prefix is the scanned prefix, a dash and the day string,
        // so prefix A gives A-<day>. Other rules query the scanned prefix itself, or an empty
        // string for null.
        val nextPrefix = if (shelfNumberManager.shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER)
            "$prefixRealBar-${shelfNumberManager.getDayString()}"
        else prefixRealBar ?: ""
        warehouseIntoRepository.queryLastShelfCode(nextPrefix, shelfNumberManager.shelfInfo.shelfRulEnum.code,
            object : DataCallback<ShelfLastCodeInfo> {
                override fun onSuccess(data: ShelfLastCodeInfo) {
                    sendDismissDialogMessage()
                    // With no previous code, numbering starts from "000".
                    val lastCode = data.NaturalCoding.let { if (it.isNullOrEmpty()) "000" else it }
                    // The prefix is stored before the code is generated from it. On error the
                    // shelf stays unchanged.
                    shelfNumberManager.updateShelfPrefix(prefixRealBar)
                    orderEditTextInfo.shelf = shelfNumberManager.generateShelfCode(prefixRealBar, lastCode)
                    shelfIsNullOrEmptyHint()
                }

                override fun onError(code: Int, msg: String?) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(msg)
                }
            })
    }

    /**
     * Checks the count cap and fields; a shelf number used by a pending order goes on only if the
     * screen's question answers yes. Then the receiver's parcels in the station are looked up.
     */
    override fun handleOrder(phone: String?) {
        super.handleOrder(phone)
        // Stops when isAddMaxed reports the pending count at its cap.
        if (isAddMaxed(waitUploadOrders?.size ?: 0)) return
        if (orderEditTextInfo.shelf.isNullOrEmpty()) {
            sendShowToastMessage("提货号不能为空")
            return
        }
        if (!checkAdd(orderEditTextInfo.barCode, orderEditTextInfo.phone)) return
        // Also stops when no express company is selected; no message is shown here.
        val company = currentSelectExpressCompany ?: return
        val order = currentOrder
        order.expressNo = orderEditTextInfo.barCode
        order.receiverMobile = orderEditTextInfo.phone
        order.expressCompanyId = company.expressId
        order.expressCompanyName = company.expressName
        order.expressName = company.expressName
        order.smsType = orderEditTextInfo.smsType
        order.phoneSource = orderEditTextInfo.phoneSource
        order.customerName = orderEditTextInfo.outName
        // Operator and deliverer are both the logged-in account, or empty when there is no user.
        val accountId = MyApplication.getInstance().userInfo?.accountId ?: ""
        order.operateUser = accountId
        order.deliveryUser = accountId
        order.type = getExpressInType()
        order.upStatus = 0
        order.time = System.currentTimeMillis() / 1000
        viewModelScope.launch {
            // The repeat check and the question run in a coroutine, so handleOrder returns before
            // the order is stored. A repeat stops here unless the interceptor answers true.
            if (checkShelfRepeat(orderEditTextInfo.shelf ?: "") && shelfDuplicateInterceptor?.invoke() != true) return@launch
            pendingOrder = order
            queryMultiplePackages(order)
        }
    }

    private fun queryMultiplePackages(order: Order) {
        val mobile = order.receiverMobile
        // An empty phone, or a masked one containing '*' such as 138****0000, skips the lookup and
        // stores the order on the current shelf.
        if (mobile.isNullOrEmpty() || OrderValidator.containsAsterisk(mobile)) {
            doNextByMerge(null)
            return
        }
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.queryMultiplePackages(mobile, 0, null, object : DataCallback<List<MultiplePackagesInfo>> {
            override fun onSuccess(data: List<MultiplePackagesInfo>?) {
                sendDismissDialogMessage()
                // The answer is stale when a newer order has replaced this one or this one was
                // already handled.
                if (pendingOrder !== order) return
                // Only parcels with a CellCode are offered, each given the phone and its cell code
                // as desc. With none, the order goes on unmerged.
                val onShelf = data?.filter { !it.CellCode.isNullOrEmpty() }
                if (onShelf.isNullOrEmpty()) doNextByMerge(null)
                else insertStatusLiveData.value = ArrayList(onShelf.onEach { it.mobile = mobile; it.desc = it.CellCode })
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                // A failed lookup stores the order unmerged if it is still pending.
                if (pendingOrder === order) doNextByMerge(null)
            }
        })
    }

    /** The chosen parcel's shelf takes the order; null keeps the current shelf number. */
    fun doNextByMerge(mergeInfo: MultiplePackagesInfo?) {
        // pendingOrder is taken and cleared first, so a second answer for the same order does
        // nothing.
        val order = pendingOrder ?: return
        pendingOrder = null
        if (mergeInfo != null) {
            order.huoHao = mergeInfo.CellCode
            order.codeType = shelfNumberManager.shelfInfo.shelfRulEnum.code.toString()
            // The order takes the chosen cell code. false keeps the field's shelf number from
            // advancing, since this order did not use it.
            addOrder(order, false)
            return
        }
        // The result of appendOrderSuffix is written back to the field and becomes the order's
        // shelf number.
        orderEditTextInfo.shelf = shelfNumberManager.appendOrderSuffix(orderEditTextInfo.shelf ?: "", order)
        order.huoHao = orderEditTextInfo.shelf
        order.codeType = shelfNumberManager.shelfInfo.shelfRulEnum.code.toString()
        if (shelfNumberManager.isAutoNumberRule()) {
            val prefix = shelfNumberManager.getShelfPrefixFor(order.huoHao, true) ?: ""
            order.fixedCoding = prefix
            // Auto rules split the number: the prefix goes to fixedCoding and the rest without
            // dashes to naturalCoding. Prefix A and huoHao A-015 give 015.
            order.naturalCoding = (order.huoHao ?: "").replace(prefix, "").replace("-", "")
        }
        addOrder(order, true)
    }

    private fun addOrder(order: Order, advanceShelf: Boolean) {
        // Newest first: index 0 is always the latest order, and deleteOrder relies on that.
        waitUploadOrders?.add(0, order)
        checkCustomerMobile(order, waitUploadOrdersLiveData)
        if (isSavePicture()) bindPictureByOrder(order)
        insetNewPackageInOrder(order)
        waitUploadOrdersLiveData.value = waitUploadOrders
        SoundPlayer.getInstance().playFiltered(R.raw.package_inputed)
        ocrDistinguishLog(warehouseIntoRepository, orderEditTextInfo)
        waitScanLiveData.value = false
        // Barcode and phone are cleared for the next parcel. The shelf field stays for
        // handleNewShelfNumber to advance.
        orderEditTextInfo.barCode = ""
        orderEditTextInfo.phone = ""
        addOrderSuccessLiveData.value = order
        val params = EventTracker.createStationParams()
        if (isNeedPrint()) {
            PrinterManager.getInstance().printOrder(order, shelfNumberManager)
            params["printingPickupCode"] = "是"
        } else params["printingPickupCode"] = "否"
        params["warehousingType"] = "入库"
        params["pickupType"] = shelfNumberManager.shelfInfo.shelfRulEnum.desc
        EventTracker.reportEvent("warehousing", params)
        // Only unmerged orders move the field to the next shelf number.
        if (advanceShelf) handleNewShelfNumber(shelfNumberManager.shelfInfo.shelfRulEnum, orderEditTextInfo.shelf)
        // Without batch upload, each order is uploaded at once.
        if (!settingBean.isBatchUploadOrder) uploadOrderToUploading(1)
    }

    /**
     * Needs the print-on-input setting and a manager that is not of the shelf-bar type.
     */
    fun isNeedPrint(): Boolean = settingBean.isPrintInput && shelfNumberManager.isNotShelfBarType()

    /** 京东一单多包裹：按包裹数拆成子单，同一货架 */
    fun mergeJdPackage(order: Order) {
        // Pending orders with the same number before the dash are first removed from both the list
        // and the database, whatever count follows.
        val iterator = waitUploadOrders!!.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (OrderValidator.beforeDash(next.expressNo) == OrderValidator.beforeDash(order.expressNo)) {
                deleteOrder(next.expressNo)
                iterator.remove()
            }
        }
        val parts = BindingAdapters.splitOrderNo(order.expressNo)
        // The package count is the third part of the split. Fewer than four parts, or a
        // non-numeric part, gives 0, which stops with a toast.
        val count = if (parts == null || parts.size < 4) 0 else parts[2]?.toIntOrNull() ?: 0
        if (count <= 0) {
            sendShowToastMessage("京东多包裹单号不符合规范，请手动录入")
            return
        }
        for (i in 1..count) {
            val child = Order().apply {
                // A child number joins part 0, the index, then parts 1 to 3. With a count of 3
                // this gives three numbers that differ only in the index, 1 to 3.
                expressNo = "${parts!![0]}$i${parts[1]}${parts[2]}${parts[3] ?: ""}"
                receiverMobile = order.receiverMobile
                expressCompanyId = order.expressCompanyId
                expressCompanyName = order.expressCompanyName
                expressName = order.expressName
                operateUser = order.operateUser
                deliveryUser = order.deliveryUser
                type = order.type
                upStatus = order.upStatus
                time = order.time
                huoHao = order.huoHao
                codeType = order.codeType
                fixedCoding = order.fixedCoding
                naturalCoding = order.naturalCoding
                // Children copy the order's shelf fields, are marked special, and are stored here
                // without upload, printing or a tracked event.
                setSpecialOrder(true)
            }
            insetNewPackageInOrder(child)
            waitUploadOrders?.add(0, child)
        }
        waitUploadOrdersLiveData.value = waitUploadOrders
    }

    fun getShelfCache() {
        if (isShelfBarMode) return
        val shelfCache = shelfNumberManager.shelfInfo.shelfCache
        if (shelfCache.isNullOrEmpty()) {
            // An empty cache starts numbering from the newest pending order's shelf number, or
            // from an empty string when none are pending.
            handleNewShelfNumber(shelfNumberManager.shelfInfo.shelfRulEnum, waitUploadOrders?.firstOrNull()?.huoHao ?: "")
        } else orderEditTextInfo.shelf = shelfCache
    }

    private fun handleNewShelfNumber(rule: ShelfRuleEnum, unionCode: String? = null) {
        // Every rule except AUTO_SHELF_BAR generates the next number locally from unionCode.
        if (rule != ShelfRuleEnum.AUTO_SHELF_BAR) {
            orderEditTextInfo.shelf = shelfNumberManager.generateCode(unionCode)
            shelfIsNullOrEmptyHint()
            return
        }
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.queryCurrentShelfBox(unionCode, object : HttpCallback<CurrentShelfBoxNumberInfo>() {
            override fun onSuccess(data: CurrentShelfBoxNumberInfo) {
                sendDismissDialogMessage()
                // A server number already used by a pending order is refused: the field and the
                // cache become empty, and the empty-shelf hint fires.
                orderEditTextInfo.shelf = if (checkShelfRepeat(data.shelfNo ?: "")) "" else data.shelfNo ?: ""
                shelfNumberManager.shelfInfo.shelfCache = orderEditTextInfo.shelf
                shelfIsNullOrEmptyHint()
            }

            override fun onError(code: Int, error: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(error)
            }
        })
    }

    private fun shelfIsNullOrEmptyHint() {
        // An empty shelf here is reported as the shelf digits overflowing, with a throttled voice
        // prompt.
        if (orderEditTextInfo.shelf.isNullOrEmpty()) {
            sendShowToastMessage("货架号位数超出范围，请重新设置货架号")
            SoundPlayer.getInstance().playThrottled(R.raw.please_change_shelf)
        }
    }

    /** Deleting the newest order gives its shelf number back to the field. */
    override fun deleteOrder(position: Int, order: Order) {
        if (!waitUploadOrders.isNullOrEmpty()) waitUploadOrders!!.removeAt(position)
        // Only the newest order gives its number back, and never in bar mode. Rules other than the
        // auto ones and AUTO_SHELF_BAR leave the field as it is.
        if (position == 0 && !isShelfBarMode) {
            if (shelfNumberManager.isAutoNumberRule()) {
                // Auto rules rebuild the field from the order's shelf code through parseShelfCode.
                orderEditTextInfo.shelf = shelfNumberManager.parseShelfCode(order.huoHao)
                shelfIsNullOrEmptyHint()
            } else if (shelfNumberManager.shelfInfo.shelfRulEnum == ShelfRuleEnum.AUTO_SHELF_BAR) {
                orderEditTextInfo.shelf = order.huoHao
                shelfNumberManager.shelfInfo.shelfCache = orderEditTextInfo.shelf
                shelfIsNullOrEmptyHint()
            }
        }
        // The database row is deleted by express number and type 211 in every case.
        OrderController.deleteOrderByExpressNoAndOperateType(order.expressNo, getExpressInType())
    }

    /**
     * Checks only the pending list.
     */
    fun checkShelfRepeat(shelfNumber: String): Boolean =
        shelfNumberManager.containsShelfNumber(shelfNumber, waitUploadOrders)

    /** Server-numbered rules check an edited shelf number with the server first. */
    fun checkShelfRepeatForRemote(shelfNo: String) {
        // Rules that are neither auto-numbered nor AUTO_SHELF_BAR accept the edit at once, with no
        // server call.
        if (!shelfNumberManager.isAutoNumberRule() && shelfNumberManager.shelfInfo.shelfRulEnum != ShelfRuleEnum.AUTO_SHELF_BAR) {
            checkEditOrderSuccessLiveData.value = true
            return
        }
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.checkShelfNo(shelfNo, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // A refusal toasts the server's message and leaves checkEditOrderSuccessLiveData
                // unchanged.
                if (data.isExcuteResult) checkEditOrderSuccessLiveData.value = true
                else sendShowToastMessage(data.excuteMsg)
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }
        })
    }

    /**
     * A scan is first taken as a shelf code (required while no shelf is set), then as an express
     * number; the phone read with it fills an empty phone field.
     */
    fun onOcrResultBack(code: String?, phone: String?, detail: OcrOrderDetail?, isExpress: Boolean) {
        realBar = code?.removeBrackets()
        // With no shelf set, the scan only ever sets a shelf and never becomes an express number.
        // Auto rules accept a matching prefix and fetch its last code. Bar rules turn a valid
        // prefix into the shelf or warn with vibration and voice. Other rules ask for
        // configuration.
        if (orderEditTextInfo.shelf.isNullOrEmpty()) {
            when {
                shelfNumberManager.isAutoNumberRule() ->
                    if (shelfNumberManager.matchesPrefixPattern(realBar)) getScanNextShelfNumber(realBar)
                    else sendShowToastMessage("请先扫描货架号")
                shelfNumberManager.isShelfBarRule() ->
                    if (shelfNumberManager.isValidPrefix(realBar)) orderEditTextInfo.shelf = shelfNumberManager.generateCode(realBar, false)
                    else {
                        sendShowToastMessage("请先扫描货架号")
                        vibrateLiveData.postValue(true)
                        SoundPlayer.getInstance().playThrottled(R.raw.please_scan_shelf_no)
                    }
                else -> sendShowToastMessage("请先配置货架号")
            }
            return
        }
        // While the barcode or phone is still empty, a shelf-like scan switches the shelf. Once
        // both are filled, every scan goes down the express path below.
        if (orderEditTextInfo.barCode.isNullOrEmpty() || orderEditTextInfo.phone.isNullOrEmpty()) {
            if (shelfNumberManager.isAutoNumberRule() && shelfNumberManager.matchesPrefixPattern(realBar)) {
                getScanNextShelfNumber(realBar)
                return
            }
            if (shelfNumberManager.isShelfBarRule() && shelfNumberManager.isValidPrefix(realBar)) {
                // Rescanning the current shelf code leaves the field unchanged.
                if (orderEditTextInfo.shelf != realBar) orderEditTextInfo.shelf = shelfNumberManager.generateCode(realBar, false)
                return
            }
        }
        replaceOCRMobile(code, phone)
        if (checkDoHandleOrder(code)) return
        // A repeat of the current barcode, or any scan while the handler is busy, is ignored.
        if (!code.isNullOrEmpty() && code != orderEditTextInfo.barCode) {
            if (commonOrderHandler.isHandling) return
            orderEditTextInfo.setPhoneAndOrigin(code, OrderInfoOrigin.OCR)
            preHandlerExpressOrder(code, detail)
            if (!isPdaDevice) SoundPlayer.getInstance().playFiltered(R.raw.success)
            checkSendTakePictureMessage()
        }
    }

    /** The bar-mode manager is never saved. */
    fun saveShelfInfo() {
        if (isShelfBarMode) return
        shelfNumberManager.saveShelfInfo(shelfNumberManager.shelfInfo)
    }
}
