/*
 * Runs express waybill recognition with the Baidu express receipt Predictor on one worker thread
 * and reports each result through a ScanResultCallback. initialize stores the callback and the
 * file cleanup option and builds the worker pool. On first use it also licenses and loads the
 * model on a separate thread. Recognition requests become Task objects. Until initModel sets the
 * initialized flag, each Task only reports an empty result. Once the model is ready, a Task takes
 * the shared lock, picks a file, bitmap or NV21 preview frame as input, copies the non-empty
 * fields of the SDK result into an OcrOrderDetail, and releases its inputs and the lock on every
 * path.
 */
package com.brirafen.ocr.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Log
import com.baidu.vis.ocrexpressreceipt.ExpressReceiptResult
import com.baidu.vis.ocrexpressreceipt.Predictor
import com.baidu.vis.ocrexpressreceipt.SDKExceptions
import com.baidu.vis.unified.license.AndroidLicenser
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.bean.OcrResponse
import com.brirafen.ocr.bean.PreviewInfo
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class DyOcrForBdManager {
    companion object {
        /**
         * SYNCHRONIZED means concurrent first reads of lazyInstance still build exactly one
         * manager.
         */
        private val lazyHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DyOcrForBdManager()
        }

        val lazyInstance by lazyHolder
    }

    /**
     * Null before initialize and after release; while it is null, recognizeFile and recognizeBytes
     * submit nothing and give no callback.
     */
    private var executor: ExecutorService? = null
    /**
     * Only initModel, after the model loads, or setInitialized changes this. release does not
     * clear it, so a later initialize returns true without reloading the model.
     */
    private var initialized = false;
    private val lock: ReentrantLock = ReentrantLock()
    private var context: Context? = null
    /**
     * When true, a file Task deletes the file it read, whether recognition succeeded or not.
     */
    private var deleteTempFile: Boolean = true
    private var callback: ScanResultCallback? = null

    /**
     * Returns true only if the model is already loaded. A false return means loading has just
     * started in the background, and its outcome arrives later through callback.onBdScanStatus.
     * Each call replaces the stored callback and delete option.
     */
    fun initialize(
        mContext: Context, licenseKey: String, licenseName: String,
        callback: ScanResultCallback?, deleteCache: Boolean = true,
    ): Boolean {
        deleteTempFile = deleteCache
        this.callback = callback;
        if (executor == null || executor!!.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
            // One thread, a queue of two and DiscardOldestPolicy. If frame A is running and B and
            // C are waiting when D arrives, B is dropped without any callback and C and D wait, so
            // a fast camera stream only gets its newest frames recognized.
            executor = ThreadPoolExecutor(
                1, 1,
                0L, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(2), Executors.defaultThreadFactory(),
                ThreadPoolExecutor.DiscardOldestPolicy()
            )
        }
        if (!initialized) {
            context = mContext
            // Licensing and model loading run off the caller's thread. context is stored first
            // because every Task passes it to Predictor.
            Thread {
                initModel(mContext, licenseKey, licenseName, callback)
            }.start();
            return false
        }
        return true
    }

    fun isInitialized(): Boolean {
        return initialized;
    }


    /**
     * shutdownNow interrupts a running task and drops queued ones without callbacks. Because
     * callback is cleared, a task that is still finishing reports nothing.
     */
    fun release() {
        executor?.shutdown()
        executor?.shutdownNow()
        executor = null;
        callback = null;
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized;
    }

    /**
     * An empty path is ignored without a callback.
     */
    fun recognizeFile(tag: String?, filePath: String) {
        if (filePath.isNotEmpty()) {
            executor?.submit(Task(tag, filePath))
        }
    }

    /**
     * A null frame gets an immediate callback with an empty tag and phone. Otherwise the method
     * returns true once it has tried to submit, even if the executor is null or the pool later
     * discards the task.
     */
    fun recognizeBytes(frameData: ByteArray?, previewInfo: PreviewInfo?): Boolean {
        if (frameData == null) {
            callback?.onBdScanResultBack("", "")
            return false
        }
        val task = Task(frameData, previewInfo)
        executor?.submit(task)
        return true;
    }

    /**
     * Holds one request. The constructors fill either tag and path or frame and preview info, and
     * bitmap is only set from the decoded file inside run.
     */
    inner class Task() : Runnable {
        private var tag: String? = ""
        private var filePath: String? = null
        private var bitmap: Bitmap? = null
        /**
         * Passed unchanged to both bitmap predict calls.
         */
        private var cropRect: Rect = Rect(-1, -1, -1, 1)
        private var frameData: ByteArray? = null;
        private var previewInfo: PreviewInfo? = null;

        constructor(tag: String?, path: String?) : this() {
            this.tag = tag;
            this.filePath = path;
        }

        constructor(frameData: ByteArray?, previewInfo: PreviewInfo?) : this() {
            this.frameData = frameData
            this.previewInfo = previewInfo;
        }

        override fun run() {
            // Tasks that run before initModel finishes end here and report an empty result.
            if (!isInitialized()) {
                Log.i("DyOcrForBdManager", "未初始化！")
                callback?.onBdScanResultBack(tag, "")
            } else {
                // tryLock does not wait. If another task holds the lock, this one reports an empty
                // result and is skipped rather than retried.
                if (lock.tryLock()) {
                    // Nothing to recognize. The lock is released here because this branch is
                    // outside the try/finally.
                    if (bitmap == null && frameData == null && filePath.isNullOrEmpty()) {
                        callback?.onBdScanResultBack(tag, "")
                        lock.unlock()
                    } else {
                        var file: File? = null;
                        try {
                            var res: ExpressReceiptResult? = null;
                            // With no bitmap and no frame this is a file task: the image is
                            // decoded from filePath and predicted on the whole bitmap.
                            if (bitmap == null && frameData == null) {
                                file = File(filePath ?: "");
                                if (!file.exists()) {
                                    // the lock is released in finally
                                    callback?.onBdScanResultBack(tag, "")
                                    return
                                }
                                bitmap =
                                    BitmapFactory.decodeFile(filePath)
                                res = Predictor.getInstance().predict(
                                    context, bitmap,
                                    cropRect, 0, false
                                )
                            } else if (bitmap != null) {
                                res = Predictor.getInstance().predict(
                                    context, bitmap,
                                    cropRect,
                                    0, false
                                );
                            } else {
                                // A frame task recognizes the NV21 buffer inside findViewRect of a
                                // preWidth by preHeight frame with UIImageOrientationRight.
                                // Without previewInfo there is no size or region, so an empty
                                // result is reported and finally still unlocks.
                                if (previewInfo != null) {
                                    res = Predictor.getInstance().predictStreamNV21(
                                        context,
                                        frameData,
                                        previewInfo!!.preWidth,
                                        previewInfo!!.preHeight,
                                        previewInfo!!.findViewRect.left,
                                        previewInfo!!.findViewRect.top,
                                        previewInfo!!.findViewRect.right,
                                        previewInfo!!.findViewRect.bottom,
                                        Predictor.UIImageOrientation.UIImageOrientationRight,
                                        true
                                    )
                                } else {
                                    callback?.onBdScanResultBack(tag, "")
                                    return
                                }
                            }
                            // phoneStr comes only from the first phone entry. With entries "" and
                            // a number, phoneStr stays empty, although the number still appears in
                            // orderDetail.
                            var phoneStr = "";
                            if (res != null && res.recipientPhoneNumber.size > 0) {
                                res.recipientPhoneNumber.firstOrNull { !it.result.isNullOrEmpty() }?.result
                                phoneStr = res.recipientPhoneNumber[0].result
                            }
                            val orderDetail =
                                OcrOrderDetail();
                            // For each field, the list is created whenever the SDK returns one,
                            // even an empty one, and only entries with non-empty text are copied.
                            // So a null field means the SDK gave no list, and an empty one means
                            // nothing readable was found. map is used only for its side effects.
                            res?.recipientPhoneNumber?.map {
                                if (orderDetail.recipientPhoneNumber == null) {
                                    orderDetail.recipientPhoneNumber = ArrayList()
                                }
                                if (!it.result.isNullOrEmpty()) {
                                    orderDetail.recipientPhoneNumber?.add(
                                        OcrResponse(
                                            it.result,
                                            it.score,
                                            it.high_clear_num
                                        )
                                    )
                                }
                            }
                            res?.recipientName?.map {
                                if (orderDetail.recipientName == null) {
                                    orderDetail.recipientName = ArrayList()
                                }
                                if (!it.result.isNullOrEmpty()) {
                                    orderDetail.recipientName?.add(
                                        OcrResponse(
                                            it.result,
                                            it.score,
                                            it.high_clear_num
                                        )
                                    )
                                }
                            }
                            res?.recipientAddress?.map {
                                if (orderDetail.recipientAddress == null) {
                                    orderDetail.recipientAddress = ArrayList()
                                }
                                if (!it.result.isNullOrEmpty()) {
                                    orderDetail.recipientAddress?.add(
                                        OcrResponse(
                                            it.result,
                                            it.score,
                                            it.high_clear_num
                                        )
                                    )
                                }
                            }
                            res?.expressNumbers_barcode?.map {
                                if (orderDetail.expressNumbersBarcode == null) {
                                    orderDetail.expressNumbersBarcode = ArrayList()
                                }
                                if (!it.result.isNullOrEmpty()) {
                                    orderDetail.expressNumbersBarcode?.add(
                                        OcrResponse(
                                            it.result,
                                            it.score,
                                            it.high_clear_num
                                        )
                                    )
                                }
                            }
                            // Barcode numbers take priority. Only when none were kept are OCR-read
                            // numbers copied, into the same expressNumbersBarcode field, so the
                            // caller cannot tell which source produced them.
                            if (orderDetail.expressNumbersBarcode.isNullOrEmpty()) {
                                res?.expressNumbers_ocr?.map {
                                    if (orderDetail.expressNumbersBarcode == null) {
                                        orderDetail.expressNumbersBarcode = ArrayList()
                                    }
                                    if (!it.result.isNullOrEmpty()) {
                                        orderDetail.expressNumbersBarcode?.add(
                                            OcrResponse(
                                                it.result,
                                                it.score,
                                                it.high_clear_num
                                            )
                                        )
                                    }
                                }
                            }
                            res?.virtualFaceSingles?.map {
                                if (orderDetail.virtualFaceSingles == null) {
                                    orderDetail.virtualFaceSingles = ArrayList()
                                }
                                if (!it.result.isNullOrEmpty()) {
                                    orderDetail.virtualFaceSingles?.add(
                                        OcrResponse(
                                            it.result,
                                            it.score,
                                            it.high_clear_num
                                        )
                                    )
                                }
                            }
                            // Both branches pass orderDetail. The phone string is empty when the
                            // first phone entry had no text.
                            if (phoneStr.length > 0) {
                                callback?.onBdScanResultBack(tag, phoneStr, orderDetail)
                            } else {
                                callback?.onBdScanResultBack(tag, "", orderDetail)
                            }
                        } catch (e: java.lang.Exception) {
                            // Any failure, such as an SDK error, reports only the tag and an empty
                            // phone, without orderDetail.
                            e.printStackTrace();
                            callback?.onBdScanResultBack(tag, "")
                        } finally {
                            // Runs on every path after the lock was taken, including the early
                            // returns. It recycles the decoded bitmap, drops the frame, deletes
                            // the file if configured, and then unlocks.
                            if (bitmap != null) {
                                if (!bitmap!!.isRecycled) {
                                    bitmap!!.recycle()
                                }
                            }
                            bitmap = null
                            frameData = null;
                            if (deleteTempFile) {
                                file?.delete()
                            }
                            lock.unlock()
                        }
                    }
                } else {
                    Log.i("DyOcrForBdManager", "识别中")
                    callback?.onBdScanResultBack(tag, "")
                }
            }
        }
    }


    /**
     * Licenses the SDK, chooses which receipt fields to extract and loads the model from assets.
     * Only full success sets initialized, so after any failure every Task reports an empty result.
     */
    private fun initModel(
        mContext: Context,
        licenseKey: String,
        licenseName: String,
        callback: ScanResultCallback?,
    ) {
        try {
            AndroidLicenser.getInstance()
                .authGetLocalInfo(
                    mContext.getApplicationContext(),
                    Predictor.getAlgorithmId()
                )
            // A license failure is the only outcome reported with false as the first
            // onBdScanStatus argument. Every later outcome, success or failure, passes true, so
            // callers must read the message to tell whether the model loaded.
            if (AndroidLicenser.getInstance().authFromFile(
                    mContext.applicationContext,
                    licenseKey, licenseName,
                    true, Predictor.getAlgorithmId()
                ) != AndroidLicenser.ErrorCode.SUCCESS
            ) {
                callback?.onBdScanStatus(false, "鉴权失败")
                return
            }
            // Turns on recipient name, phone and address, express numbers (also read from
            // barcodes) and virtualFaceSingle detection. Sender fields, landline numbers and
            // three-segment codes are turned off, matching the fields Task reads.
            Predictor.getInstance().isReWriteIfExist(true)
            Predictor.setAutoExpressNumberFlag(true)
            Predictor.setAutoThreeSegmentCodeFlag(false)
            Predictor.setAutoVirtualfaceSingleDetectFlag(true)
            Predictor.setAutoRecipientNameFlag(true);
            Predictor.setAutoRecipientPhoneNumberFlag(true)
            Predictor.setAutoRecipientAddressFlag(true);
            Predictor.setAutoSenderNameFlag(false)
            Predictor.setAutoSenderPhoneNumberFlag(false)
            Predictor.setAutoLandlineNumberFlag(false)
            Predictor.setAutoSenderAddressFlag(false);
            Predictor.getInstance().enableUsingBarcode();
            // A non-zero return means loading failed, and initialized stays false.
            if (Predictor.getInstance().initModelFromAssets(
                    mContext, "ocrexpressreceipt_models",
                    1
                )
                != 0
            ) {
                callback?.onBdScanStatus(true, "模型初始化失败")
            } else {
                // 初始化成功
                setInitialized(true);
                callback?.onBdScanStatus(true, "模型初始化成功")
            }
        } catch (e: SDKExceptions.MissingModleFileInAssetFolder) {
            // The SDK's specific exceptions each report their own message. Any other exception
            // falls through to the general case below.
            e.printStackTrace()
            callback?.onBdScanStatus(true, "模型文件不存在")
        } catch (e: SDKExceptions.NoSDCardPermission) {
            e.printStackTrace()
            callback?.onBdScanStatus(true, "无SD卡权限")
        } catch (e: SDKExceptions.IlleagleCpuArch) {
            e.printStackTrace()
            callback?.onBdScanStatus(true, "IlleagleCpuArch")
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onBdScanStatus(true, "ocr初始化异常")
        }
    }
}
