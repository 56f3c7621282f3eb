/*
 * Connects getPostModeSettingStationType to its caller: the PostModeSettingStationTypeBean reply,
 * or the error code and message, is passed straight to the wrapped HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.PostModeSettingStationTypeBean
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class PostModeSettingCallback(private val callback: HttpCallback<PostModeSettingStationTypeBean>) : ApiErrorObserver<PostModeSettingStationTypeBean>() {
    override fun onSuccess(t: PostModeSettingStationTypeBean) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
