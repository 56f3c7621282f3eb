/*
 * Drives a scan-to-dispatch flow in which one waybill number at a time is validated, looked up,
 * optionally photographed and then committed as an out operation. A scan is taken by
 * getOrderInformationWithTakePic and stored in preExpressNo. It then either asks the view for a
 * photo or calls getOrderInformation, which builds an Order and hands it to the subclass. The
 * subclass later calls commitOrder, which names the photos, sends the order through the batch
 * repository and, on success, queues the photos in the database. Photos are cached per waybill
 * number in pictureMap (automatic) and manualPictureMap (manual). onClearCurrentOrder resets all
 * of this and reopens scanning after a delay.
 */
package com.brirafen.admin.view.activity.function.warehouse.out

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.PictureUploader
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.control.repository.WaybillRepository
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.expressout.ExpressOutEvent
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.BindingAdapters
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.admin.utils.BitmapUtils2.compressImage
import com.brirafen.admin.utils.ext.isGunModel
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.ocr.util.LogUtils2 as OcrLogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the out type, whether a photo is required, interception of looked-up orders,
 * handling of the built Order and of bag lookups.
 */
abstract class BaseOrderOutViewModel : BaseViewModel() {

    /**
     * Application-wide settings read once, on first use, and consulted only to choose between the
     * picture-result and open-camera events.
     */
    val settingBean: SettingBean by lazy {
        SettingBean.getInstance(MyApplication.getInstance())
    }
    /**
     * Used only by commitOrder, always with a one-element list.
     */
    private val batchOutRepository: OrderBatchOutRepository<Order> by lazy {
        OrderBatchOutRepository()
    }
    val mOrderOutRepository: WaybillRepository by lazy { WaybillRepository() }

    /**
     * Set only by a successful lookup and cleared on lookup error and by onClearCurrentOrder. Its
     * isExpressOut flag picks the success toast in commitOrder.
     */
    var curOrderInformation: OrderInformationBean? = null

    /**
     * An empty value means a new scan is accepted. Any other value, including the "delaying"
     * cooldown marker, blocks manual scans. It also serves as the key into both picture maps.
     */
    var preExpressNo: String = ""

    /**
     * Emits the waybill number when a photo is needed on gun or phone-model devices.
     */
    var onTakePictureResult = MutableLiveData<String?>()

    /**
     * Emits the waybill number when a photo is needed on other devices.
     */
    var onTakePictureToOpenCamera = MutableLiveData<String?>()

    /**
     * One automatic photo path per waybill number. A null value records a failed save.
     */
    private val pictureMap = HashMap<String, String?>()
    /**
     * Manually added photo paths per waybill number, kept free of duplicates by
     * saveCacheOrderPicture.
     */
    private val manualPictureMap = HashMap<String, ArrayList<String>>()

    /**
     * Set to true after every save attempt, successful or not, including a call with an empty
     * path.
     */
    var pictureSaveFinish = MutableLiveData<Boolean>()

    abstract fun isNeedTakePicture(): Boolean

