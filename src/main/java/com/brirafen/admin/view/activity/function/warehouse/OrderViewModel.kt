/*
 * Turns a scanned or OCR-read waybill number into a draft order for the warehouse entry screens,
 * and holds the photos taken for those numbers. preHandlerExpressOrder sends the number through
 * commonOrderHandler. The listener registered in init then routes the reply to
 * preHandlerExpressOrderSuccess, which fills company, phone, intercept warnings and sounds into
 * orderEditTextInfo and finally sets isReady, or to preHandlerExpressOrderFailed, which plays an
 * error sound and clears the draft. checkAdd only passes once isReady is set, so a lookup must
 * succeed before an order can be added. Photos are written to JPEG files on the io scheduler and
 * recorded in pictureMap by waybill number; bindPictureByOrder later turns each one into a
 * PictureUpdate record. State shared across these paths is orderEditTextInfo,
 * currentExpressAndPhoneBean, currentSelectExpressCompany, pictureMap and waitUploadOrders.
 */
package com.brirafen.admin.view.activity.function.warehouse

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.DataCallback
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.control.repository.RemoteRepository
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.bean.warehouse.OrderLog
import com.brirafen.admin.db.bean.warehouse.OrderPhoneSource
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.IgnoreController
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.order.CheckAccessEnum
import com.brirafen.admin.order.CommonOrderHandler
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.utils.BindingAdapters
import com.brirafen.admin.utils.BitmapUtils
import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.util.LogUtils2 as OcrLogger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Open so each entry screen can supply its own getExpressInType, handleOrder and
 * clearWaitUploadData; URL choice, picture type, watermark label and warnings all branch on
 * getExpressInType.
 */
open class OrderViewModel : BaseViewModel() {

    /**
     * 数据仓库
     */
    val warehouseIntoRepository: RemoteRepository by lazy {
        // Created on first access and then reused by the OCR lookup, fee list, order log, label,
        // customer and contact calls below.
        RemoteRepository()
    }

    /**
     * 快递业务处理者
     */
    val commonOrderHandler: CommonOrderHandler by lazy {
        // One handler per view model: its isHandling flag gates preHandlerExpressOrder, and the
        // listener set in init is attached to this same instance.
        CommonOrderHandler()
    }

    /**
     * 预处理单号失败的数据
     */
    val preHandlerOrderFailedLiveData by lazy {
        // Receives every non-null failure result just before preHandlerExpressOrderFailed plays
        // its sound and clears the draft.
        MutableLiveData<PreHandlerExpressOrderResult>()
    }

    /**
     * 扫码或输入一轮的订单列表
     */
    var waitUploadOrders: ArrayList<Order>? = null

    /**
     * Records which express ids already had the report prompt in this view model. It is created on
     * first use and cleared in onCleared, so the prompt shows at most once per id for the view
     * model's lifetime.
     */
    private var showedExpressCompanyReportMap: HashMap<String, Boolean>? = null

    /**
     * Given a fresh Order on each successful lookup; reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentOrder: Order

    /**
     * Registers the lookup listener once per view model. Both callbacks first dismiss the loading
     * dialog that preHandlerExpressOrder opened.
     */
    init {
        commonOrderHandler.setOnPreHandlerExpressOrderListener(object : CommonOrderHandler.OnPreHandleListener {
            override fun onSuccess(result: PreHandlerExpressOrderResult?) {
                sendDismissDialogMessage()

                // A success replaces both the current order and the cached response, so the
                // success handler and LiveData observers only ever see the latest lookup.
                currentOrder = Order()
                // The cast is nullable: a result with null data leaves the bean null, and
                // preHandlerExpressOrderSuccess then clears the draft because no barcode equals a
                // null expressNo.
                currentExpressAndPhoneBean = result?.data as ExpressAndPhoneBean?
                expressAndPhoneLiveData.value = currentExpressAndPhoneBean

                preHandlerExpressOrderSuccess(result)
            }

            override fun onError(result: PreHandlerExpressOrderResult?) {
                sendDismissDialogMessage()
                // A null failure result ends here after the dialog closes: no toast, no LiveData
                // update, and the draft is not cleared.
                if (result == null) return
                Log.e("onPreHandlerFailed", result.errorMessage)
                println("-----------onPreHandlerFailed---------${result.errorMessage}")
                sendShowToastMessage(result.errorMessage)

                preHandlerOrderFailedLiveData.value = result

                preHandlerExpressOrderFailed(result)
            }

        })
    }

    /**
     * 返回结果实体
     */
    var currentExpressAndPhoneBean: ExpressAndPhoneBean? = null

    /**
     * 选中的快递公司
     */
    var currentSelectExpressCompany: ExpressCompany? = null

    /**
     * 获取入库类型
     */
    open fun getExpressInType(): Int = -1

    /**
     * 快递类型查询接口
     */
    val expressAndPhoneLiveData by lazy {
        MutableLiveData<ExpressAndPhoneBean>()
    }

    /**
     * 快递公司列表接口
     */
    val expressCompanyLiveData: MutableLiveData<List<ExpressCompany>> by lazy {
        MutableLiveData<List<ExpressCompany>>()
    }

    /**
     * 接收人手机号list
     */
    val receiverMobileLiveData by lazy {
        MutableLiveData<List<OCRValidData>>()
    }

    /**
     * 数据录入信息保存对象
     */
    val orderEditTextInfo: OrderInputState by lazy {
        OrderInputState()
    }

    /**
     * 震动事件
     */
    val vibrateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 等待下一个拍摄
     */
    val waitScanLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 显示快递公司选择
     */
    val expressCompanySelectorLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 快递公司上报msg
     */
    val showExpressCompanyReportLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * 图片缓存
     */
    var pictureMap = HashMap<String, String?>()

    /**
     * 发送拍照事件
     */
    val takePictureLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * 保存配置
     */
    val settingBean: SettingBean by lazy {
        SettingBean.getInstance(MyApplication.getInstance())
    }

    /**
     * 拦截订单提示
     */
    val interceptorOrderLiveData: MutableLiveData<ExpressInterceptInfo> by lazy {
        MutableLiveData<ExpressInterceptInfo>()
    }

