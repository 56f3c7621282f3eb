/*
 * Loads and deletes the two kinds of post-express price lists, box and normal, through
 * PostExpressRepository, and hands the results to the view through LiveData. Each public method
 * follows the same path: it shows the loading dialog, calls the repository with an HttpCallback,
 * and dismisses the dialog on both success and error. Fetched lists go to their own LiveData. Both
 * delete methods report to the one shared deleteSuccessLiveData, so its observer cannot tell which
 * mode a deletion came from.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class ItemViewModel : BaseViewModel() {
    /**
     * Created on first use, so a ViewModel that never makes a request never builds a repository.
     */
    private val repository by lazy { PostExpressRepository() }

    val postExpressPriceByNormalLiveData by lazy { MutableLiveData<List<PostExpressPriceByNormalInfo>>() }

    val postExpressPriceByBoxLiveData by lazy { MutableLiveData<List<PostExpressPriceByBoxInfo>>() }

    /**
     * Holds the caller's position value unchanged, and it is set only when the server reports the
     * delete succeeded.
     */
    val deleteSuccessLiveData by lazy { MutableLiveData<Int>() }

    /**
     * 按柜模式删除价格
     */
    fun deletePostExpressPriceByBox(position: Int, expressId: String, index: Int, id: Long, type: Int) {
        sendShowLoadingDialogMessage()
        // Box-mode removal is keyed only by id and type; expressId and index are not sent.
        repository.removePostFeeExtend(
            id,
            type,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    // The server message is toasted whether or not the delete succeeded, so a
                    // refusal still reaches the user even though no position is emitted.
                    sendShowToastMessage(t.excuteMsg)
                    if (t.isExcuteResult) deleteSuccessLiveData.value = position

                }

                // The error code is ignored and only the message is shown; dismissing first keeps
                // the dialog from staying open after a failure.
                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * 按格口模式删除价格
     */
    fun deletePostExpressPriceByNormal(position: Int, expressId: String, type: Int, id: Long) {
        sendShowLoadingDialogMessage()
        // Normal mode goes through a different repository call that also takes expressId.
        repository.updatePostFeeState(
            expressId,
            type,
            id,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(t.excuteMsg)
                    if (t.isExcuteResult) deleteSuccessLiveData.value = position
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * 按柜模式获取价格列表
     */
    fun getPostExpressPriceByBoxList(expressId: String, type: Int) {
        sendShowLoadingDialogMessage()
        repository.getPriceByBoxList(
            expressId,
            type,
            object : HttpCallback<MutableList<PostExpressPriceByBoxInfo>>() {
                override fun onSuccess(t: MutableList<PostExpressPriceByBoxInfo>) {
                    sendDismissDialogMessage()
                    // Replaces the whole observed list, so observers should redraw rather than
                    // merge.
                    postExpressPriceByBoxLiveData.value = t
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * 格口模式获取价格列表
     */
    fun getPostExpressPriceByNormalList(expressId: String, type: Int) {
        sendShowLoadingDialogMessage()
        repository.getPriceByNormalList(
            expressId,
            type,
            object : HttpCallback<MutableList<PostExpressPriceByNormalInfo>>() {
                override fun onSuccess(t: MutableList<PostExpressPriceByNormalInfo>) {
                    sendDismissDialogMessage()
                    postExpressPriceByNormalLiveData.value = t
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }
}
