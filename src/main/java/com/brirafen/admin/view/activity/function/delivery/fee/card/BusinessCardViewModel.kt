/*
 * Loads the station card and settlement methods from DeliveryFeeRepository and publishes them
 * through LiveData. It also builds the signed QR text and saves the card image off the main
 * thread. getStationCard is the entry point: it stores the card and, when none exists, fetches the
 * settlement methods. buildCard sets the chosen method and runs getStationCard again when the
 * server reports success. The stationCardInfo and businessCard fields hold the latest card and the
 * saved image path for the fragment to read directly.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.card

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.DeliveryFeeRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo
import com.brirafen.admin.db.bean.deliveryfee.StationCardInfo
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.BitmapSaver
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BusinessCardViewModel : BaseViewModel() {

    val stationCardInfoLiveData: MutableLiveData<StationCardInfo> by lazy { MutableLiveData<StationCardInfo>() }
    val settlementMethodsLiveData: MutableLiveData<MutableList<SettlementMethodsInfo.SettlementMethodsEnumItemInfo>> by lazy { MutableLiveData<MutableList<SettlementMethodsInfo.SettlementMethodsEnumItemInfo>>() }
    val businessCardLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val deliveryFeeRepository = DeliveryFeeRepository()
     /**
      * Set before stationCardInfoLiveData is updated, so observers can also read it directly.
      */
     var stationCardInfo: StationCardInfo? = null
     /**
      * A non-empty value makes the fragment skip capturing the image again.
      */
     var businessCard: String? = null

    fun buildCard(method: Int) {
        // The loading dialog is dismissed in both callbacks.
        sendShowLoadingDialogMessage()
        deliveryFeeRepository.setSettlementMethod(method, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server's message is shown whatever the result; only a successful result
                // reloads the card, which switches the fragment to the card view.
                ToastUtils.showSafe(MyApplication.getApplication(), data.excuteMsg)
                if (data.isExcuteResult) {
                    getStationCard()
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getApplication(), errorMsg)
            }
        })
    }

    fun buildCardQR(stationCard: StationCardInfo): String {
        // Millisecond time, so each payload is different.
        var timestamp = System.currentTimeMillis()
        // The JSON is built by string template; tenantId and stationId are inserted unquoted, as
        // raw values.
        val qrContent = """{
            "requestTime":$timestamp,
            "tenantId":${stationCard.tenantId},
            "stationId":${stationCard.stationId},
            "qrCodeType":"deliveryFee"
        }"""

        // The payload is encoded by RequestSigner with a fixed literal key, and the result becomes
        // the QR text.
        return RequestSigner.encodePassword("1234567890", qrContent)
    }

    fun getSettlementMethods() {
        sendShowLoadingDialogMessage()
        deliveryFeeRepository.getSettlementMethods(object : HttpCallback<SettlementMethodsInfo>() {
            override fun onSuccess(data: SettlementMethodsInfo) {
                sendDismissDialogMessage()
                settlementMethodsLiveData.setValue(data.settlementMethodsEnumItems)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getApplication(), errorMsg)
            }
        })
    }

    fun getStationCard() {
        // Uses the full-page loading view rather than a dialog; on error the server error view
        // replaces it, and its retry comes back here through the fragment's onRetry.
        sendShowLoadingViewMessage()
        deliveryFeeRepository.getStationCard(object : HttpCallback<StationCardInfo>() {
            override fun onSuccess(data: StationCardInfo) {
                sendShowContentMessage()
                stationCardInfo = data
                stationCardInfoLiveData.setValue(data)
                // Settlement methods are needed only for creating a card.
                if (!data.isExistCard) {
                    getSettlementMethods()
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                ToastUtils.showSafe(MyApplication.getApplication(), errorMsg)
                sendShowServerErrorViewMessage()
            }
        })
    }

    fun saveBitmap(bitmap: Bitmap) {
        sendShowLoadingDialogMessage()
        // The same file name is used for every save.
        val fileName = "businessCard.png"
        // BitmapSaver runs on the io scheduler; results are delivered on the main thread, as
        // setValue requires.
        Observable.create<String> { emitter ->
            try {
                val context = MyApplication.getApplication()
                val result = BitmapSaver.saveBitmap(context, bitmap, fileName)
                bitmap.recycle()
                // A null result from the saver becomes an empty string, because RxJava 2 forbids
                // null in onNext.
                emitter.onNext(result ?: "")
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(path: String) {
                        // Stored before publishing, so the fragment's observer and any later
                        // captureCard call see the same path.
                        businessCard = path
                        businessCardLiveData.setValue(businessCard)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The dialog is closed here too, so a failed save does not leave it
                        // showing.
                        sendDismissDialogMessage()
                        sendShowToastMessage("保存失败，${e.message}")
                    }

                    override fun onComplete() {
                        sendDismissDialogMessage()
                    }
                })
    }
}