    val expressCompanyFeeListLiveData: MutableLiveData<List<ExpressCompany>> by lazy {
        MutableLiveData<List<ExpressCompany>>()
    }

    /**
     * 是否是pda设备
     */
    val isPdaDevice: Boolean by lazy {
        // Decided once from Build.MODEL. Any model name containing G10, ignoring case, counts as
        // not a PDA, and preHandlerExpressOrderSync then skips its OCR query.
        return@lazy !Build.MODEL.contains("G10", ignoreCase = true)
    }

    /**
     * 等待上传订单LiveData
     */
    val waitUploadOrdersLiveData: MutableLiveData<ArrayList<Order>> by lazy { MutableLiveData<ArrayList<Order>>() }


    /**
     * 关闭电话实时检测
     */
    fun closePhoneCheck() {
        // preHandlerExpressOrderSuccess switches this flag on when no OCR candidate scores a
        // perfect match; this switches it off again.
        orderEditTextInfo.isPhoneSynced = false
    }

    /**
     * 获取当前扫码的编码
     */
    fun getCurrentScanBar(): String {
        // Returns an empty string instead of null so callers can compare it directly with a scan.
        return orderEditTextInfo.barCode ?: ""
    }

    /**
     * 预处理快递单号
     *
     * @param scanBar 扫描到的条码或编号
     * @param detail 条码的OCR识别结果
     */
    open fun preHandlerExpressOrder(scanBar: String?, detail: OcrOrderDetail? = null) {
        // Trimmed first so surrounding whitespace does not become part of the submitted number or
        // break the OCR comparison.
        val barCode: String? = scanBar?.trim()
        //已预处理一次, 不再重复请求预处理
        if (orderEditTextInfo.isReady) {
            return
        }

        //订单正在处理中, 直接返回
        if (commonOrderHandler.isHandling) {
            // A second scan that arrives while a request is running is dropped instead of queued.
            return
        }

        sendShowLoadingDialogMessage()

        // Every submission carries ocrType 1. The OCR detail is attached only when it relates to
        // this number; otherwise null is attached, see checkOcrOrderDetail.
        commonOrderHandler.addParam("ocrType", "1")
        //过滤与单号无关的OCR结果
        commonOrderHandler.addParam("ocrOrderDetail", checkOcrOrderDetail(barCode, detail))

        // The outcome is not returned here; it arrives through the listener registered in init.
        commonOrderHandler.submitOrder(barCode)
    }

    /**
     * Builds one OrderLog snapshot of the number, the phone, the chosen company and the origin of
     * each value, and uploads it through the given repository.
     */
    fun ocrDistinguishLog(repository: RemoteRepository, orderEditTextInfo: OrderInputState) {
        OrderLog().apply {
            billCode = orderEditTextInfo.barCode
            billCodeType = orderEditTextInfo.phoneOrigin
            outMobile = orderEditTextInfo.phone
            outMobileType = orderEditTextInfo.sourceOrigin
            // Falls back to 0 when no company is selected or its id is not numeric, e.g. id "12"
            // gives 12 and "abc" gives 0.
            expressId = currentSelectExpressCompany?.expressId?.toIntOrNull() ?: 0
            expressIdType = orderEditTextInfo.expressOrigin
        }.let { orderLog ->
            repository.uploadOrderLog(orderLog)
        }

    }

    /**
     * Empty here. uploadOrderToUploading calls it on the main thread after the database state
     * update.
     */
    open fun clearWaitUploadData() {
    }

    /**
     * 播放录入提示音
     */
    fun playInputSound() {
        SoundPlayer.getInstance().playFiltered(R.raw.package_inputed)
    }