    /**
     * Looks up the number held in preExpressNo, not a parameter, so the caller must set
     * preExpressNo first.
     */
    private fun getOrderInformation() {
        sendShowLoadingDialogMessage()

        val requestParams = UserGuard.getRequestParams(MyApplication.getInstance())
        requestParams["ExpressNo"] = preExpressNo
        mOrderOutRepository.loadOrderInformation(
            requestParams,
            object : HttpCallback<OrderInformationBean>() {
                override fun onSuccess(t: OrderInformationBean) {
                    sendDismissDialogMessage()
                    // The dialog is dismissed before interception, so an intercepted order only
                    // clears state and never reaches buildLocationOrder.
                    if (handleInterceptOrder(t)) {
                        onClearCurrentOrder()
                        return
                    }

                    curOrderInformation = t

                    // Null text fields become empty strings, and reasonType is always "0" for
                    // orders built here.
                    val order = Order()
                    order.sendOrderId = "${t.orderId}"
                    order.expressNo = preExpressNo
                    order.operateUser = MyApplication.getInstance().userInfo.accountId
                    order.receiverMobile = t.outMobile ?: ""
                    order.expressCompanyId = "${t.expressId}"
                    order.expressCompanyLogo = t.expressCompanyLogo ?: ""
                    order.expressName = t.expressCompanyName ?: ""
                    order.expressCompanyName = t.expressCompanyName ?: ""
                    order.reasonType = "0"
                    order.customerName = t.outName ?: ""
                    buildLocationOrder(order)
                }

                // Any error drops the order and deletes its cached photos, because
                // onClearCurrentOrder defaults to clearPictureFile = true. A code of -1
                // additionally plays the not-in-warehouse warning.
                override fun onError(code: Int, errorMsg: String) {
                    curOrderInformation = null
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                    if (code == -1) {
                        SoundPlayer.getInstance()
                            .playFiltered(R.raw.express_number_not_in_warehouse_warning)
                    }

                    onClearCurrentOrder()
                }
            })
    }

    abstract fun getOutType(): Int
    /**
     * Overriding this to return true skips the automatic 2000 ms clear after a successful commit,
     * so the subclass must clear the state itself.
     */
    open fun interruptOutResult() = false

    /**
     * 判断是否阻止获取订单信息
     */
    abstract fun handleInterceptOrder(info: OrderInformationBean): Boolean

    abstract fun buildLocationOrder(order: Order)

