/*
 * Loads, binds and unbinds the express companies a station uses for sending parcels, and mirrors
 * them into a local cache as category 1 entries. Paged loads use the repository's callback API.
 * stationExpressList pushes one page at a time to expressCompanyLiveData and appends it to the
 * cache. requestAllStationExpressList turns the callback into a suspend loop that gathers every
 * page and then replaces the cache. Binding reloads page 1 after success, and unbinding deletes
 * the cached entry and emits the list position. Loading, empty, content and toast states are
 * reported through the base view model's send methods.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.post.AddStationExpressDTO
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpressCompanyPostViewModel : BaseViewModel() {

    private val repository: PostExpressRepository by lazy { PostExpressRepository() }

    /**
     * Receives each page fetched by stationExpressList, with localNowPage set to the requested
     * page so observers can tell page 1 from later pages.
     */
    val expressCompanyLiveData: MutableLiveData<PostExpressCompanyInfo> by lazy { MutableLiveData() }

    /**
     * Emits the adapter position passed to removeExpressCompany once the server confirms the
     * unbind.
     */
    val deleteSuccessLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    val addCompanySuccessLiveData: MutableLiveData<PostExpressCompanyInfo.Data> by lazy { MutableLiveData() }

    /**
     * Adapts one page request to a suspended coroutine: the response resumes the continuation with
     * either the page's items or an exception.
     */
    private class ExpressCompanyPageCallback(
        private val continuation: Continuation<List<PostExpressCompanyInfo.Data>>,
        private val page: Int
    ) : HttpCallback<PostExpressCompanyInfo>() {

        override fun onSuccess(t: PostExpressCompanyInfo) {
            t.localNowPage = page
            // A null listData resumes with an empty list, which the paging loop treats as the last
            // page.
            continuation.resume(t.listData ?: ArrayList())
        }

        override fun onError(code: Int, errorMsg: String) {
            // Errors resume with an exception instead of never resuming, so the paging loop ends
            // rather than suspending forever.
            continuation.resumeWithException(IOException(errorMsg))
        }
    }

    /**
     * With clear true, the existing category 1 rows are deleted first, so the cache then holds
     * exactly the given list; with clear false, the list is added to the rows already there.
     */
    internal fun saveSendExpressCompanyCache(list: List<PostExpressCompanyInfo.Data>?, clear: Boolean = true) {
        try {
            if (clear) {
                ExpressCompanyDaoManager.deleteByType(1)
            }
            if (list != null && list.isNotEmpty()) {
                val expressCompanies = ArrayList<ExpressCompany>()
                for (data in list) {
                    val company = ExpressCompany()
                    // The cache id is the express id with the digit 1 appended as text, e.g.
                    // expressId "25" gives 251; a non-numeric id throws here, and because
                    // insertion happens after the loop, none of the list is inserted.
                    company.id = (data.expressId + "1").toLong()
                    company.expressId = data.expressId
                    company.expressName = data.expressName
                    company.category = 1 // 寄件
                    company.isFaceSheet = data.isSetElectronicAccount
                    company.logoUrl = data.logoURL
                    expressCompanies.add(company)
                }
                ExpressCompanyDaoManager.insertExpress(expressCompanies)
            }
        } catch (e: Exception) {
            // Any database or parse failure is only printed, so callers are not told that the
            // cache write failed.
            e.printStackTrace()
        }
    }

    // region=============================绑定取消绑定快递公司=========================

    /**
     * 绑定快递公司
     */
    fun addExpressCompany(expressCompanyId: String) {
        // An empty id stops before any request is made and only shows a toast.
        if (expressCompanyId.isEmpty()) {
            sendShowToastMessage("请选择快递公司")
            return
        }
        sendShowLoadingDialogMessage()
        val dto = AddStationExpressDTO().apply {
            expressId = expressCompanyId
            isPostOrder = true
        }
        repository.addStationExpress(dto, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    sendShowToastMessage("保存成功")
                    // Reloads page 1 so the new binding appears, which also shows the loading view
                    // again.
                    stationExpressList()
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
     * 移除快递公司
     */
    fun removeExpressCompany(position: Int, expressCompanyId: String, type: Int) {
        sendShowLoadingDialogMessage()
        repository.removeStationExpressSet(expressCompanyId, type, object :
            HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server message is shown whether or not the unbind succeeded.
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    // 删除缓存
                    ExpressCompanyDaoManager.deletePostExpress(expressCompanyId)
                    // Posted after the cache delete so observers can drop the row at that
                    // position.
                    deleteSuccessLiveData.value = position
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
    // endregion


    suspend fun requestAllStationExpressList() {
        sendShowLoadingViewMessage()

        // 循环分页读取
        var page = 1
        val resultDatas = ArrayList<PostExpressCompanyInfo.Data>()
        // The loop ends when a page comes back empty. A request error stops paging and leaves
        // the cache untouched.
        while (page > 0) {
            // Each iteration suspends until the callback for that page resumes, so pages are
            // fetched one after another, never in parallel.
            val collection = try {
                suspendCoroutine<List<PostExpressCompanyInfo.Data>> { continuation ->
                    repository.getExpressCompanyPage(page, ExpressCompanyPageCallback(continuation, page))
                }
            } catch (e: IOException) {
                sendDismissDialogMessage()
                return
            }
            if (collection.isEmpty()) {
                break
            }
            // Example: pages 1 and 2 return 20 and 5 items and page 3 is empty, so 25 items are
            // collected and page stops at 3.
            resultDatas += collection
            page++
        }

        // The cache replace runs on a background dispatcher, and the dialog is dismissed without
        // waiting for the write to finish.
        viewModelScope.launch(Dispatchers.Default) {
            saveSendExpressCompanyCache(resultDatas, true)
        }
        sendDismissDialogMessage()
    }

    /**
     * 绑定快递公司列表
     */
    fun stationExpressList(page: Int = 1) {
        // Only the first page shows the full loading view; later pages load behind the content
        // already shown.
        if (page == 1) sendShowLoadingViewMessage()
        repository.getExpressCompanyPage(page, object : HttpCallback<PostExpressCompanyInfo>() {
            override fun onSuccess(t: PostExpressCompanyInfo) {
                t.localNowPage = page
                sendDismissDialogMessage()
                if (page == 1) {
                    // The empty view is chosen only for an empty first page; an empty later page
                    // still shows content, so earlier rows stay visible.
                    if (t.listData.isNullOrEmpty()) {
                        sendShowEmptyViewMessage()
                    } else {
                        sendShowContentMessage()
                    }
                } else {
                    sendShowContentMessage()
                }
                expressCompanyLiveData.value = t

                viewModelScope.launch(Dispatchers.Default) {
                    // clear is false here, so each page is added to the cached rows rather than
                    // replacing them.
                    saveSendExpressCompanyCache(t.listData, false)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                // Errors fall back to the content view and a toast, and expressCompanyLiveData is
                // not updated.
                sendShowContentMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
