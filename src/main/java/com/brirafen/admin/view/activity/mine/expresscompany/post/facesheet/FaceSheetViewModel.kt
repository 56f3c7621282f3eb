/*
 * Connects the face sheet screens to PostExpressRepository. Each public method shows the loading
 * dialog, makes one repository request through an HttpCallback, and dismisses the dialog when
 * either callback runs. Successful results are pushed into LiveData fields that the screen
 * observes. Failures only show the error text as a toast and leave every LiveData as it was. The
 * only other state kept is pddConfigInfo, a cached config that loadPddConfigInfo fills on its
 * first success and reuses after that.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.facesheet

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicAccountDetailInfo
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicConfigBean
import com.brirafen.admin.db.bean.expresscompany.post.PddConfigInfo
import com.brirafen.admin.db.bean.expresscompany.post.PddWebAuthInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import java.util.HashMap

class FaceSheetViewModel : BaseViewModel() {
    /**
     * Built on first use, so one repository instance serves every request this view model makes.
     */
    private val repository by lazy { PostExpressRepository() }
    /**
     * The cache that loadPddConfigInfo reads and writes; it stays null until a config request
     * succeeds or something outside sets it, since it is public.
     */
    var pddConfigInfo: PddConfigInfo? = null

    val electronicAccountDetailInfoLiveData by lazy { MutableLiveData<ElectronicAccountDetailInfo>() }
    val electronicConfigLiveData by lazy { MutableLiveData<ElectronicConfigBean>() }
    /**
     * Shared by addFaceSheet and updateFaceSheet; it is only ever set to true, and only when the
     * server reports a successful result.
     */
    val operateSuccessLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Shared by both cancel methods, so an observer cannot tell which one finished.
     */
    val cancelSuccessLiveData by lazy { MutableLiveData<Boolean>() }

    val pddConfigInfoLiveData by lazy { MutableLiveData<PddConfigInfo>() }
    /**
     * Fed by both getNewWebAuthInfo and getPddWebAuthInfo.
     */
    val pddWebAuthInfoLiveData by lazy { MutableLiveData<PddWebAuthInfo>() }

    fun getElectronicAccountDetail(expressCompanyId: String) {
        sendShowLoadingDialogMessage()
        repository.getElectronicAccountDetail(expressCompanyId, object : HttpCallback<ElectronicAccountDetailInfo>() {
            override fun onSuccess(t: ElectronicAccountDetailInfo) {
                sendDismissDialogMessage()
                electronicAccountDetailInfoLiveData.value = t
            }

            // The error code is ignored here and in every other callback; only the message reaches
            // the user.
            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getElectronicConfig(expressCompanyId: String, expressName: String) {
        sendShowLoadingDialogMessage()
        repository.getElectronicConfig(expressCompanyId, expressName, object : HttpCallback<ElectronicConfigBean>() {
            override fun onSuccess(t: ElectronicConfigBean) {
                sendDismissDialogMessage()
                electronicConfigLiveData.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun addFaceSheet(params: HashMap<String, String>) {
        sendShowLoadingDialogMessage()
        repository.submitForm(params, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server message is shown whether the result succeeded or failed, unlike
                // updateFaceSheet, which shows fixed text instead on success.
                sendShowToastMessage(t.excuteMsg)
                // A response that arrives but reports failure leaves operateSuccessLiveData
                // unchanged, so the screen gets nothing but the toast.
                if (t.isExcuteResult) {
                    operateSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun updateFaceSheet(params: HashMap<String, String>) {
        sendShowLoadingDialogMessage()
        // Uses submitParams, while adding uses submitForm; both take the same kind of map.
        repository.submitParams(params, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // On success a fixed toast is shown instead of the server message; the server
                // message is used only to explain a failure.
                if (t.isExcuteResult) {
                    sendShowToastMessage("修改成功")
                    operateSuccessLiveData.value = true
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

    fun cancelNewFaceSheetAuth(expressId: String, companyId: Int) {
        sendShowLoadingDialogMessage()
        // companyId is passed as an Int here, while the other requests use String ids.
        repository.setExpressNoType(expressId, companyId, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    cancelSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun cancelPddFaceSheetAuthCancel(expressId: String) {
        sendShowLoadingDialogMessage()
        repository.fetchExpressStatus(expressId, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    cancelSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    // Publishes the cached config if present, otherwise loads and caches it
    fun loadPddConfigInfo() {
        // Copied into a local so the null check smart-casts; a mutable member property cannot be
        // smart-cast.
        val pddConfigInfo = pddConfigInfo
        if (pddConfigInfo != null) {
            // Publishing the cached value sets the LiveData again, so observers fire even though
            // no request is made.
            pddConfigInfoLiveData.value = pddConfigInfo
        } else {
            sendShowLoadingDialogMessage()
            repository.getPddConfig(object : HttpCallback<PddConfigInfo>() {
                override fun onSuccess(t: PddConfigInfo) {
                    sendDismissDialogMessage()
                    pddConfigInfoLiveData.value = t
                    // The cache is written only on success, so after an error the next call
                    // requests the config again.
                    this@FaceSheetViewModel.pddConfigInfo = t
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
        }
    }

    fun getNewWebAuthInfo(expressId: String, type: Int) {
        sendShowLoadingDialogMessage()
        repository.getPddWebAuth(expressId, type, object : HttpCallback<PddWebAuthInfo>() {
            override fun onSuccess(t: PddWebAuthInfo) {
                sendDismissDialogMessage()
                // The message is toasted only when it is not empty, and the info is published
                // whether or not a message came with it.
                if (!t.Message.isNullOrEmpty()) sendShowToastMessage(t.Message)
                pddWebAuthInfoLiveData.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getPddWebAuthInfo(expressId: String) {
        sendShowLoadingDialogMessage()
        repository.getPddWebAuthByExpress(expressId, object : HttpCallback<PddWebAuthInfo>() {
            override fun onSuccess(t: PddWebAuthInfo) {
                sendDismissDialogMessage()
                // Handled the same way as getNewWebAuthInfo, but the request is keyed by expressId
                // alone, with no type.
                if (!t.Message.isNullOrEmpty()) sendShowToastMessage(t.Message)
                pddWebAuthInfoLiveData.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