    /**
     * A null order clears the state and deletes any photo files. Photo names are built only when
     * getConfig(3) is non-empty; otherwise signPicUrl is left untouched.
     */
    fun commitOrder(order: Order?, outRemark: String) {
        if (order == null) {
            onClearCurrentOrder(true)
            return
        }
        order.type = getOutType()
        order.signDirection = outRemark
        val uploadList = ArrayList<Pair<String, String?>>()
        if (!MyApplication.getInstance().getConfig(3)
                .isNullOrEmpty()
        ) {
            // The automatic photo is inserted at index 0, so it always precedes manual photos. Its
            // local path may be null when no photo was cached.
            if (isNeedTakePicture()) {
                val photoName =
                    "${order.expressNo}_${DateUtils.formatTimestamp("${System.currentTimeMillis() / 1000}")}.jpg"
                uploadList.add(
                    0, Pair(
                        "${MyApplication.getInstance()
                            .getConfig(3)}$photoName",
                        pictureMap[order.expressNo]
                    )
                )
            }
            // Manual photos are numbered from 1 in list order. For waybill "1234567890" with two
            // manual photos this gives "1234567890_M1_<time>.jpg" and "1234567890_M2_<time>.jpg",
            // each prefixed with getConfig(3).
            var manualCount = 1
            manualPictureMap[order.expressNo]?.forEach {
                val name =
                    "${order.expressNo}_M${manualCount}_${DateUtils.formatTimestamp("${System.currentTimeMillis() / 1000}")}.jpg"
                uploadList.add(
                    Pair(
                        "${MyApplication.getInstance()
                            .getConfig(3)}$name",
                        it
                    )
                )
                manualCount++
            }
            if (uploadList.isNotEmpty()) {
                // signPicUrl is built from the local file paths (the second of each pair), not
                // from the generated remote names.
                order.signPicUrl = uploadList.joinToString(",") { "${it.second}" }
            }
            LogUtils2.logWithTag("photo", "最终待上传图片:${order.signPicUrl}; upload:${order.getUpLoadPhotoUrl()}")
        }

        sendShowLoadingDialogMessage()
        batchOutRepository.processOrders(
            false,
            listOf(order),
            object : OrderProcessCallback<Order> {
                override fun onProcessOrder(
                    successOrders: List<Order>?,
                    failureInfos: List<OrderOutFailBean>?,
                    pageNumber: Int,
                    progress: Int,
                    errorMessage: String?
                ) {
                    // The callback may report intermediate progress, and everything here waits for
                    // progress of at least 100.
                    if (progress >= 100) {
                        sendDismissDialogMessage()
                        // When errorMessage is non-null no toast is shown here. Otherwise the
                        // first failure's message is shown, or a generic one if there are no
                        // failure entries.
                        if (successOrders.isNullOrEmpty()) {
                            if (errorMessage == null) {
                                if (failureInfos.isNullOrEmpty()) {
                                    sendShowToastMessage("出库失败")
                                } else {
                                    sendShowToastMessage(failureInfos[0].ErrorMessage)
                                }
                            }
                            onClearCurrentOrder(true)
                            return
                        }
                        EventBus.getDefault().post(ExpressOutEvent(successOrders[0].expressNo))

                        // Files are queued for upload before the clear, and the clear below passes
                        // false so the queued local files are not deleted.
                        uploadPicture(order, uploadList)
                        SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
                        if (curOrderInformation?.isExpressOut == true) {
                            sendShowToastMessage("出库成功")
                        } else {
                            sendShowToastMessage("再次出库成功")
                        }
                        if (!interruptOutResult()) {
                            onClearCurrentOrder(false, 2000)
                        }
                    }
                }
            }
        )
    }

    /**
     * Rejects a bag when Type is 0 or isChange is false, or when enteredBagQuatity is 0. Each
     * rejection clears the current order; an accepted bag goes to onJdBagInformation.
     */
    fun getBagInformation(expressNo: String, expressCompanyId: String) {
        sendShowLoadingDialogMessage()
        val requestParams = UserGuard.getRequestParams(MyApplication.getInstance())
        requestParams["BagExpressNo"] = expressNo
        requestParams["OrderStatus"] = "3"
        requestParams["ExpressCompanyId"] = expressCompanyId
        mOrderOutRepository.loadBagInformation(
            requestParams,
            object : HttpCallback<BagInformationBean>() {
                override fun onSuccess(t: BagInformationBean) {
                    sendDismissDialogMessage()
                    if (t.Type == 0 || t.isChange.not()) {
                        //没有入库
                        sendShowToastMessage("该包裹没有入库，不能出库")
                        SoundPlayer.getInstance()
                            .playFiltered(R.raw.express_number_not_in_warehouse_warning)
                        onClearCurrentOrder()
                        return
                    }
                    if (t.enteredBagQuatity == 0) {
                        sendShowToastMessage("该包裹没有到站，不能出库")
                        onClearCurrentOrder()
                        return
                    }
                    onJdBagInformation(t)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                    onClearCurrentOrder()
                }
            })
    }

    abstract fun onJdBagInformation(bagInfo: BagInformationBean)

    /**
     * Out type 301 gives "签收" and any other type gives "问题件". The result is drawn as watermark
     * text on photos.
     */
    fun getExpressOutTypeName(): String {
        return if (getOutType() == 301) "签收" else "问题件"
    }

    /**
     * With autoGet true every check is skipped and the lookup uses the stored preExpressNo,
     * ignoring expressNo. Otherwise checks run in order: busy, empty, shorter than 10 characters,
     * invalid. For example, a 9-character number shows the length toast and starts a 2500 ms
     * cooldown.
     */
    fun getOrderInformationWithTakePic(expressNo: String, autoGet: Boolean = false) {
        if (autoGet) {
            getOrderInformation()
            return
        }
        if (preExpressNo.isNotEmpty()) {
            return
        }
        if (OrderValidator.isEmpty(expressNo)) {
            return
        }
        if (expressNo.length < 10) {
            sendShowToastMessage("快递单号必须大于等于10位")
            waitScan()
            return
        }
        if (!OrderValidator.isValidOrderNoInApp(expressNo)) {
            sendShowToastMessage("运单号不合法")
            SoundPlayer.getInstance().playLooped(R.raw.express_number_warning, true)
            waitScan()
            return
        }
        if (!isPdaOrPhone()) {
            SoundPlayer.getInstance().playById(14)
        }

        // Stored before the photo branch so that photo callbacks and the later lookup key on the
        // same number.
        preExpressNo = expressNo
        if (isNeedTakePicture()) {
            if (isGunModel() || settingBean.isPhoneModel()) {
                onTakePictureResult.setValue(preExpressNo)
            } else {
                onTakePictureToOpenCamera.setValue(preExpressNo)
            }
        } else {
            getOrderInformation()
        }
    }

    /**
     * deleteFile must run before the map entries are removed, because it reads the paths from
     * those maps.
     */
    open fun onClearCurrentOrder(clearPictureFile: Boolean = true, waitScanTime: Long = 1000) {
        if (clearPictureFile) {
            deleteFile(preExpressNo)
        }
        manualPictureMap.remove(preExpressNo)
        pictureMap.remove(preExpressNo)
        curOrderInformation = null
        waitScan(waitScanTime)
    }

    /**
     * The "delaying" marker makes getOrderInformationWithTakePic ignore manual scans until the
     * coroutine resets the value to empty. The default here is 2500 ms; onClearCurrentOrder passes
     * 1000 ms by default and 2000 ms after a successful commit.
     */
    private fun waitScan(waitScanTime: Long = 2500) {
        preExpressNo = "delaying"
        launch({
            delay(waitScanTime)
            preExpressNo = ""
        })
    }

    /**
     * An empty path only signals completion. Otherwise the path is cached at once, into the map
     * chosen by autoGet, and the watermark is added on the IO dispatcher before completion is
     * posted.
     */
    fun savePicture(key: String, path: String?, autoGet: Boolean) {
        OcrLogUtils.logError("expressNo", "key:$key,path:$path")
        if (path.isNullOrEmpty()) {
            pictureSaveFinish.setValue(true)
            return
        }
        saveCacheOrderPicture(key, path, autoGet)
        viewModelScope.launch(Dispatchers.IO) {
            BindingAdapters.addWatermark(path, getExpressOutTypeName(), key)
            pictureSaveFinish.postValue(true)
        }
    }

    /**
     * Decoding, scaling, rotation, watermarking and writing all run on an IO thread, and the
     * result is handled on the main thread. A success caches the path in pictureMap, and a failure
     * caches null there. Both outcomes dismiss the dialog and signal completion.
     */
    @SuppressLint("CheckResult")
    fun savePicture(key: String, data: ByteArray, compressionRatio: Int) {
        sendShowLoadingDialogMessage()
        val startTime = System.currentTimeMillis()
        Observable.create<String> {
            // The suffix is the current millisecond count modulo 1000, so a time ending in 1234567
            // produces "<key>_567.jpg".
            val path = "${
                MyApplication.getInstance().getExternalFilesDir("takePicture")?.path
            }/" +
                    "${key}_${(System.currentTimeMillis() % 1000)}.jpg"

            var bos: BufferedOutputStream? = null
            try {
                // 可能很耗时，放在子线程
                val originBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                // An undecodable byte array ends the stream through the error path, which caches
                // null for the key.
                if (originBitmap == null) {
                    it.onError(NullPointerException("bitmap is null"))
                    return@create
                }
                // compressionRatio is passed as the float argument of rotateBitmap.
                val bitmap = BitmapUtils2.rotateBitmap(BitmapUtils2.scaleBitmap(originBitmap), compressionRatio.toFloat())
                // 两项可能耗时操作都放在子线程
                val newBitmap = BindingAdapters.drawWatermark(
                    bitmap, getExpressOutTypeName(), key
                )
                val file = File(path)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                OcrLogUtils.logError("----", path)
                bos = BufferedOutputStream(FileOutputStream(file))
                // The file is written at full JPEG quality, then compressImage is applied to it
                // with 600.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                newBitmap.recycle()
                compressImage(path, 600)
                it.onNext(path)
            } catch (e: Exception) {
                it.onError(e)
            } finally {
                bos?.close()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程中
            .subscribe({ value ->
                OcrLogUtils.logError(
                    "保存图片",
                    "耗时${System.currentTimeMillis() - startTime}"
                )
                sendDismissDialogMessage()
                saveCacheOrderPicture(key, value)
                pictureSaveFinish.setValue(true)
            }, {
                sendDismissDialogMessage()
                saveCacheOrderPicture(key, null)
                pictureSaveFinish.setValue(true)
            })
    }

    /**
     * Manual photos are deleted before the automatic one. Any exception is printed and swallowed
     * so that clearing always continues.
     */
    private fun deleteFile(expressNo: String) {
        try {
            manualPictureMap[preExpressNo]?.forEach {
                File(it).delete()
            }
            val filePath = pictureMap[expressNo]
            if (filePath.isNullOrEmpty()) {
                return
            }
            File(filePath).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * autoGet true overwrites the single automatic entry, even with null. autoGet false appends a
     * non-null path only once. An OrderPhoto event is posted in both cases, even when nothing was
     * stored.
     */
    fun saveCacheOrderPicture(key: String, filePath: String?, autoGet: Boolean = true) {
        if (autoGet) {
            pictureMap[key] = filePath
        } else {
            if (filePath != null) {
                val files = manualPictureMap[key] ?: ArrayList()
                if (files.contains(filePath).not()) {
                    files.add(filePath)
                }
                manualPictureMap[key] = files
            }
        }
        EventBus.getDefault().post(OrderPhoto(key, filePath, autoGet))
    }

    /**
     * Removes the path from the manual cache only; the file on disk is kept.
     */
    fun removeCacheOrderPicture(key: String, filePath: String?) {
        manualPictureMap[key]?.remove(filePath)
    }

    fun getOrderPicture(key: String): String? {
        return pictureMap[key]
    }

    /**
     * Returns the stored list itself, so changes to it change the cache.
     */
    fun getManualOrderPicture(key: String): ArrayList<String>? {
        return manualPictureMap[key]
    }

    /**
     * @param signPicUrl 签收图片
     */
    private fun uploadPicture(order: Order, signPicUrl: String, isOut: Boolean) {
        // Returns without doing anything when no automatic photo is cached for the order.
        val filePath = pictureMap[order.expressNo]
        if (filePath == null) {
            //没有拍照的 不上传图片
            return
        }
        order.signPicUrl = signPicUrl
        //插入数据库
        val pictureUpdate = PictureUpdate(
            null, order.expressNo, order.expressCompanyId,
            order.receiverMobile, signPicUrl, filePath, System.currentTimeMillis() / 1000, 0,
            0, 0, order.expressName, "", 0
        )
        order.sendOrderId = order.sendOrderId
        // The record is stored before the upload starts. An upload failure posts MainDataEvent(1).
        PictureUpdateController.insertPicture(pictureUpdate)
        if (isOut) {
            PictureUploader.getInstance()
                .uploadPhoto(pictureUpdate, object : PictureUploader.UploadCallback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(error: String) {
                        EventBus.getDefault().post(MainDataEvent(1))
                    }
                })
        } else {
            PictureUploader.getInstance()
                .uploadPhoto(pictureUpdate, object : PictureUploader.UploadCallback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(error: String) {
                        EventBus.getDefault().post(MainDataEvent(1))
                    }
                })
        }
    }

    /**
     * Only inserts one database record per pair with a local path, skipping null paths. The first
     * element of each pair is stored as the picture URL and the second as the local file.
     */
    fun uploadPicture(order: Order, photoList: List<Pair<String, String?>>) {
        //插入数据库
        for (info in photoList) {
            LogUtils2.logWithTag("photo", "开始创建传图对象:$info")
            val file = info.second ?: continue
            val pictureUpdate = PictureUpdate(
                null, order.expressNo, order.expressCompanyId,
                order.receiverMobile, info.first, file, System.currentTimeMillis() / 1000, 0,
                0, 0, order.expressName, "", 0
            )
            pictureUpdate.sendOrderId = order.sendOrderId
            PictureUpdateController.insertPictureMulti(pictureUpdate)
        }
    }
}
