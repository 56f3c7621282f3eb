/*
 * Runs the periodic housekeeping and upload jobs for parcel records and pictures kept in the local
 * database. Each upload job reads a batch through OrderController or PictureUpdateController. It
 * sends the batch on the io scheduler and finishes by calling ResultListener.onResult with a task
 * name from TimeTaskJobViewModel, even when there was nothing to send. The nested callbacks
 * compare the server's list of failed express numbers with the batch sent. Accepted rows are
 * deleted locally. Rejected rows get a new upStatus and error message, and a request error marks
 * the whole batch with status 10. The reset jobs later unlock rows left in those statuses so a
 * following run can send them again.
 */
package com.brirafen.admin.service.timetask

import android.os.Environment
import app.data.repo.PictureUploader
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.OrderComeDataUpBean
import com.brirafen.admin.db.bean.expressarrive.OrderArriveFailBean
import com.brirafen.admin.db.bean.expressinput.OrderInFailBean
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean
import com.brirafen.admin.db.bean.expressout.ProblemOutTypeBean
import com.brirafen.admin.db.bean.warehouse.OrderMoveBean
import com.brirafen.admin.db.bean.warehouse.OrderMoveFailBean
import com.brirafen.admin.db.bean.warehouse.OrderPhoneSource
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isEs226Ci
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.client.ApiTransformers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Holds no state of its own; every job reads the database afresh, so jobs can be called in any
 * order and repeated.
 */
class TimeTaskUploader {

    /**
     * 定时任务执行结果回调
     */
    interface ResultListener {
        /**
         * Called once per job run, after the work or the early exit. Every call in this class
         * passes false for isError.
         */
        fun onResult(taskName: String, isError: Boolean)
        /**
         * Receives the number of orders counted as failed in one batch, never zero.
         */
        fun onUploadFail(errCount: Int)
    }

