/*
 * Sends this screen's SMS template and message requests to the server and hands each outcome back
 * through a callback. Every method takes the same path. The caller's params and token go through
 * RequestParams.buildBody into a request body, and that body goes to one mainApi call.
 * HttpApiHelper.handleResponse wraps the result, and an ApiErrorObserver subscribes to it and
 * forwards onSuccess and onError unchanged to the caller's callback. The class keeps no state, so
 * the methods can be called in any order. They differ only in endpoint, result type, and whether
 * the callback is a DataCallback or an HttpCallback.
 */
package com.brirafen.admin.view.activity.mine.notice.sms.api

import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.ShortMessageBean
import com.brirafen.admin.db.bean.TagsBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class SmsRepository {

    /**
     * Nothing here adds a template id, so the caller must put it into params, as the view model
     * does with MsgTemplateId.
     */
    fun removeModel(params: MutableMap<String, String>,
                          token: String,
                         onCall: DataCallback<ResponseBooleanBean>) {
        // The token is given to buildBody together with params rather than being sent on its own,
        // and every key the caller placed in the map is part of this call.
        val requestBody = RequestParams.buildBody(params, token)
        // The method returns nothing, so the server's answer reaches the caller only through
        // onCall.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.removeModel(requestBody))
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                    onCall.onSuccess(responseBooleanBean)
                }

                // The code and message are passed on untouched, and there is no retry or local
                // handling at this level.
                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }

    /**
     * This has the same request shape as removeModel, so the template to change is chosen only by
     * the keys the caller put in params.
     */
    fun setDefaultModel(params: MutableMap<String, String>,
                        token: String,
                        onCall: DataCallback<ResponseBooleanBean>) {
        val requestBody = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.setDefaultModel(requestBody))
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                    onCall.onSuccess(responseBooleanBean)
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }

    /**
     * The tag list is handed to onCall as received, with no sorting or filtering.
     */
    fun getTagList(params: MutableMap<String, String>,
                          token: String,
                          onCall: DataCallback<List<TagsBean>>) {
        val requestBody = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getTagList(requestBody))
            .subscribe(object : ApiErrorObserver<List<TagsBean>>() {
                override fun onSuccess(tagsList: List<TagsBean>) {
                    onCall.onSuccess(tagsList)
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }

    /**
     * This method and getModelList take an HttpCallback, which callers extend as a class with
     * object : HttpCallback<...>(). The other methods take a DataCallback, which callers implement
     * without a constructor call.
     */
    fun clearAll(params: MutableMap<String, String>,
                 token: String,
                 onCall: HttpCallback<ResponseBooleanBean>) {
        val requestBody = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.clearAllFail(requestBody))
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                    onCall.onSuccess(responseBooleanBean)
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }

    /**
     * The view model's getSMSModelList is the caller that turns this result into LiveData.
     */
    fun getModelList(params: MutableMap<String, String>,
                 token: String,
                 onCall: HttpCallback<List<ShortMessageBean>>) {
        val requestBody = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getSMSModelList(requestBody))
            .subscribe(object : ApiErrorObserver<List<ShortMessageBean>>() {
                override fun onSuccess(messageBeen: List<ShortMessageBean>) {
                    onCall.onSuccess(messageBeen)
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }

    /**
     * Which entries are affected depends entirely on the params the caller supplies.
     */
    fun markRead(params: MutableMap<String, String>,
                                 token: String,
                                 onCall: DataCallback<ResponseBooleanBean>) {
        val requestBody = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.markRead(requestBody))
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                    onCall.onSuccess(responseBooleanBean)
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }

    /**
     * This returns the same ShortMessageBean type as getModelList, but from a different endpoint
     * and through a DataCallback.
     */
    fun getMessageList(params: MutableMap<String, String>,
                     token: String,
                     onCall: DataCallback<List<ShortMessageBean>>) {
        val requestBody = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getMessageList(requestBody))
            .subscribe(object : ApiErrorObserver<List<ShortMessageBean>>() {
                override fun onSuccess(messageBeen: List<ShortMessageBean>) {
                    onCall.onSuccess(messageBeen)
                }

                override fun onError(code: Int, errorMsg: String) {
                    onCall.onError(code, errorMsg)
                }
            })
    }
}
