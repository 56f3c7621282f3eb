/*
 * View model that runs two chains for the OCR error screen: the image chain fetches an upload
 * token and then uploads the bitmap, and the report chain posts the error details. Both chains
 * show the loading dialog when they start and dismiss it on every outcome. Results reach the
 * activity through two LiveData fields, one for the uploaded image path and one for the report
 * response. Server and network errors become toasts.
 */
package com.brirafen.admin.view.activity.function.warehouse.ocrerror

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.QiniuBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.QiniuUploader
import com.brirafen.basic.core.mvvm.BaseViewModel
import app.net.callback.DataCallback

class OcrScanErrorUploadModel : BaseViewModel() {

    private val ocrError by lazy { OcrErrorRepository() }

    /**
     * Receives the path returned by the uploader once the image upload succeeds.
     */
    val getQiniuImgPath: MutableLiveData<String> by lazy { MutableLiveData() }

    val ocrErrorSuccess: MutableLiveData<ResponseBooleanBean> by lazy { MutableLiveData() }

    /**
     * Second step of the image chain, run only once a token has arrived for the same file name.
     */
    private fun updateQiniu(bitmap: Bitmap, data: QiniuBean, fileName: String) {
        QiniuUploader.getInstance().uploadImage(bitmap, data, fileName, object : QiniuUploader.UploadCallback {
            override fun onSuccess(filePath: String) {
                sendDismissDialogMessage()
                getQiniuImgPath.setValue(filePath)
            }

            // An upload failure is only logged, so getQiniuImgPath is not updated and the
            // activity's imageUrl stays null.
            override fun onFailure(errorInfo: String) {
                sendDismissDialogMessage()
                Log.e("TGA", errorInfo)
            }
        })
    }

    fun getQiniuToken(bitmap: Bitmap) {
        // File key: timestamp + random number (1..1000) + account id
        val fileName: String = System.currentTimeMillis().toString() + (Math.random() * 1000 + 1).toInt() +
                MyApplication.getInstance().userInfo.accountId + ".jpg"
        // For example, time 1700000000000, random 42 and account 7 give the file name
        // "1700000000000427.jpg".
        sendShowLoadingDialogMessage()
        ocrError.fetchQiniuToken(fileName, object : DataCallback<QiniuBean> {

            override fun onSuccess(data: QiniuBean?) = updateQiniu(bitmap, data!!, fileName)

            // A token error ends the chain here and nothing is uploaded.
            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }
        })
    }

    fun ocrErrorUpload(uploadParams: HashMap<String, String>) {
        sendShowLoadingDialogMessage()
        ocrError.uploadOcrError(uploadParams, object : DataCallback<ResponseBooleanBean> {

            override fun onSuccess(data: ResponseBooleanBean?) {
                sendDismissDialogMessage()
                // The server's message is shown before success is posted, so the toast is already
                // queued when the activity closes.
                sendShowToastMessage(data?.excuteMsg)
                ocrErrorSuccess.setValue(data)
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }
        })
    }
}
