/*
 * Loads the province list and submits the station-completion form, each through the province
 * repository with the user's base parameters. Both calls send a loading message first and dismiss
 * it on success and on error, and errors surface as a toast. Results reach the view only through
 * the two LiveData fields: the filtered provinces and a success flag.
 */
package com.brirafen.admin.view.activity.function.register.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.ProvinceRepository
import com.brirafen.admin.db.bean.PerfectStationResult
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class PerfectStationInfoStep3ViewModel : BaseViewModel() {

    private val mRepository: ProvinceRepository by lazy {
        ProvinceRepository()
    }

    val provinceList = MutableLiveData<List<Province>>()
    val perfectResult = MutableLiveData<Boolean>()

    fun getPCAData() {
        sendShowLoadingDialogMessage()
        mRepository.queryProvinces(UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication()), object : HttpCallback<List<Province>>() {
            override fun onSuccess(t: List<Province>) {
                sendDismissDialogMessage()
                val newList = arrayListOf<Province>()
                // Keeps a province only if its name contains none of the three listed names. For
                // example, if four provinces are returned and one matches, three are published.
                t.forEach {
                    if (!it.name.contains("香港") && !it.name.contains("澳门") && !it.name.contains("台湾")) {
                        newList.add(it)
                    }
                }

                provinceList.value = newList
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showNonEmptyText(errorMsg)
            }
        })
    }

    fun perfectStationInfo(params: Map<String, String>) {
        val map = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // Caller values are merged after the base parameters, so a key present in both takes the
        // caller's value.
        map.putAll(params)
        sendShowLoadingDialogMessage()
        mRepository.queryPerfectStation(map, object : HttpCallback<PerfectStationResult>() {
            override fun onSuccess(t: PerfectStationResult) {
                // Stores 2 under UserRegisterStep before flagging success, so the value is written
                // by the time observers react. perfectResult is only ever set to true; a failure
                // leaves it unchanged and shows a toast instead.
                SpUtils.putInt(MyApplication.getApplication(), "UserRegisterStep", 2)
                perfectResult.value = true
                sendDismissDialogMessage()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showNonEmptyText(errorMsg)
            }
        })
    }
}
