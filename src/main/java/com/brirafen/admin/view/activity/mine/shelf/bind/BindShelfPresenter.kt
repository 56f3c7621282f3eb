/*
 * Sends the shelf-box requests behind the bind-shelf screen: checking a shelf number, unbinding a
 * shelf by id, listing bound shelves and saving their sort order. Each method starts from the
 * user's request parameters from UserGuard and adds its own fields. It then builds the body with
 * the device id, passes the API call through HttpApiHelper.handleResponse and subscribes one of
 * the nested observers. Each observer passes the success value, or the error code and message,
 * unchanged to the DataCallback the caller supplied.
 */
package com.brirafen.admin.view.activity.mine.shelf.bind

import android.content.Context
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.shelfbox.BindGoodsShelfListInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxSortDTO
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Releasable

class BindShelfPresenter(context: Context) : BasePresenter(context), Releasable {

    /**
     * Sends the shelf number under the key ShelfNo, and ShelfNoCallback hands the boolean response
     * to onRequestCallBack.
     */
    fun checkShelfNo(shelfNo: String, onRequestCallBack: DataCallback<ResponseBooleanBean>) {
        val requestParams = UserGuard.getRequestParams(context)
        requestParams["ShelfNo"] = shelfNo
        val requestBody = RequestParams.buildBody(requestParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.addKernelShelfBoxList(requestBody)
        ).subscribe(ShelfNoCallback(onRequestCallBack))
    }

    /**
     * The Long id goes out as its decimal string, so 42 becomes "42" under the key Id.
     */
    fun unbindShelf(id: Long, onRequestCallBack: DataCallback<ResponseBooleanBean>) {
        val requestParams = UserGuard.getRequestParams(context)
        requestParams["Id"] = id.toString()
        val requestBody = RequestParams.buildBody(requestParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.deleteKernelShelfBox(requestBody)
        ).subscribe(UnbindShelfCallback(onRequestCallBack))
    }

    /**
     * Adds no fields of its own, so only the common user parameters are sent, and the returned
     * list reaches the caller as is.
     */
    fun loadBindGoodsShelves(onRequestCallBack: DataCallback<List<BindGoodsShelfListInfo>>) {
        val requestParams = UserGuard.getRequestParams(context)
        val requestBody = RequestParams.buildBody(requestParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.listKernelShelfBoxes(requestBody)
        ).subscribe(BindGoodsShelfListCallback(onRequestCallBack))
    }

    /**
     * Sends the id and shelfSort of each shelf in the order of data, so shelfSort must already
     * hold the new order. An empty list still sends a request with an empty ShelfSortLists.
     */
    fun saveShelfSorts(
        data: List<BindGoodsShelfListInfo>,
        onRequestCallBack: DataCallback<ResponseBooleanBean>
    ) {
        val requestParams = UserGuard.getRequestParams(context)
        // Copied into a HashMap<String, Any> because ShelfSortLists is a list, not a plain value. So
        // this call sends the signed map itself rather than a RequestParams.buildBody body.
        val requestMap = HashMap<String, Any>()
        for ((key, value) in requestParams) {
            requestMap[key] = value
        }
        // One DTO per shelf, and no other fields of BindGoodsShelfListInfo are sent.
        val dtoList = mutableListOf<ShelfBoxSortDTO>()
        data.forEach { shelf ->
            val sortDTO = ShelfBoxSortDTO().apply {
                id = shelf.id
                shelfSort = shelf.shelfSort
            }
            dtoList.add(sortDTO)
        }
        requestMap["ShelfSortLists"] = dtoList
        val mainApi = HttpApiHelper.getInstance().mainApi
        // Signs the request map in place; the map itself is sent
        RequestSigner.sign(
            requestMap,
            UserGuard.getDeviceId()
        )
        HttpApiHelper.handleResponse(
            mainApi.modifyKernelShelfBox(requestMap)
        ).subscribe(SaveSortCallback(onRequestCallBack))
    }

    /**
     * Adapts ApiErrorObserver to DataCallback. The four nested observers have the same body and
     * differ only in their response type.
     */
    class ShelfNoCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    class UnbindShelfCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class BindGoodsShelfListCallback(private val callback: DataCallback<List<BindGoodsShelfListInfo>>) :
        ApiErrorObserver<List<BindGoodsShelfListInfo>>() {
        override fun onSuccess(response: List<BindGoodsShelfListInfo>) {
            callback.onSuccess(response)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class SaveSortCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * The presenter holds no state of its own beyond the context given to BasePresenter.
     */
    override fun release() {

    }
}
