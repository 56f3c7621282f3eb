/*
 * Holds one express company and runs its settings changes through the repository, reporting
 * results via LiveData and the base class's loading and toast messages. setExpressCompany must be
 * called before the other calls, since most of them read the lateinit company. Each remote call
 * shows a loading dialog first. On success most calls re-fetch the company through
 * getExpressCompanyDetails, whose result is published to getExpressCompanyDetailsSuccessLiveData;
 * on failure they show a toast. Price and day inputs are checked locally before any request, and
 * the station type list is built locally with no request.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.details

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.ExpressCompanyRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.StationTypeInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import java.math.BigDecimal

class ExpressCompanyDetailsViewModel : BaseViewModel() {

    private val repository: ExpressCompanyRepository by lazy { ExpressCompanyRepository() }

    /**
     * Emits the new fee in currency units (cents divided by 100) after setExpressPrice succeeds.
     */
    val setExpressPriceSuccessLiveData: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }
    val addExpressCompanySuccessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val setJDExpressOutSyncSuccessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val getExpressCompanyDetailsSuccessLiveData: MutableLiveData<ExpressCompany> by lazy { MutableLiveData<ExpressCompany>() }
    val stationTypeLiveData: MutableLiveData<List<StationTypeInfo>> by lazy { MutableLiveData<List<StationTypeInfo>>() }
    /**
     * Access before setExpressCompany throws UninitializedPropertyAccessException.
     */
    private lateinit var expressCompany: ExpressCompany
    /**
     * Stays null until loadStationTypeData fills it.
     */
    var stationTypeData: List<StationTypeInfo>? = null

    fun setExpressCompany(expressCompany: ExpressCompany) {
        this.expressCompany = expressCompany
    }

    /**
     * True when the company name contains a fixed substring; throws if the company was never set.
     */
    fun isJDExpress(): Boolean = expressCompany.expressName.contains("京东快递")

    fun setExpressCompanyEnable(enable: Boolean) {
        sendShowLoadingDialogMessage()
        repository.setReport(enable, expressCompany.expressId, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // A refused request keeps the current details and only shows the server's message;
                // success reloads the details so observers see the new state.
                if (data.isExcuteResult) {
                    getExpressCompanyDetails()
                } else {
                    sendShowToastMessage(data.excuteMsg)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }

        })
    }

    /**
     * Shared refresh step: the other setters call it after a successful change, and observers of
     * getExpressCompanyDetailsSuccessLiveData receive the fresh object.
     */
    fun getExpressCompanyDetails() {
        sendShowLoadingDialogMessage()
        repository.getExpressCompany(expressCompany.expressId, object : DataCallback<ExpressCompany> {
            override fun onSuccess(data: ExpressCompany) {
                // The loading dialog closes before the new value is published.
                sendDismissDialogMessage()
                getExpressCompanyDetailsSuccessLiveData.value = data
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun setStationPreparation() {
        sendShowLoadingDialogMessage()
        val getRequestParams = HashMap<String, Any>()
        // Base user parameters go in first, so the fixed keys below overwrite any entries with the
        // same names.
        getRequestParams.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))
        getRequestParams["StationType"] = "1"
        getRequestParams["ExpressId"] = expressCompany.expressId
        getRequestParams["ExpressOrgCode"] = ""
        getRequestParams["key"] = ""
        repository.submit(getRequestParams, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (data.isExcuteResult) {
                    getExpressCompanyDetails()
                } else {
                    sendShowToastMessage(data.excuteMsg)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun setArrivalEnable(type: Int) {
        sendShowLoadingDialogMessage()
        // The type value is forwarded unchanged; no range check is done here.
        repository.setArrivalType(expressCompany.expressId, type, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (data.isExcuteResult) {
                    getExpressCompanyDetails()
                } else {
                    sendShowToastMessage(data.excuteMsg)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun submitDispatchCompany() {
        sendShowLoadingDialogMessage()
        repository.upload(expressCompany, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // Unlike most setters, the server message is shown whether or not the upload
                // succeeded.
                sendShowToastMessage(data.excuteMsg)
                if (data.isExcuteResult) {
                    getExpressCompanyDetails()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                // Errors show the code and message joined by a dash, for example 500-timeout.
                sendShowToastMessage("$errorCode-$errorMsg")
            }
        })
    }

    fun loadStationTypeData() {
        // Fixed list built without a request, also kept in stationTypeData for synchronous reads.
        stationTypeData = listOf(
            StationTypeInfo(12802, "京东星配"),
            StationTypeInfo(12801, "京东派"),
            StationTypeInfo(1, "京东乡镇"),
            StationTypeInfo(9999, "其他")
        )
        stationTypeLiveData.value = stationTypeData
    }

    fun setExpressPrice(price: String?) {
        // Null or empty input stops here, before any parsing.
        if (price.isNullOrEmpty()) {
            sendShowToastMessage("派件价格不能为空")
            return
        }
        // fee is sent in cents
        val sendFee = try {
            // BigDecimal parsing throws NumberFormatException for text such as "abc", and it
            // avoids float rounding: "12.34" times 100 gives 1234. toInt drops fractional cents,
            // so "0.019" gives 1.
            val bigDecimal = BigDecimal(price)
            val sendFeeBig = bigDecimal.multiply(BigDecimal(100))
            sendFeeBig.toInt()
        } catch (e1: NumberFormatException) {
            sendShowToastMessage("请输入合法的派件价格")
            return
        }
        // Accepts 1 to 1000 cents inclusive: "10" gives 1000 and passes, "10.01" gives 1001 and is
        // rejected, and "0.001" truncates to 0 and is rejected.
        if (sendFee < 1 || sendFee > 1000) {
            sendShowToastMessage("派件费价格必须在0.01-10之间")
            return
        }
        sendShowLoadingDialogMessage()
        repository.setDispatchFee(sendFee.toString(), expressCompany.expressId, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                // Here the toast comes first, and the dialog closes only after the local copy and
                // LiveData are updated.
                sendShowToastMessage(data.excuteMsg)
                if (data.isExcuteResult) {
                    // The local company keeps the fee in cents while the LiveData gets currency
                    // units, so 1234 becomes 12.34. No re-fetch is made.
                    expressCompany.sendFee = sendFee.toFloat()
                    setExpressPriceSuccessLiveData.value = sendFee / 100F
                }
                sendDismissDialogMessage()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage("$errorCode-$errorMsg")
            }
        })
    }

    fun setJDExpressOutSync(sync: Boolean) {
        sendShowLoadingDialogMessage()
        // The sync flag is forwarded as given, and success reloads the details.
        repository.setJdSyncClosed(expressCompany.expressId, sync, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(data: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (data.isExcuteResult) {
                    getExpressCompanyDetails()
                } else {
                    sendShowToastMessage(data.excuteMsg)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * Sends the passed id rather than the stored company's, but on success still reads the stored
     * company through getExpressCompanyDetails.
     */
    fun setAutoTimeOutSignTime(expressCompanyId: String, isAuto: Int, day: Int) {
        // Days outside 1..7, including 0 and negatives, only show a toast and send nothing.
        if (day in 1..7) {
            sendShowLoadingDialogMessage()
            repository.updateStatus(expressCompanyId, isAuto, day, object : DataCallback<ResponseBooleanBean> {
                override fun onSuccess(data: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    // The server's message is shown both on acceptance and on refusal; only
                    // acceptance triggers a reload.
                    sendShowToastMessage(data.excuteMsg)
                    if (data.isExcuteResult) {
                        getExpressCompanyDetails()
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
        } else {
            sendShowToastMessage("请输入1-7之间的天数")
        }
    }
}
