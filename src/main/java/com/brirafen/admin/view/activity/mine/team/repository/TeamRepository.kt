/*
 * Sends the team management requests: list, delete, update and add members. Each method takes the
 * common request parameters from UserGuard, adds its own fields, and signs the map with the device
 * id. It then serializes the map to a JSON request body and subscribes a small observer to the
 * wrapped API call. The four nested callback classes forward success and error (code and message)
 * unchanged to the HttpCallback the caller passed. Results therefore reach the caller through that
 * callback, never through a return value.
 */
package com.brirafen.admin.view.activity.mine.team.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.TeamInfoBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import okhttp3.RequestBody

/**
 * 团队管理
 */
class TeamRepository {
    /**
     * 获取组织架构
     */
    fun getTeamList(call: HttpCallback<List<TeamInfoBean>>) {
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        // Every method signs only after all its own fields are in the map and before it
        // serializes. Signing therefore receives the complete set of values that will be sent.
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        // The object returned by handleResponse is subscribed with TeamListCallback, which hands
        // the outcome to call.
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.getTeamList(body)
        ).subscribe(TeamListCallback(call))
    }

    /**
     * 删除组织成员
     * @param selectUserId 组织成员Id
     */
    fun deleteTeamMember(selectUserId: Int, call: HttpCallback<ResponseBooleanBean>) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        // Every value in this map is a String, so the id is converted to text, for example 42
        // becomes "42".
        map["UserId"] = "$selectUserId"
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.deleteTeamMember(body)
        ).subscribe(RemoveTeamMemberCallback(call))
    }

    /**
     * 更新组织成员
     * @param selectUserId 组织成员Id
     */
    fun updateTeamMember(
        selectUserId: Int,
        contactName: String,
        accountMobile: String,
        isAvailable: Boolean,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["UserId"] = "$selectUserId"
        map["ContactName"] = contactName
        map["AccountMobile"] = accountMobile
        // The flag is sent as text, "true" or "false".
        map["IsActive"] = isAvailable.toString()
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.updateTeamMember(body)
        ).subscribe(UpdateTeamMemberCallback(call))
    }

    /**
     * 添加组织成员
     */
    fun addTeamMember(
        ContactName: String,
        accountName: String,
        mobile: String,
        password: String,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["ContactName"] = ContactName
        map["AccountName"] = accountName
        map["AccountMobile"] = mobile
        // The same value fills both password fields. TeamMemberAddViewModel has already compared
        // the two entries and passes the already encrypted password here.
        map["AccountPwd"] = password
        map["RepeatAccountPwd"] = password
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.addTeamMember(body)
        ).subscribe(AddTeamMemberCallback(call))
    }

    /**
     * 组织回调
     */
    class TeamListCallback(private val call: HttpCallback<List<TeamInfoBean>>) :
        ApiErrorObserver<List<TeamInfoBean>>() {
        /**
         * Hands the parsed list straight to the caller's callback.
         */
        override fun onSuccess(t: List<TeamInfoBean>) {
            call.onSuccess(t)
        }

        /**
         * The code and message are passed on exactly as ApiErrorObserver reported them.
         */
        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * 修改组织回调
     */
    class UpdateTeamMemberCallback(private val call: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Passes the whole response on. The caller, not this class, inspects its execution flag.
         */
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * 删除组织成员回调
     */
    class RemoveTeamMemberCallback(private val call: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Same forwarding as for updates. Judging the response's success flag is left to the
         * caller.
         */
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * 添加组织成员回调
     */
    class AddTeamMemberCallback(private val call: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Forwards the add result unchanged. TeamMemberAddViewModel decides between success and
         * the server's message.
         */
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }
}
