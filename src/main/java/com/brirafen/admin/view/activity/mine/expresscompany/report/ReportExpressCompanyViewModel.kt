/*
 * Sends a station report to the server and reports the outcome back to the activity. The call
 * shows a loading dialog and merges the common request params into the caller's map. It then adds
 * a PreparationInfo built from the locally stored station and passes everything to the repository.
 * The dialog is dismissed and a toast shown on both success and error, and reportSuccessLiveData
 * receives true only when the server reports success.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.report

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.ExpressCompanyRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.PreparationInfoBean
import com.brirafen.admin.db.controller.StationController
import com.brirafen.admin.db.entity.SiteInfo
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import app.net.callback.DataCallback
import java.util.HashMap

class ReportExpressCompanyViewModel : BaseViewModel() {
    private val repository: ExpressCompanyRepository by lazy { ExpressCompanyRepository() }

    val reportSuccessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun setStationPreparationByJD(params: HashMap<String, Any>) {
        sendShowLoadingDialogMessage()
        // When no station is stored, a blank SiteInfo is used, so its default values are sent in
        // place of the address fields.
        val station = StationController.findStation() ?: SiteInfo()
        // putAll replaces any caller entry that has the same key.
        params.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))

        PreparationInfoBean().let {
            it.address = station.address
            it.provinceCode = station.provinceId.toString()
            it.provinceName = station.provinceName
            it.cityCode = station.cityId.toString()
            it.cityName = station.cityName
            it.areaCode = station.areaId.toString()
            it.areaName = station.areaName
            it.mobile = station.contactPhone
            // The street fields take the station's own id and name.
            it.streetCode = (station.stationId)
            it.streetName = (station.stationName)
            params.put("PreparationInfo", it)
        }

        repository.updateParams(params, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server message is shown even when the result flag is false.
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    // A false result posts nothing, so the activity stays open with only the
                    // toast.
                    reportSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