    /**
     * 删除文件夹下指定天数前的文件，days 单位为天
     * @param folder 文件夹
     * @param days 天数
     */
    private fun deleteOldFiles(folder: File?, days: Int) {
        if (folder == null || !folder.exists()) return
        // listFiles returns null when the path is not a directory or cannot be read, so the method
        // returns quietly in that case.
        val files = folder.listFiles() ?: return
        if (files.isEmpty()) return
        // One day is 86,400,000 ms. For days = 3 the limit is 259,200,000 ms, and for days = 5 it
        // is 432,000,000 ms.
        val daysMillis = (86400000 * days).toLong()
        for (f in files) {
            val lastModified = f.lastModified()
            // Age must be strictly greater than the limit. Subfolders are tested the same way, and
            // the Boolean result of delete is ignored, so an entry that cannot be removed simply
            // waits for the next run.
            if (System.currentTimeMillis() - lastModified > daysMillis) {
                try {
                    f.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 清除十天前的包裹数据和五天前的照片及文件
     */
    fun clearExpiredData() {
        // Each cleanup step has its own try, so a failure deleting old orders does not stop the
        // picture cleanup that follows.
        try {
            OrderController.delete10BeforeOrder()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 清理 Imagepath 目录下三天前的照片
        if (isEs226Ci()) {
            if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
                val folderPath = Environment.getExternalStorageDirectory().absoluteFile.toString() + "/Imagepath"
                deleteOldFiles(File(folderPath), 3)
            }
        }
        try {
            // getExternalFilesDir can return null, which deleteOldFiles accepts. The files on disk
            // (older than 5 days) and the picture rows are cleared inside the same try.
            val folder = MyApplication.getInstance().getExternalFilesDir("takePicture")
            deleteOldFiles(folder, 5)
            PictureUpdateController.delete5BeforePicture()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 同步重点件问题件类型
     */
    fun syncProblemTypes() {
        // Nothing is reported back to a listener here. ProblemTypeCallback stores the result in
        // SpUtils, and errors are dropped.
        HttpApiHelper.getInstance().mainApi.requestProblemType()
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.handleResponse())
                .subscribe(ProblemTypeCallback())
    }

    /**
     * 重置图片上传状态
     */
    fun resetImageStatus(listener: ResultListener) {
        // Pictures found in the error state are set back to upStatus 0 and written again, so the
        // picture upload jobs can select them. The listener is notified whether or not any rows
        // were found.
        val list = PictureUpdateController.findAllError()
        if (list?.isNotEmpty() == true) {
            list.forEach { picture ->
                picture.upStatus = 0
            }
            PictureUpdateController.insertPicture(list)
        }
        listener.onResult(TimeTaskJobViewModel.getResetImageStatus(), false)
    }

    /**
     * 解锁包裹上传状态（10, 1）
     */
    fun resetOrderStatus(listener: ResultListener) {
        // Status 10 is the value the onError handlers below write to a whole batch after a failed
        // request.
        OrderController.unLockOrderUpStatus(10, 1)
        listener.onResult(TimeTaskJobViewModel.getResetOrderStatus(), false)
    }

    /**
     * 解锁包裹上传状态（9, 7）
     */
    fun resetOrderStatusTen(listener: ResultListener) {
        // Status 9 is written by the callbacks for a rejected order whose upStatus was not 7.
        // Status 7 is the value they turn into 8.
        OrderController.unLockOrderUpStatus(9, 7)
        listener.onResult(TimeTaskJobViewModel.getResetOrderStatusTen(), false)
    }

    /**
     * 上传领件照片
     */
    fun uploadArrivePicture(listener: ResultListener) {
        // Only the first pending picture is uploaded per run, so a backlog of n pictures needs n
        // runs of this job.
        val list = PictureUpdateController.findAllNoUpload(1, 1)
        if (list?.isNotEmpty() == true) {
            // isDgjCdl selects upload-and-bind instead of a plain upload. Both paths report
            // through the same callback.
            if (isDgjCdl()) {
                PictureUploader.getInstance().uploadSignPicAndBind(list[0], PictureResultCallback(listener))
            } else {
                PictureUploader.getInstance().uploadSignPic(list[0], PictureResultCallback(listener))
            }
        } else {
            listener.onResult(TimeTaskJobViewModel.getUploadArrivePicture(), false)
        }
    }

    /**
     * 上传移库包裹
     */
    fun uploadMoveOrder(listener: ResultListener) {
        // At most 30 orders are sent per request. Rows beyond that wait for the next run.
        val orderList = OrderController.getMoveOrderWithNeedUp(30)
        if (orderList?.isNotEmpty() == true) {
            // The body starts as a copy of the common request parameters. Data is added next, and
            // only then is the body passed to RequestSigner.sign, so no field is added after
            // signing.
            val params = UserGuard.getRequestParams(MyApplication.getInstance())
            val body = HashMap<String, Any?>()
            for (key in params.keys) {
                body[key] = params[key]
            }
            val orderMoveList = ArrayList<OrderMoveBean>()
            for (order in orderList) {
                orderMoveList.add(OrderMoveBean(order.expressNo, order.huoHao, order.receiverMobile, order.expressCompanyId))
            }
            body["Data"] = orderMoveList
            RequestSigner.sign(body, UserGuard.getDeviceId())
            // handleResponse unwraps the API reply, so MoveOrderCallback receives only the list of
            // orders the server rejected.
            HttpApiHelper.getInstance().mainApi.requestUploadMoveOut(body)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.handleResponse())
                .subscribe(MoveOrderCallback(orderList, listener))
        } else {
            listener.onResult(TimeTaskJobViewModel.getUploadMoveOrder(), false)
        }
    }

    /**
     * 上传到件数据
     */
    fun uploadArriveOrder(listener: ResultListener) {
        val orderList = OrderController.getNewOrderWithNeedUp(30)
        if (orderList?.isNotEmpty() == true) {
            val params = UserGuard.getRequestParams(MyApplication.getInstance())
            val body = HashMap<String, Any?>()
            for (key in params.keys) {
                body[key] = params[key]
            }
            val orderDataBeanList = ArrayList<OrderComeDataUpBean>()
            for (order in orderList) {
                orderDataBeanList.add(OrderComeDataUpBean(order))
            }
            body["Data"] = orderDataBeanList
            RequestSigner.sign(body, UserGuard.getDeviceId())
            HttpApiHelper.getInstance().mainApi.requestUploadNew(body)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.handleResponse())
                .subscribe(NewOrderCallback(orderList, listener))
        } else {
            listener.onResult(TimeTaskJobViewModel.getUploadArriveOrder(), false)
        }
    }

    /**
     * 上传入库包裹，智能货架入库时 ActionInType 为 2，否则为 1
     */
    fun uploadPackageInOrder(listener: ResultListener, isSmartShelf: Boolean) {
        // The task name is fixed once and handed to the callback, so the success path and the
        // error path report under the same name.
        val taskName = if (isSmartShelf) TimeTaskJobViewModel.getUploadInOrderBySmart() else TimeTaskJobViewModel.getUploadInOrder()
        val orderList = if (isSmartShelf) {
            OrderController.getPackageInOrderBySmartShelfWithNeedUp(30)
        } else {
            OrderController.getPackageInOrderWithNeedUp(30)
        }
        if (orderList?.isNotEmpty() == true) {
            val params = UserGuard.getRequestParams(MyApplication.getInstance())
            val body = HashMap<String, Any?>()
            for (key in params.keys) {
                body[key] = params[key]
            }

            val packageInList = mutableListOf<OrderInUploadBean>()
            for (order in orderList) {
                // Time is formatted through DateUtils. A missing phoneSource falls back to
                // OrderPhoneSource.getDefault(), and a customerName of "新用户" or null is sent as an
                // empty string.
                val packageInBean = OrderInUploadBean(
                    order.codeType,
                    order.expressCompanyId,
                    order.expressNo,
                    order.fixedCoding,
                    order.naturalCoding,
                    order.receiverMobile,
                    order.huoHao,
                    DateUtils.getDateUPTOyyyyMMddHHmmSS(order.time),
                    order.type.toString(),
                    order.signPicUrl,
                    order.isSpecialOrder,
                    order.deliveryAddressCode,
                    order.smsType,
                    order.orderId,
                    order.isForce,
                    order.phoneSource ?: OrderPhoneSource.getDefault(),
                    if ("新用户" == order.customerName) "" else order.customerName.orEmpty()
                )
                packageInList.add(packageInBean)
            }

            body["Data"] = packageInList
            // For example, with isSmartShelf true the orders come from
            // getPackageInOrderBySmartShelfWithNeedUp and ActionInType is 2. Otherwise the orders
            // come from getPackageInOrderWithNeedUp and ActionInType is 1.
            body["ActionInType"] = if (isSmartShelf) 2 else 1
            RequestSigner.sign(body, UserGuard.getDeviceId())
            HttpApiHelper.getInstance().mainApi.requestUploadIn(body)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.handleResponse())
                .subscribe(PackageInOrderCallback(orderList, listener, taskName))
        } else {
            listener.onResult(taskName, false)
        }
    }

    /**
     * 上传出库图片
     */
    fun uploadOuPicture(listener: ResultListener) {
        val list = PictureUpdateController.findAllNoUpload(1, 0)
        if (list?.isNotEmpty() == true) {
            // As with the other picture jobs, one picture per run.
            val picture = list[0]
            PictureUploader.getInstance().uploadPhotoAndBind(picture, PictureZeroCallback(listener))
        } else {
            listener.onResult(TimeTaskJobViewModel.getUploadOuPicture(), false)
        }
    }

    /**
     * 上传入库图片
     */
    fun uploadInPicture(listener: ResultListener) {
        val list = PictureUpdateController.findAllNoUpload(1, 2)
        if (list?.isNotEmpty() == true) {
            // The raw photo is uploaded without the bind step used for outbound pictures.
            PictureUploader.getInstance().uploadRawPhoto(list[0], PictureTwoCallback(listener))
        } else {
            listener.onResult(TimeTaskJobViewModel.getUploadInPicture(), false)
        }
    }

    /**
     * Reports the same task name and false on both success and failure. The failure text is
     * discarded.
     */
    class PictureZeroCallback(private val listener: ResultListener) : PictureUploader.UploadCallback {
        override fun onSuccess() {
            listener.onResult(TimeTaskJobViewModel.getUploadOuPicture(), false)
        }

        override fun onFailure(error: String) {
            listener.onResult(TimeTaskJobViewModel.getUploadOuPicture(), false)
        }
    }

    /**
     * Same reporting as PictureZeroCallback, under the inbound picture task name.
     */
    class PictureTwoCallback(private val listener: ResultListener) : PictureUploader.UploadCallback {
        override fun onSuccess() {
            listener.onResult(TimeTaskJobViewModel.getUploadInPicture(), false)
        }

        override fun onFailure(error: String) {
            listener.onResult(TimeTaskJobViewModel.getUploadInPicture(), false)
        }
    }

    /**
     * Same reporting as PictureZeroCallback, under the arrival picture task name.
     */
    class PictureResultCallback(private val listener: ResultListener) : PictureUploader.UploadCallback {
        override fun onSuccess() {
            listener.onResult(TimeTaskJobViewModel.getUploadArrivePicture(), false)
        }

        override fun onFailure(error: String) {
            listener.onResult(TimeTaskJobViewModel.getUploadArrivePicture(), false)
        }
    }

    /**
     * 获取问题件类型回调
     */
    class ProblemTypeCallback : ApiErrorObserver<List<ProblemOutTypeBean>>() {
        /**
         * An empty reply leaves the previously stored problem types in place.
         */
        override fun onSuccess(result: List<ProblemOutTypeBean>) {
            if (result.isNotEmpty()) {
                SpUtils.putProblemOutTypes(MyApplication.getInstance(), result)
            }
        }

        override fun onError(code: Int, msg: String) {
        }
    }

    /**
     * 上件包裹回调
     */
    class PackageInOrderCallback(
        private val inOrderList: List<Order>,
        private val listener: ResultListener,
        private val taskName: String
    ) : ApiErrorObserver<List<OrderInFailBean>>() {

        /**
         * The result lists only rejected orders. An empty list means the whole batch was accepted.
         */
        override fun onSuccess(result: List<OrderInFailBean>) {
            if (result.isNotEmpty()) {
                val upList = ArrayList<Order>()
                val deleteList = ArrayList<Order>()

                var failCount = 0

                for (order in inOrderList) {
                    // Orders are matched by express number. If the server lists the same number
                    // twice, only the first entry's message is used.
                    val failOrder = result.firstOrNull { it.ExpressNo == order.expressNo }
                    if (failOrder == null) {
                        deleteList.add(order)
                    } else {
                        order.upFailMsg = failOrder.ErrorMessage
                        order.upFailCount = order.upFailCount + 1
                        // Rejection moves status 7 to 8 and any other status to 9. Example: an
                        // order at 7 becomes 8 and is counted in failCount, while an order at 1
                        // becomes 9 and is not counted.
                        if (order.upStatus == 7) {
                            order.upStatus = 8
                        } else {
                            order.upStatus = 9
                        }
                        upList.add(order)
                        if (order.upStatus == 8) {
                            failCount++
                        }
                    }
                }
                // Accepted orders are removed, and their pictures are marked waiting with type 2.
                // Rejected orders are saved with their new status and message.
                OrderController.deleteOrders(deleteList)
                PictureUpdateController.changeStatusByWaitingUpload(2, deleteList)
                OrderController.insertOrderListAndUpdate(upList)

                if (failCount > 0) {
                    listener.onUploadFail(failCount)
                }

            } else {
                // Everything was accepted. Pictures are updated before the orders are deleted.
                PictureUpdateController.changeStatusByWaitingUpload(2, inOrderList)
                OrderController.deleteOrders(inOrderList)
            }
            // The task is reported as finished after either branch.
            listener.onResult(taskName, false)
        }

        /**
         * A request or API error marks every order in the batch with status 10, which
         * resetOrderStatus later unlocks. onUploadFail then receives the full batch size, for
         * example 30.
         */
        override fun onError(code: Int, msg: String) {
            // 更新数据库
            for (order in inOrderList) {
                order.upStatus = 10
                order.upFailMsg = msg
            }
            OrderController.insertOrderListAndUpdate(inOrderList)
            listener.onResult(taskName, false)
            listener.onUploadFail(inOrderList.size)
        }
    }


    /**
     * 上传到件回调
     */
    class NewOrderCallback(
        private val newOrderList: List<Order>,
        private val listener: ResultListener
    ) : ApiErrorObserver<List<OrderArriveFailBean>>() {

        /**
         * Handles results the same way as PackageInOrderCallback, but uses picture type 1 and a
         * fixed task name.
         */
        override fun onSuccess(result: List<OrderArriveFailBean>) {
            if (result.isNotEmpty()) {

                val upList = ArrayList<Order>()
                val deleteList = ArrayList<Order>()
                var failCount = 0

                for (order in newOrderList) {
                    // Orders the server did not list count as accepted, and the loop skips the
                    // status update for them.
                    val failOrder = result.firstOrNull { it.ExpressNo == order.expressNo }
                    if (failOrder == null) {
                        deleteList.add(order)
                        continue
                    }
                    order.upFailMsg = failOrder.ErrorMessage
                    order.upFailCount = order.upFailCount + 1
                    if (order.upStatus == 7) {
                        order.upStatus = 8
                    } else {
                        order.upStatus = 9
                    }
                    upList.add(order)
                    // Only orders that moved from 7 to 8 are counted as failures.
                    if (order.upStatus == 8) {
                        failCount++
                    }
                }
                OrderController.deleteOrders(deleteList)
                // Pictures of accepted arrival orders are marked waiting with type 1 after the
                // orders are deleted.
                PictureUpdateController.changeStatusByWaitingUpload(1, deleteList)
                OrderController.insertOrderListAndUpdate(upList)

                if (failCount > 0) {
                    listener.onUploadFail(failCount)
                }
            } else {
                PictureUpdateController.changeStatusByWaitingUpload(1, newOrderList)
                OrderController.deleteOrders(newOrderList)
            }
            listener.onResult(TimeTaskJobViewModel.getUploadArriveOrder(), false)
        }

        /**
         * Same batch-wide status 10 handling as the inbound callback.
         */
        override fun onError(code: Int, msg: String) {
            // 更新数据库
            for (order in newOrderList) {
                order.upStatus = 10
                order.upFailMsg = msg
            }
            OrderController.insertOrderListAndUpdate(newOrderList)

            listener.onResult(TimeTaskJobViewModel.getUploadArriveOrder(), false)
            listener.onUploadFail(newOrderList.size)
        }
    }

    /**
     * 移库包裹回调
     */
    class MoveOrderCallback(private val moveOrderList: List<Order>, private val listener: ResultListener) :
            ApiErrorObserver<List<OrderMoveFailBean>>() {

        /**
         * Unlike the other two callbacks, this one changes no picture status. It also counts every
         * rejected order, at status 8 or 9, as a failure.
         */
        override fun onSuccess(result: List<OrderMoveFailBean>) {
            if (result.isNotEmpty()) {
                val upList = ArrayList<Order>()
                val deleteList = ArrayList<Order>()
                for (order in moveOrderList) {
                    val failOrder = result.firstOrNull { it.ExpressNo == order.expressNo }
                    if (failOrder == null) {
                        deleteList.add(order)
                    } else {
                        order.upFailMsg = failOrder.ErrorMessage
                        order.upFailCount = order.upFailCount + 1
                        if (order.upStatus == 7) {
                            order.upStatus = 8
                        } else {
                            order.upStatus = 9
                        }
                        upList.add(order)
                    }
                }
                OrderController.deleteOrders(deleteList)
                OrderController.insertOrderListAndUpdate(upList)
                // Example: 3 rejected orders give onUploadFail(3), whatever status each one ended
                // in.
                if (upList.size > 0) {
                    listener.onUploadFail(upList.size)
                }
            } else {
                // The whole batch was accepted, so every sent order is deleted locally.
                OrderController.deleteOrders(moveOrderList)
            }
            listener.onResult(TimeTaskJobViewModel.getUploadMoveOrder(), false)
        }

        /**
         * Marks every order with status 10 and the error message, then reports the full batch size
         * as failed.
         */
        override fun onError(code: Int, msg: String) {
            // 更新数据库
            for (order in moveOrderList) {
                order.upStatus = 10
                order.upFailMsg = msg
            }
            OrderController.insertOrderListAndUpdate(moveOrderList)
            listener.onResult(TimeTaskJobViewModel.getUploadMoveOrder(), false)
            listener.onUploadFail(moveOrderList.size)
        }
    }

}