    /**
     * 快递服务器分析单号成功后填充快递公司和手机号
     */
    open fun preHandlerExpressOrderSuccess(result: PreHandlerExpressOrderResult?) {
        // Stale-response guard: if the number was cleared or changed while the lookup ran, e.g.
        // the field holds A2 but the reply is for A1, the draft is cleared and nothing is filled.
        if (orderEditTextInfo.barCode.isNullOrEmpty() || orderEditTextInfo.barCode != currentExpressAndPhoneBean?.expressNo) {
            clearCurrentOrder()
            return
        }

        //接收快递,单号,电话,单号绑定方式等返回信息
        orderEditTextInfo.expressInType = getExpressInType()
        // The server's smsType, or 0 if it is missing; the phone rules below may set it to 0
        // again.
        orderEditTextInfo.smsType = currentExpressAndPhoneBean?.smsType ?: 0
        LogUtils2.logWithTag("express", "快递单预处理完成 ${orderEditTextInfo.barCode}->${orderEditTextInfo.smsType}")

        //拦截订单
        currentExpressAndPhoneBean?.isInterceptCode?.let { isInterceptCode ->
            //判断是否拦截订单
            if (isInterceptCode == 1 || isInterceptCode == 2 || isInterceptCode == 4) {
                interceptorOrderLiveData.value = ExpressInterceptInfo(
                    interceptCode = currentExpressAndPhoneBean!!.isInterceptCode,
                    message = "该订单快递公司判定为拦截件，\n录入系统导致产生罚款需自行承担后果！\n（具体原因：${currentExpressAndPhoneBean?.excuteMsg ?: "拦截订单"}）",
                    IsForcePushLogistics = currentExpressAndPhoneBean!!.isPushLogistics
                )
                // Marks the number as being processed. checkBreak then rejects a scan of a
                // different number with an error sound until closeHint clears the flag.
                orderEditTextInfo.isScanned = true
            }
        }
        //寻找快递公司
        val expressCompanies = findExpressCompany(currentExpressAndPhoneBean?.expressCompanyIds)
        // Only the first id in expressCompanyIds is looked up, see findExpressCompany.
        LogUtils2.logWithTag("order", "寻找对应的快递公司:${currentExpressAndPhoneBean?.expressCompanyIds}->${expressCompanies}")
        // No local company matches. With automatic company entry the selector opens and the name
        // is blanked. Otherwise, with voice prompts on, a warning plays and the previously chosen
        // name stays.
        if (expressCompanies == null) {
            //没找到快递公司
            if (settingBean?.isCompanyAuto == true) {
                //自动录入，显示快递公司选择菜单
                expressCompanySelectorLiveData.value = true
                //置空公司名
                orderEditTextInfo.expressCompanyName = ""
                orderEditTextInfo.expressAuto = true
            } else if (settingBean?.isCompanyVioce == true) {
                //语音提示选择公司
                SoundPlayer.getInstance().playFiltered(R.raw.warningexpress)
            }
        } else {
            currentSelectExpressCompany = expressCompanies
            //异常件上报提示
            if (currentExpressAndPhoneBean != null && currentExpressAndPhoneBean?.isReport == 0) {
                if (showedExpressCompanyReportMap == null || !showedExpressCompanyReportMap!!.containsKey(expressCompanies.expressId)) {
                    if (IgnoreController.checkExpressCompanyReportIgnore(expressCompanies.expressId)) {
                        showExpressCompanyReportLiveData.value = expressCompanies.expressName
                        // Creates the map only while it is still null; the elvis keeps an existing
                        // map and its entries.
                        showedExpressCompanyReportMap ?: HashMap<String, Boolean>().let { showedExpressCompanyReportMap = it }
                        showedExpressCompanyReportMap?.put(expressCompanies.expressId, true)
                        IgnoreController.insertExpressCompanyReportIgnore(expressCompanies.expressName, expressCompanies.expressId)
                    }
                }
            }

            //找到快递公司
            if (settingBean?.isCompanyAuto == true) {
                //播放快递公司 自动录入，则永远更换
                SoundPlayer.getInstance().playCompanySound(expressCompanies.expressName)
                orderEditTextInfo.setExpressCompanyAndOrigin(expressCompanies.expressName, OrderInfoOrigin.API)
            } else if (currentExpressAndPhoneBean != null && currentExpressAndPhoneBean?.expressCompanyOrigin == 1) {
                //设置公司名
                SoundPlayer.getInstance().playCompanySound(expressCompanies.expressName)
                orderEditTextInfo.setExpressCompanyAndOrigin(expressCompanies.expressName, OrderInfoOrigin.API)

            } else if (orderEditTextInfo.expressCompanyName != expressCompanies.expressName) {
                //与当前选中的公司不匹配
                SoundPlayer.getInstance().playLooped(R.raw.warningexpress, true)
            } else {
                //设置公司名
                SoundPlayer.getInstance().playCompanySound(expressCompanies.expressName)
                orderEditTextInfo.setExpressCompanyAndOrigin(expressCompanies.expressName, OrderInfoOrigin.API)
            }
        }

        //先赋值给编辑框 后续校验
        if (!currentExpressAndPhoneBean?.receiverMobile.isNullOrEmpty()) {
            if (OrderValidator.containsAsterisk(currentExpressAndPhoneBean?.receiverMobile)) {
                if (OrderValidator.isSamePhoneSuffix(orderEditTextInfo.phone, currentExpressAndPhoneBean?.receiverMobile)) {
                    orderEditTextInfo.smsType = 0
                    orderEditTextInfo.phone = orderEditTextInfo.phone
                    orderEditTextInfo.phoneSource = "10000"
                } else {
                    orderEditTextInfo.applyPhoneInput(currentExpressAndPhoneBean?.receiverMobile,
                        OrderInfoOrigin.API, currentExpressAndPhoneBean?.phoneSource)
                }
            } else {
                orderEditTextInfo.applyPhoneInput(currentExpressAndPhoneBean?.receiverMobile,
                    OrderInfoOrigin.API, currentExpressAndPhoneBean?.phoneSource)
            }
        } else {
            //手机号为空
            orderEditTextInfo.smsType = 0
            orderEditTextInfo.phone = orderEditTextInfo.phone
        }
        LogUtils2.logWithTag("express", "填充手机号结果 ${orderEditTextInfo.barCode}, ${orderEditTextInfo.phone}->${orderEditTextInfo.smsType}")

        //隐私单校验
        if (!OrderValidator.isMobile(orderEditTextInfo.phone)) {
            LogUtils2.logWithTag("express", "触发隐私面单检测 ${orderEditTextInfo.barCode}, ${orderEditTextInfo.phone}->${orderEditTextInfo.smsType}")
            if (!currentExpressAndPhoneBean?.ocrValidDatas.isNullOrEmpty()) {
                val ocrValidData = currentExpressAndPhoneBean?.ocrValidDatas?.first()
                // Only the first candidate's score is checked. A score of exactly 100 applies that
                // phone with PRIVACY origin; 99 or a null candidate falls to the else branch.
                if (ocrValidData != null && ocrValidData.score == 100) {
                    //手机号相似度完美匹配
                    orderEditTextInfo.applyPhoneInput(ocrValidData.phone,
                        OrderInfoOrigin.PRIVACY, userName = ocrValidData.userName)
                    orderEditTextInfo.smsType = 0
                } else {
                    // No perfect candidate: the server number is re-applied, live phone sync is
                    // switched on, and all candidates are published so the user can pick one.
                    orderEditTextInfo.isPhoneSynced = true
                    orderEditTextInfo.applyPhoneInput(currentExpressAndPhoneBean?.receiverMobile,
                        OrderInfoOrigin.API, currentExpressAndPhoneBean?.phoneSource)
                    receiverMobileLiveData.value = currentExpressAndPhoneBean?.ocrValidDatas
                }
            } else if (OrderValidator.containsAsterisk(currentExpressAndPhoneBean?.receiverMobile)) {
                // Without OCR candidates, a masked server number is re-applied so the field keeps
                // it with API origin.
                orderEditTextInfo.applyPhoneInput(currentExpressAndPhoneBean?.receiverMobile,
                    OrderInfoOrigin.API, currentExpressAndPhoneBean?.phoneSource)
            }
        }
        LogUtils2.logWithTag("express", "触发隐私面单处理完成 ${orderEditTextInfo.barCode}, ${orderEditTextInfo.phone}->${orderEditTextInfo.smsType} -> phoneSource: ${orderEditTextInfo.phoneSource}")

        // The privacy warning depends only on the server flag, whatever the phone checks above
        // decided.
        if (currentExpressAndPhoneBean?.isSecretWayBill == true) {
            sendShowToastMessage("该快递是隐私面单")
            //播放语音,该快递是隐私单
            SoundPlayer.getInstance().playThrottled(R.raw.privacy_face_sheet_warning)
        }

        //判断是否需要播放应扫手机号码
        checkPlayScanPhoneSound(orderEditTextInfo.barCode)

        // 准备完成
        orderEditTextInfo.isReady = true
    }

