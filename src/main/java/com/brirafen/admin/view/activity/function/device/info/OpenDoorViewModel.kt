/*
 * Fetches a gate open code for a device and saves bitmaps to storage, reporting the results
 * through LiveData. requestOpenGateCode posts the server response to eventGateCodeInfo. saveBitmap
 * shows a loading dialog and writes the bitmap on an IO thread. Then, on the main thread, it
 * stores the path in codePhotoIn or codePhotoOut according to isIn and sets eventSavePhoto. The
 * dialog is dismissed on completion or on error.
 */
package com.brirafen.admin.view.activity.function.device.info

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.device.GateOpenCode
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.BitmapSaver
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OpenDoorViewModel : BaseViewModel() {

    //出柜授权码
    var eventGateCodeInfo = MutableLiveData<GateOpenCode>()
    //保存图片成功
    val eventSavePhoto: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Hold the last saved paths; a path is empty when the saver returned null.
     */
    var codePhotoIn: String? = null
    var codePhotoOut: String? = null

    /**
     * 获取出柜授权码
     */
    fun requestOpenGateCode(deviceSn: String) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getGateQrCode(deviceSn))
            .subscribe(object : ApiErrorObserver<GateOpenCode>() {
                override fun onSuccess(response: GateOpenCode) {
                    // postValue may be called from any thread; observers receive the code on the
                    // main thread.
                    eventGateCodeInfo.postValue(response)
                }

                override fun onError(code: Int, errorMsg: String) {
                }
            })
    }

    /**
     * 保存图片
     */
    fun saveBitmap(isIn: Boolean, bitmap: Bitmap) {
        sendShowLoadingDialogMessage()
        Observable.create(ObservableOnSubscribe<String> { emitter ->
            try {
                // The millisecond timestamp gives each save its own file name.
                val savePath =
                    BitmapSaver.saveBitmap(
                        MyApplication.getApplication(),
                        bitmap, "${System.currentTimeMillis()}_opendoor.png"
                    )
                var saveUrl = if(savePath == null) "" else savePath
                // The bitmap is recycled once saving returns, so the caller must not draw it
                // afterwards.
                bitmap.recycle()
                emitter.onNext(saveUrl)
                emitter.onComplete()
            } catch (e: Exception) {
                // onError ends the stream, so the onComplete after it is not delivered; the error
                // branch below dismisses the dialog itself.
                emitter.onError(e)
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(path: String) {
                if (isIn) {
                    codePhotoIn = path
                } else {
                    codePhotoOut = path
                }
                // setValue needs the main thread, which observeOn above provides.
                eventSavePhoto.setValue(path)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                sendDismissDialogMessage()
                sendShowToastMessage("保存失败，${e.message}")
            }

            override fun onComplete() {
                sendDismissDialogMessage()
            }
        })
    }


}
