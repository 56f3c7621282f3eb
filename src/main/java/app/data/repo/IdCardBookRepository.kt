/*
 * Sends identity-card book requests to the server and passes each outcome to a caller-supplied
 * DataCallback. Every public method follows one path. RequestParams.buildBody turns the parameter
 * map and token into a request. The matching mainApi call is passed through
 * HttpApiHelper.handleResponse, and a private ApiErrorObserver subclass subscribes to the result.
 * Each observer only forwards onSuccess and onError unchanged, so results and error codes reach
 * the caller exactly as the observer base delivers them.
 */
package app.data.repo

import android.content.Context
import app.express.contract.IdCardBookContract
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.IDCardBookBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseRepository

class IdCardBookRepository(context: Context) : BaseRepository(context), IdCardBookContract {
    /**
     * The caller supplies the token, and nothing here reads a stored session, so whatever token is
     * passed is what buildBody receives.
     */
    override fun updateIdCard(param: Map<String, String>, token: String, callback: DataCallback<ResponseBooleanBean>) {
        val request = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.updateIdCard(request))
            .subscribe(AddCallback(callback))
    }

    override fun loadIdCards(param: Map<String, String>, token: String, callback: DataCallback<List<IDCardBookBean>>) {
        val request = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getIdCardList(request))
            .subscribe(ListCallback(callback))
    }

    override fun deleteIdCard(param: Map<String, String>, token: String, callback: DataCallback<ResponseBooleanBean>) {
        val request = RequestParams.buildBody(param, token)
        // UpdateCallback, SaveCallback and AddCallback have identical bodies, so the choice of
        // observer for a request does not change what the caller gets.
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.deleteIdCard(request))
            .subscribe(UpdateCallback(callback))
    }

    override fun saveIdCard(param: Map<String, String>, token: String, callback: DataCallback<ResponseBooleanBean>) {
        val request = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.saveIdCard(request))
            .subscribe(SaveCallback(callback))
    }

    private class SaveCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(headDataBean: ResponseBooleanBean) {
            callback.onSuccess(headDataBean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class UpdateCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(headDataBean: ResponseBooleanBean) {
            callback.onSuccess(headDataBean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class AddCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(headDataBean: ResponseBooleanBean) {
            callback.onSuccess(headDataBean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * Whatever list the base observer hands over, empty or not, is forwarded without copying or
     * filtering.
     */
    private class ListCallback(private val callback: DataCallback<List<IDCardBookBean>>) :
        ApiErrorObserver<List<IDCardBookBean>>() {
        override fun onSuccess(headDataBean: List<IDCardBookBean>) {
            callback.onSuccess(headDataBean)
        }


        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * The class keeps no fields of its own, so there is nothing to free, and it does not cancel
     * subscriptions already made.
     */
    override fun release() {
    }
}