    /**
     * 预处理快递单号失败
     *
     * @param result 请求失败结果
     */
    open fun preHandlerExpressOrderFailed(result: PreHandlerExpressOrderResult) {
        //设置下一轮扫码
        waitScanLiveData.value = false
        // The sound depends on the error code. INTERCEPT always plays; REPEAT_IN_WAREHOUSE only
        // with subErrorCode -10001; JD_MULTI_PACKAGE only with subErrorCode 1; other codes are
        // silent. The draft is cleared in every case.
        when (result.errorCode) {
            CheckAccessEnum.INTERCEPT -> SoundPlayer.getInstance().playThrottled(R.raw.express_number_intercepted)

            CheckAccessEnum.REPEAT_IN_WAREHOUSE -> {
                //单号已入库
                if (result.subErrorCode == -10001) {
                    SoundPlayer.getInstance().playThrottled(R.raw.repeat_in_warehouse)
                }
            }

            CheckAccessEnum.JD_MULTI_PACKAGE -> {
                if (result.subErrorCode == 1) {
                    SoundPlayer.getInstance().playThrottled(R.raw.not_arrival_warning)
                }
            }

            else -> {
            }
        }
        clearCurrentOrder()
    }

    /**
     * Asks the user to scan the phone one second later, but only for a known number with an empty
     * phone, no auto-fill dialog and no manual entry.
     */
    private fun checkPlayScanPhoneSound(barCode: String?) {
        if (orderEditTextInfo.barCode.isNullOrEmpty()) return
        //手机号非空不播放语音
        if (!orderEditTextInfo.phone.isNullOrEmpty()) return
        //填充了手机号
        if (orderEditTextInfo.hasAutoFill) return
        if (barCode.isNullOrEmpty()) return
        //手动录入手机号
        if (orderEditTextInfo.isManualEntry) return

        // The delay runs on the io scheduler and delivers on the main thread, where
        // orderEditTextInfo is read.
        Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Long) {
                    // The conditions are checked again because the user may enter a phone or move
                    // to another number during the delay; the barCode comparison drops a prompt
                    // meant for an earlier number.
                    if (orderEditTextInfo.barCode == barCode &&
                        //手机号非空不播放语音
                        orderEditTextInfo.phone.isNullOrEmpty() &&
                        //填充了手机号
                        !orderEditTextInfo.hasAutoFill &&
                        //手动录入手机号
                        !orderEditTextInfo.isManualEntry
                    ) {
                        SoundPlayer.getInstance().playFiltered(R.raw.please_scan_mobile)
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 预判单号是否处理OCR结果, 当 ocr识别结果与单号没有关系时。都不处理
     */
    fun checkOcrOrderDetail(barCode: String?, detail: OcrOrderDetail?): OcrOrderDetail? {
        // A null detail, or one with no OCR barcodes, is returned as is because nothing in it
        // conflicts with the scan.
        if (detail?.expressNumbersBarcode.isNullOrEmpty()) {
            return detail
        }

        // The return inside the inline forEach leaves the whole function. Example: scan 123 with
        // OCR values [999, 123] keeps the detail; with only [999] the result is null.
        detail?.expressNumbersBarcode?.forEach { ocrNumber ->
            if (ocrNumber.value == barCode) {
                return detail
            }
        }
        return null
    }

    /**
     * 巴枪设备按单号和OCR结果查询快递信息
     */
    fun preHandlerExpressOrderSync(scanBar: String?, detail: OcrOrderDetail? = null) {
        // Only PDA devices with some OCR result take the OCR query; all other cases only write a
        // log line.
        if (isPdaDevice && OrderValidator.hasOcrResult(detail)) {
            // Number choice: the scan if non-empty, else the first OCR barcode value, else the
            // fixed string preBar.
            val barCode = if (scanBar.isNullOrEmpty()) {
                if (!detail?.expressNumbersBarcode.isNullOrEmpty() && detail != null) {
                    detail.expressNumbersBarcode?.first()?.value ?: "preBar"
                } else {
                    "preBar"
                }
            } else {
                scanBar
            }
            // The loading dialog appears only when a number is already entered but its phone is
            // still empty. The error override dismisses it, and the same flag goes to the
            // repository call.
            val showLoading = !orderEditTextInfo.barCode.isNullOrEmpty() && orderEditTextInfo.phone.isNullOrEmpty()
            if (showLoading) {
                sendShowLoadingDialogMessage()
            }
            LogUtils2.logWithTag("debug_double", "开始巴枪碰库:$showLoading ${orderEditTextInfo.barCode} ; ${orderEditTextInfo.phone}")
            warehouseIntoRepository.queryExpressByOcr(barCode, getExpressInType(), showLoading, detail, object : ExpressUploadLogCallback() {
                override fun onError(code: Int, error: String?) {
                    super.onError(code, error)
                    if (showLoading) {
                        sendDismissDialogMessage()
                    }
                }
            })
        } else {
            LogUtils2.logWithTag("expressin", "非巴枪")
        }
    }

    /**
     * 上传快递单号, 单号为空时取OCR识别到的第一个单号
     */
    fun uploadExpressOrder(barCode: String?, detail: OcrOrderDetail? = null) {
        // Same number choice as preHandlerExpressOrderSync: the scan, else the first OCR value,
        // else preBar.
        val uploadBarCode = if (barCode.isNullOrEmpty()) {
            if (detail?.expressNumbersBarcode.isNullOrEmpty()) "preBar"
            else detail?.expressNumbersBarcode?.first()?.value ?: "preBar"
        } else {
            barCode
        }
        // The same OCR query as the PDA path, but without the device or OCR-result checks and
        // never with a loading dialog.
        warehouseIntoRepository.queryExpressByOcr(uploadBarCode, getExpressInType(), false, detail, object : ExpressUploadLogCallback() {
            override fun onError(code: Int, error: String?) {
                super.onError(code, error)
            }
        })
    }

    /**
     * 把订单更新成上传中
     */
    fun uploadOrderToUploading(uploadSize: Int = 0) {
        // Runs on IO. A failed state update is only printed, and clearWaitUploadData still runs on
        // Main afterwards, so the pending list is cleared either way; uploadSize is used only in
        // the log.
        viewModelScope.launch(Dispatchers.IO) {
            yield()
            try {
                OrderController.setOrderUpdateWithTypeState(getExpressInType())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                // 订单更新成上传中完成后，清空待上传数据
                LogUtils2.logWithTag("order", "上传订单数量: $uploadSize")
                clearWaitUploadData()
            }
        }
    }

    fun isFastInWarehouse() = settingBean?.isFastInWarehouse ?: false

    /**
     * Decides what a new scan means. A different non-empty number returns checkBreak's result,
     * which is true, with an error sound, only while the current number has isScanned set.
     */
    fun checkDoHandleOrder(barCode: String?): Boolean {
        if (orderEditTextInfo.barCode != barCode && !barCode.isNullOrEmpty()) {
            return checkBreak()
        }
        // Reached only when barCode equals the current number or is empty, so this passes only for
        // an empty or null barCode. Example: current A1 with a phone and an empty scan, so
        // handleOrder runs and true is returned.
        if (!orderEditTextInfo.barCode.isNullOrEmpty() && !orderEditTextInfo.phone.isNullOrEmpty() && orderEditTextInfo.barCode != barCode) {
            waitScanLiveData.value = false
            handleOrder(barCode)
            return true
        }
        return false
    }

    /**
     * 检测中途是否更换其他单号
     */
    fun checkBreak(isBreak: Boolean = orderEditTextInfo.isScanned): Boolean {
        // The default argument reads isScanned, which preHandlerExpressOrderSuccess sets for
        // intercepted orders and closeHint clears.
        if (isBreak) {
            //当失败时报错
            SoundPlayer.getInstance().playFiltered(R.raw.newerror)
            return true
        }
        return false
    }

    /**
     * 用OCR识别到的手机号替换尾号相同的手机号
     */
    fun replaceOCRMobile(orderNumber: String?, mobile: String?) {
        // Only a full mobile number can replace another; empty or masked input returns at once.
        if (mobile.isNullOrEmpty()) return
        //非手机号 排除
        if (!OrderValidator.isMobile(mobile)) return

        //包含自动填充
        if (orderEditTextInfo.hasAutoFill) {
            // With auto-fill active, the draft phone is replaced when the suffix matches, and the
            // candidate list is emptied so any picker can close.
            if (!orderEditTextInfo.phone.isNullOrEmpty() && OrderValidator.isSamePhoneSuffix(mobile, orderEditTextInfo.phone)) {
                orderEditTextInfo.smsType = 0
                orderEditTextInfo.applyPhoneInput(mobile,
                    OrderInfoOrigin.OCR)
                receiverMobileLiveData.postValue(emptyList())
            }
        } else {
            var order: Order? = null
            try {
                // Otherwise only index 0 of waitUploadOrders is examined; an empty or null list
                // ends the method.
                if (!waitUploadOrders.isNullOrEmpty()) {
                    order = waitUploadOrders?.get(0)
                }
                if (order == null)
                    return
                if (OrderValidator.isSamePhoneSuffix(mobile, order.receiverMobile)) {
                    // The patched order gets the OCR number, smsType 0, phoneSource 10000 and an
                    // empty customer name, then is inserted again and republished.
                    order.receiverMobile = mobile
                    order.smsType = 0
                    order.phoneSource = "10000"
                    order.setCustomerName("")
                    OrderController.insertNewOrder(order)
                    waitUploadOrdersLiveData.value = waitUploadOrders
                    OcrLogger.logInfo("replaceOCRMobile", "waitUploadOrders->>>>>>>>>>>>>>>>")
                    // The delivery-user warning mode follows the entry type: 201 and 211 pass -1,
                    // 203 and 212 pass 0, other types skip the check.
                    when (getExpressInType()) {
                        201, 211 -> {
                            OrderValidator.checkDeliveryUserWarning(mobile, -1)
                        }

                        203, 212 -> {
                            OrderValidator.checkDeliveryUserWarning(mobile, 0)
                        }

                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from the insert, is printed and swallowed, and the
                // LiveData update may then not have happened.
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存图片Map
     *
     * @param key      key扫码的条码
     * @param fileName path图片文件路径
     */
    fun savePicture(key: String, fileName: String?) {
        // Records a finished photo file for a number. Null or empty paths are ignored, and so is a
        // path the key already holds.
        if(fileName.isNullOrEmpty()) return
        LogUtils2.logTraceWithMessage(
            "photo",
            "保存图片: key:$key,path:$fileName  存在: ${File(fileName).exists()}"
        )
        if (fileName == pictureMap[key]) {
            LogUtils2.logTraceWithMessage(
                "photo",
                "图片已处理, 不需要再次保存: key:$key,path:$fileName"
            )
            return
        }

        // The map is updated before the binding, so isTakePictured reports true even when no
        // pending order has this number yet.
        pictureMap[key] = fileName

        // Launched on GlobalScope, so clearing the view model does not cancel it. It runs on Main,
        // where PictureSaveObserver also reads and writes pictureMap.
        GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.DEFAULT) {
            LogUtils2.logTraceWithMessage("photo", "savePictureAsync: key:$key,path:$fileName ")
            waitUploadOrders?.find { order -> order.expressNo == key }?.let { order ->
                bindPictureByOrder(order)
            }
        }
    }

    /**
     * 为订单绑定已拍摄的图片
     */
    fun bindPictureByOrder(order: Order, type: Int = getSavePictureType()) {
        // Does nothing unless a photo path is recorded for this order's number.
        val photoPath = pictureMap[order.expressNo] ?: return
        // The remote name is number, underscore, formatted current time in seconds, and .jpg, e.g.
        // A1_<formatted time>.jpg.
        val ossPath = order.expressNo + "_" + DateUtils.formatTimestamp(
            (System.currentTimeMillis() / 1000).toString()
        ) + ".jpg"
        LogUtils2.logWithTag("bindpicture", "${order.expressNo}, $photoPath")
        viewModelScope.launch {
            // The URL prefix comes from app config 6 for type 0, config 7 for types 201, 203, 211
            // and 212, and config 3 otherwise; prefix plus remote name becomes the order's
            // signPicUrl.
            val signPicUrl: String? = when (getExpressInType()) {
                0 -> MyApplication.getInstance().getConfig(6)
                201, 203, 211, 212 -> MyApplication.getInstance().getConfig(7)
                else -> MyApplication.getInstance().getConfig(3)
            }
            order.signPicUrl = signPicUrl + ossPath
            // The queued record holds the remote name, the local path and the current time in
            // seconds, plus the type from getSavePictureType; its arguments are positional and
            // must follow PictureUpdate's constructor.
            val picUpdate = PictureUpdate(
                null, order.expressNo, order.expressCompanyId, order.receiverMobile,
                ossPath, photoPath, System.currentTimeMillis() / 1000,
                -1, 0, type,
                order.expressName, "", 0
            )
            picUpdate.sendOrderId = order.sendOrderId
            PictureUpdateController.insertPicture(picUpdate)
        }.start()
    }

    /**
     * 校验当前订单是否可以添加
     */
    fun checkAdd(orderNumber: String?, mobile: String?, showTips: Boolean = true): Boolean {
        //对话框显示时退出
        if (orderEditTextInfo.hasAutoFill) {
            // Checks run in a fixed order and stop at the first failure: auto-fill dialog, number
            // present and valid, phone present and valid or masked, lookup done, company chosen,
            // package number allowed, company balance. Only the empty-input, phone-format, company
            // and package failures honour showTips.
            LogUtils2.logTraceWithMessage("order", "对话框正在显示")
            return false
        }
        //订单号不正确时提示

        if (orderNumber.isNullOrEmpty()) {
            if (showTips) sendShowToastMessage("请输入单号")
            return false
        }

        if (!OrderValidator.isValidOrderNoInApp(orderNumber)) {
            LogUtils2.logWithTag("order", "单号不对")
            return false
        }

        //手机号为空时提示
        if (mobile.isNullOrEmpty()) {
            if (showTips) sendShowToastMessage("请输入手机号")
            return false
        }

        //手机号不正确时提示
        if (!OrderValidator.isMobile(mobile) && !OrderValidator.containsAsterisk(mobile)) {
            // A masked number with asterisks passes here, so privacy drafts can still be added.
            if (showTips) sendShowToastMessage("请输入正确手机号")
            return false
        }

        // If the lookup has not completed, it is started again for the current number and false is
        // returned; preHandlerExpressOrder itself does nothing if the handler is busy.
        if (!orderEditTextInfo.isReady) {
            preHandlerExpressOrder(orderEditTextInfo.barCode)
            LogUtils2.logWithTag("order", "订单为请求接口")
            return false
        }

        //未选择快递公司
        if (currentSelectExpressCompany == null || orderEditTextInfo.expressCompanyName.isNullOrEmpty()) {
            if (showTips) sendShowToastMessage("请选择快递公司")
            return false
        }

        // currentSelectExpressCompany is non-null here because the previous check returns when it
        // is null.
        if (OrderValidator.isNotValidPackage(currentSelectExpressCompany!!.expressId, orderNumber)) {
            if (showTips) sendShowToastMessage("无法录入京东运单号，请录入京东包裹号")
            return false
        }

        // A null company name is checked as an empty string, which matches no fee entry.
        if (!checkCompanyBalance(orderEditTextInfo.expressCompanyName ?: "")) {
            LogUtils2.logWithTag("order", "快递公司没余额")
            return false
        }

        // After a positive outsource warning for types 201 or 211 (mode -1) or 202 (mode 2), the
        // draft number and phone are emptied; the method then returns true as in every other path
        // that reaches the end.
        if (orderEditTextInfo.expressInType == 201
            || orderEditTextInfo.expressInType == 211
        ) {
            if (OrderValidator.checkOutsourceWarning(mobile, -1)) {
                orderEditTextInfo.barCode = ""
                orderEditTextInfo.phone = ""

            }
        } else if (orderEditTextInfo.expressInType == 202) {
            if (OrderValidator.checkOutsourceWarning(mobile, 2)) {
                orderEditTextInfo.barCode = ""
                orderEditTextInfo.phone = ""
            }
        }
        return true
    }

    /**
     * 处理单号业务
     *
     * @param barCode 单号编号
     */
    open fun handleOrder(barCode: String? = null) {
        // The base version only logs.
        LogUtils2.logWithTag("order", "开始处理一轮订单")
    }

    /**
     * 检查公司余额状态
     */
    fun checkCompanyBalance(expressCompanyName: String): Boolean {
        //判断公司是否有余额
        if (expressCompanyFeeListLiveData.value == null) {
            // The fetch does not block this call. While the list is still null, no company matches
            // below, so every check passes until the list arrives.
            getStationCompanySendFeeList(warehouseIntoRepository)
        }
        // A company is rejected when its name matches and either it has a bound courier flagged
        // for low balance, or it has no bound courier while send-fee limits apply. The first
        // matching entry decides.
        expressCompanyFeeListLiveData.value?.forEach { bean ->
            if (expressCompanyName == bean.expressName && bean.isBindCourier && bean.isTipsCourierBalanceInsufficient) {
                sendShowToastMessage(bean.expressName + "快递员余额不足，请联系快递员充值")
                return false
            } else if (expressCompanyName == bean.expressName && bean.isBindCourier.not() && bean.isSendFeeLimit) {
                sendShowToastMessage(bean.expressName + "未绑定派件费快递员，请先绑定后再进行入库")
                return false
            }
        }
        return true
    }

    /**
     * 查询站点快递公司派件费列表
     */
    fun getStationCompanySendFeeList(repository: RemoteRepository) {
        sendShowLoadingDialogMessage()
        repository.queryExpressCompanies(object : DataCallback<List<ExpressCompany>> {
            override fun onSuccess(t: List<ExpressCompany>) {
                sendDismissDialogMessage()
                val builder = StringBuilder()
                // Companies with a bound courier and low balance are joined into one toast, e.g. A
                // and B give "A B 快递员余额不足…".
                for (company in t) {
                    if (company.isBindCourier && company.isTipsCourierBalanceInsufficient) {
                        builder.append(company.expressName)
                        builder.append(" ")
                    }
                }
                if (builder.isNotEmpty()) {
                    sendShowToastMessage(builder.append("快递员余额不足，请联系快递员充值").toString())
                }
                expressCompanyFeeListLiveData.value = t
            }

            override fun onError(code: Int, error: String) {
                // Error 5001 stores an empty list, so checkCompanyBalance stops fetching and lets
                // every company pass. Other errors leave the value null, and the next check
                // fetches again.
                if (code == 5001) {
                    expressCompanyFeeListLiveData.value = ArrayList()
                }
                sendDismissDialogMessage()
            }
        })
    }

    /**
     * 关闭拦截提示
     */
    fun closeHint() {
        // Lets checkBreak accept a different number again.
        orderEditTextInfo.isScanned = false
    }

    /**
     * 人工更改快递公司的操作
     */
    fun closeExpressCompanySelector() {
        // A manual choice turns automatic company entry off. Closing without a name drops the
        // draft, and then the scan-phone reminder may start.
        orderEditTextInfo.expressAuto = false
        if (orderEditTextInfo.expressCompanyName.isNullOrEmpty()) {
            clearCurrentOrder()
        }
        checkPlayScanPhoneSound(orderEditTextInfo.barCode)
    }

    fun isAddMaxed(size: Int): Boolean {
        // At 600 or more pending orders adding stops with a toast; e.g. 599 returns false and 600
        // returns true.
        return if (size >= 600) {
            sendShowToastMessage("太多啦，请先上传数据，再来入库哦！")
            true
        } else {
            false
        }
    }

    /**
     * 清空快递公司上报记录
     */
    override fun onCleared() {
        super.onCleared()
        // Clears the per-session report memory; the ignore records written through
        // IgnoreController are kept.
        showedExpressCompanyReportMap?.clear()
    }

    /**
     * 清空当前单号
     */
    fun clearCurrentOrder() {
        // Resets number, phone, SMS type, phone source and origins; orderNumber is set to null.
        // isReady, isScanned, the company name and currentSelectExpressCompany are left as they
        // are.
        orderEditTextInfo.barCode = ""
        orderEditTextInfo.phone = ""
        orderEditTextInfo.smsType = 0
        orderEditTextInfo.phoneSource = OrderPhoneSource.getDefault()
        orderEditTextInfo.phoneOrigin = OrderInfoOrigin.OCR.origin
        orderEditTextInfo.sourceOrigin = OrderInfoOrigin.OCR.origin
        orderEditTextInfo.orderNumber = null
    }

    open fun deleteOrder(position: Int, order: Order) {
        // The open overload also receives the list position; the base version deletes by express
        // number only.
        deleteOrder(order.expressNo)
    }

    fun deleteOrder(expressNo: String) {
        // Runs in viewModelScope, so the delete is cancelled if the view model is cleared before
        // it runs.
        viewModelScope.launch {
            OrderController.deleteOrderByExpressNo(expressNo)
        }.start()
    }

    /**
     * 需要保存图片时发送拍照事件
     */
    fun checkSendTakePictureMessage() {
        // Emits the current number only when saving scan photos is enabled;
        // sendDoTakePictureMessage emits it unconditionally.
        if (isSavePicture()) {
            takePictureLiveData.value = orderEditTextInfo.barCode
        }
    }

    /**
     * 是否保存图片
     */
    fun isSavePicture(): Boolean {
        return settingBean.isSaveScanPic
    }

    /**
     * 发送拍照
     */
    fun sendDoTakePictureMessage() {
        takePictureLiveData.value = orderEditTextInfo.barCode
    }

    fun getExpressTypeName(): String {
        // The label is drawn as the watermark text in savePicture; unknown types fall back to the
        // generic entry label.
        return when (getExpressInType()) {
            0 -> "到站"
            220 -> "移库"
            201, 211 -> "货架"
            212 -> "机器人/无人车"
            202 -> "投柜"
            203 -> "外送"
            else -> "入库"
        }
    }

    /**
     * 保存图片类型
     */
    fun getSavePictureType(): Int {
        // The picture type stored in PictureUpdate: 1 for entry type 0, 2 for 201, 202, 203, 211
        // and 212, and 0 for anything else.
        var type = 0
        when (getExpressInType()) {
            0 -> type = 1
            201, 202, 203, 211, 212 -> type = 2
        }
        return type
    }

    /**
     * 是否拍照过了？
     *
     * @return 拍照了真, 否则假
     */
    fun isTakePictured(expressNo: String): Boolean {
        // True as soon as a path is recorded, even before the file has been written.
        return !pictureMap[expressNo].isNullOrEmpty()
    }

    /**
     * Receives the written file path on the main thread. savePicture(key, data, …) already put
     * this path in pictureMap, so the entry is removed first; otherwise the path-only savePicture
     * would treat it as a repeat and skip binding it to a pending order.
     */
    private class PictureSaveObserver(private val startTime: Long, private val viewModel: OrderViewModel, private val key: String) : Observer<String> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(fileName: String) {
            Log.e("PictureSaveObserver", "-------api filePath---${fileName}--------")
            val endTime = System.currentTimeMillis() // 记录结束时间
            LogUtils2.logTraceWithMessage("photo", "保存图片耗时：${endTime - startTime}")
            if (viewModel.pictureMap[key] == fileName) {
                viewModel.pictureMap.remove(key)
            }
            viewModel.savePicture(key, fileName)
        }

        /**
         * On failure only the timing is logged and the dialog dismissed; the map entry set before
         * encoding stays.
         */
        override fun onError(e: Throwable) {
            Log.e("PictureSaveObserver", e.toString())
            val endTime = System.currentTimeMillis() // 记录结束时间
            LogUtils2.logTraceWithMessage("photo", "保存图片耗时：${endTime - startTime}")
            viewModel.sendDismissDialogMessage()
        }

        override fun onComplete() {}
    }

    /**
     * 保存图片到本地, 并返回图片地址
     */
    fun savePicture(key: String, data: ByteArray, displayOrientation: Int) {
        Log.e("expressNo", key)
        val fileDir = MyApplication.getInstance().getExternalFilesDir("takePicture")
        // Key plus a random number from 1000 to 9998, e.g. A1_4821.jpg, so repeat photos of one
        // number usually get different files.
        val fileName = "${fileDir?.path}/${key}_${Random.nextInt(1000, 9999)}.jpg"
        LogUtils2.logWithTag("expressNo", "保存图片:$key -> $fileName")
        // Recorded before the file exists, so isTakePictured is already true while encoding runs.
        pictureMap[key] = fileName

        Observable.create(ObservableOnSubscribe<String> { emitter: ObservableEmitter<String> ->
            var bos: BufferedOutputStream? = null
            try {
                // RGB_565 uses two bytes per pixel instead of four, halving the memory of a
                // decoded camera frame.
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }

                // Undecodable bytes end the stream with an error instead of a null bitmap.
                val decodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.size, options) ?: run {
                    emitter.onError(NullPointerException("bitmap is null"))
                    return@ObservableOnSubscribe
                }
                // Rotated by the display orientation first, then scaled; the watermark carries the
                // entry type label and the number.
                val scaledBitmap = BitmapUtils2.scaleBitmap(BitmapUtils.rotateBitmap(decodeByteArray, displayOrientation.toFloat()))
                //添加水印
                val encode = BindingAdapters.drawWatermark(scaledBitmap, getExpressTypeName(), key)

                val destinationFile = File(fileName)
                // Creates the target directory when it does not exist yet.
                if (destinationFile.parentFile == null || !destinationFile.parentFile.exists()) {
                    destinationFile.parentFile?.mkdirs()
                }
                Log.e("----", fileName)
                bos = BufferedOutputStream(FileOutputStream(destinationFile))
                // Written at full JPEG quality; the size-limited recompression below then shrinks
                // the file in place.
                encode.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                encode.recycle()

                // The saved JPEG is compressed again in place, with the limit chosen by
                // isDgjCdl.
                if (isDgjCdl()) {
                    BitmapUtils2.compressImageToSize(fileName, -1, 400, false)
                } else {
                    BitmapUtils2.compressImageToSize(fileName, -1, 200, false)
                }

                emitter.onNext(fileName)
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                // Closing in finally also covers exceptions thrown after the stream was opened and
                // before the explicit close.
                bos?.close()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PictureSaveObserver(System.currentTimeMillis(), this, key))
    }

    /**
     * Sends the contact update. On success the order's customerName changes only when
     * isExcuteResult is true, otherwise the server message is shown; the callback always receives
     * that flag, and a request error shows a toast and passes false.
     */
    fun editCustomerInfo(originMobile: String, submitMobile: String, customerName: String?, labels: ArrayList<Int>, remark: String?, order: Order, call: ((Boolean) -> Unit)) {
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.updateOrderContact(originMobile, submitMobile, customerName, labels, remark, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    order.customerName = customerName
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
                call.invoke(t.isExcuteResult)
            }

            override fun onError(code: Int, error: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(error)
                call.invoke(false)
            }
        })
    }

    /**
     * On error only a toast is shown and the callback is never invoked, so callers continue only
     * after a success.
     */
    fun getCustomerLabels(order: Order, call: (() -> Unit)) {
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.queryLabels(object : HttpCallback<LabelParentBean>() {
            override fun onSuccess(t: LabelParentBean) {
                sendDismissDialogMessage()
                // A missing label list becomes an empty list, so customerLabels is never set to
                // null here.
                order.customerLabels = t.lables ?: arrayListOf()
                call.invoke()
            }

            override fun onError(code: Int, error: String) {
                sendDismissDialogMessage()
                sendShowToastMessage("查询用户标签信息失败," + error)
            }
        })
    }

    fun getCustomerInfo(order: Order, call: (() -> Unit)) {
        sendShowLoadingDialogMessage()
        // Looks the customer up by the order's receiver number; as with labels, the callback runs
        // only on success.
        warehouseIntoRepository.queryCustomer(order.receiverMobile, object : DataCallback<CustomerBean> {
            override fun onSuccess(t: CustomerBean) {
                sendDismissDialogMessage()
                order.customerInfo = t
                call.invoke()
            }

            override fun onError(code: Int, error: String) {
                sendDismissDialogMessage()
                sendShowToastMessage("查询用户信息失败," + error)
            }
        })
    }

    /**
     * Loads companies of type 0 through the DAO on the calling thread and publishes them at once.
     */
    open fun getExpressCompanyList() {
        expressCompanyLiveData.value =
            ExpressCompanyDaoManager.getExpressCompanyWithType(0)
    }

    fun insetNewPackageInOrder(order: Order) {
        // The order is logged as JSON before the insert, which then runs on IO.
        LogUtils2.logTraceWithMessage("order", "插入新订单到数据库: ${LogUtils2.toJson2(order)}")
        viewModelScope.launch(Dispatchers.IO) {
            OrderController.insertNewOrder(order)
        }
    }

    fun checkCustomerMobile(order: Order, waitUploadOrdersLiveData: MutableLiveData<ArrayList<Order>>) {
        // Only runs when batch upload is enabled; the callback receives the order, this view model
        // and the given LiveData.
        if (settingBean?.isBatchUploadOrder != true) return
        warehouseIntoRepository.checkMobileExists(order.receiverMobile, CheckCustomerMobileCallback(order, this, waitUploadOrdersLiveData))
    }

    /**
     * 根据快递公司id查找快递公司
     */
    fun findExpressCompany(expressCompanyIds: List<Int>?): ExpressCompany? {
        // Null or empty ids give null; otherwise only the first id is looked up as a string, e.g.
        // [12, 30] looks up "12".
        if (expressCompanyIds.isNullOrEmpty()) {
            return null
        }
        return ExpressCompanyDaoManager.getDispatchExpressCompanyById(expressCompanyIds.first().toString())
    }

    fun checkInput(mobile: CharSequence?, smallMobile: CharSequence?): Boolean {
        // mobile only needs to be non-empty; the mobile-format check applies to smallMobile alone,
        // e.g. any non-empty mobile with a valid smallMobile returns true.
        if (mobile.isNullOrEmpty()) {
            return false
        }
        if (!OrderValidator.isMobile(smallMobile?.toString())) {
            return false
        }
        return true
    }

}
