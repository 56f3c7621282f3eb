/*
 * Fetches a station's code card from the repository and saves a captured card bitmap to a file.
 * Results go out through LiveData that the scan-to-order and search screens observe. Both fetch
 * methods show a loading view, then restore the content and either post the bean or toast the
 * error message. saveBitmap writes on the IO scheduler and delivers the path on the main thread.
 * It stores that path in businessCard, so a screen can reuse it instead of saving again.
 */
package com.brirafen.admin.view.activity.function.send.scan

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.SendCodeBean
import com.brirafen.admin.utils.BitmapSaver
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BusinessCardViewModel : BaseViewModel() {

    /**
     * Both fetch methods share this LiveData, so its value is the bean from whichever request
     * finished last.
     */
    val stationCardInfoLiveData by lazy { MutableLiveData<SendCodeBean>() }
    val businessCardLiveData by lazy { MutableLiveData<String>() }
    val sendExpressRepository by lazy { PostExpressRepository() }
    /**
     * Holds the last saved file path; the screens check it before drawing a new bitmap. It becomes
     * an empty string when the saver returns no path.
     */
    var businessCard: String? = null

    /**
     * 获取扫码下单类的数据
     */
    fun getScanCodeInfo() {
        sendShowLoadingViewMessage()
        sendExpressRepository.getRequestVerifyCode(object : HttpCallback<SendCodeBean>() {
            override fun onSuccess(obj: SendCodeBean) {
                sendShowContentMessage()
                stationCardInfoLiveData.value = obj
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowContentMessage()
                sendShowToastMessage(errorMsg)
            }

        })
    }

    /**
     * 获取查询订单类的数据
     */
    fun getSearchCodeInfo() {
        sendShowLoadingViewMessage()
        // The callbacks are the same as in getScanCodeInfo; only the repository request differs.
        sendExpressRepository.requestSendCode(object : HttpCallback<SendCodeBean>() {
            override fun onSuccess(obj: SendCodeBean) {
                sendShowContentMessage()
                stationCardInfoLiveData.value = obj
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowContentMessage()
                sendShowToastMessage(errorMsg)
            }

        })
    }

    /**
     * Takes ownership of the bitmap: it is recycled after writing, so the caller must not draw or
     * read it afterwards.
     */
    fun saveBitmap(bitmap: Bitmap) {
        sendShowLoadingDialogMessage()
        Observable.create { emitter: ObservableEmitter<String> ->
            try {
                // 创建图片文件
                val filename = "${System.currentTimeMillis()}_businessCard.png"
                // The millisecond timestamp makes each file name distinct, e.g.
                // 123_businessCard.png for a clock reading of 123.
                val path = BitmapSaver.saveBitmap(MyApplication.getApplication(), bitmap, filename)
                bitmap.recycle() // 释放bitmap
                // A null path becomes an empty string because RxJava 2 does not accept null items
                // in onNext.
                emitter.onNext(path ?: "")
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    businessCard = t
                    businessCardLiveData.value = businessCard

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // onComplete is not delivered after onError, so the dialog is dismissed here
                    sendDismissDialogMessage()
                    sendShowToastMessage("保存失败，${e.message}")
                }

                override fun onComplete() {
                    sendDismissDialogMessage()
                }
            })
    }
}
