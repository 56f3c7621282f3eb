/*
 * Drives a settings screen for posting modes: it loads the station's current mode settings and
 * sends on/off updates for a door mode or a station mode. Each network call first shows a loading
 * dialog and dismisses it on both success and error, and errors surface as toast messages. Results
 * reach the view through the LiveData fields. The fetch uses one lazily created repository and
 * both update calls share a second one.
 */
package com.brirafen.admin.view.activity.function.send.modesetting

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.PostModeSettingStationTypeBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class PostModeSettingModel : BaseViewModel() {

    /**
     * Used only by getStationPostTypeList; postTypeSet serves both update calls.
     */
    private val postModeStationType: PostExpressRepository by lazy {
        PostExpressRepository()
    }
    private val postTypeSet: PostExpressRepository by lazy {
        PostExpressRepository()
    }
    val getStationTypeSuccess: MutableLiveData<PostModeSettingStationTypeBean> by lazy {
        MutableLiveData()
    }
    /**
     * This class only ever assigns true here, and only when the server reports that the update
     * ran.
     */
    val setDoorSuccessLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val setStationSuccessLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * 校验开始时间早于结束时间（按小时比较）
     */
    fun checkData(startTime: String, endTime: String): Boolean {
        // Only the hour before the first colon is compared, so "09:30" against "09:45" gives 9 >=
        // 9 and is rejected, as are equal hours. A hour that does not parse as an integer counts
        // as 0.
        val startTemp = startTime.split(":").first().toIntOrNull() ?: 0
        val endTemp = endTime.split(":").first().toIntOrNull() ?: 0
        if (startTemp >= endTemp) {
            sendShowToastMessage("开始时间不能大于结束时间")
            return false
        }
        return true
    }

    /**
     * 获取站点设置信息
     */
    fun getStationPostTypeList() {
        sendShowLoadingDialogMessage()
        // The success path publishes the whole bean unchanged, and the error path only shows a
        // toast, so observers see nothing when the fetch fails.
        postModeStationType.getPostModeSettingStationType(object :
            HttpCallback<PostModeSettingStationTypeBean>() {
            override fun onSuccess(t: PostModeSettingStationTypeBean) {
                sendDismissDialogMessage()
                getStationTypeSuccess.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }

        })

    }

    fun postTypeDoorSet(postType: Int, isStart: Boolean, startTime: String, endTime: String) {
        val params = HashMap<String, String>()
        params["PostType"] = postType.toString()
        // Only post type 7 sends a time window, joined with a hyphen, so "08:00" and "18:00"
        // become "08:00-18:00". Other types send just PostType and IsSwitch.
        if (postType == 7) {
            val sendTime = "$startTime-$endTime"
            params["UpperDoorTime"] = sendTime
        }
        // The Boolean is sent as the text "true" or "false".
        params["IsSwitch"] = isStart.toString()
        sendShowLoadingDialogMessage()
        postTypeSet.updateParams(params, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // A reply that arrives but reports a failed run does not update the LiveData.
                // Instead the server's message is shown as a toast.
                if (t.isExcuteResult) {
                    setDoorSuccessLiveData.value = true
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }

        })
    }


    /**
     * Same request as postTypeDoorSet but never carries a time window, and its result goes to
     * setStationSuccessLiveData.
     */
    fun postTypeStationSet(postType: Int, isStart: Boolean) {
        val params = HashMap<String, String>()
        params["PostType"] = postType.toString()
        params["IsSwitch"] = isStart.toString()
        sendShowLoadingDialogMessage()
        postTypeSet.updateParams(params, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    setStationSuccessLiveData.value = true
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }

        })

    }
}
