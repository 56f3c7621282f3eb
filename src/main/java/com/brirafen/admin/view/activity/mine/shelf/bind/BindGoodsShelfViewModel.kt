/*
 * Runs add, list, delete and sort requests through BindShelfPresenter and reports the results to a
 * BindGoodsShelfView. init must be called first, because until then every call does nothing. The
 * three write requests follow one pattern: show a loading dialog, dismiss it on either outcome,
 * toast the message, and call the view only when isExcuteResult is true. The list request reports
 * both outcomes, passing an empty list on error.
 */
package com.brirafen.admin.view.activity.mine.shelf.bind

import android.content.Context
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.shelfbox.BindGoodsShelfListInfo
import com.brirafen.basic.core.mvvm.BaseViewModel

class BindGoodsShelfViewModel : BaseViewModel() {
    private var model: BindShelfPresenter? = null
    private var view: BindGoodsShelfView? = null
    fun init(context: Context, view: BindGoodsShelfView?) {
        model = BindShelfPresenter(context)
        this.view = view
    }


    /**
     * 绑定货架号
     * @param goodsShelfNumber 货架号
     * @param emptyHint 货架号为空时的提示
     */
    fun addGoodsShelfNumber(goodsShelfNumber: String, emptyHint: String) {
        // Empty input stops before any request and toasts the supplied hint. The caller has
        // already trimmed the text.
        if (goodsShelfNumber.isEmpty()) {
            sendShowToastMessage(emptyHint)
            return
        }
        sendShowLoadingDialogMessage()
        model?.checkShelfNo(goodsShelfNumber, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server message is toasted whether or not the bind succeeded, but only a true
                // result triggers onShelfAdded.
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    view?.onShelfAdded()
                }
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }
        })
    }

    /**
     * A property whose getter starts a new request each time it is read. No loading dialog is
     * shown here, because the screen's refresh spinner covers this request.
     */
    val bindGoodsShelfData: Unit
        get() {
            model?.loadBindGoodsShelves(object : DataCallback<List<BindGoodsShelfListInfo>> {
                override fun onSuccess(t: List<BindGoodsShelfListInfo>) {
                    view?.showShelfList(true, t)
                }

                // A failure still calls showShelfList so that the screen can stop its spinner.
                override fun onError(code: Int, msg: String?) {
                    sendShowToastMessage(msg)
                    view?.showShelfList(false, ArrayList())
                }
            })
        }

    /**
     * 删除绑定的货架号
     * @param id 货架号记录 id
     * @param position 列表位置
     */
    fun deleteShelfBoxNumberById(id: Long, position: Int) {
        sendShowLoadingDialogMessage()
        model?.unbindShelf(id, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    // position is passed back unchanged, and the screen removes that row, so the
                    // index must still match when the response arrives.
                    view?.onShelfDeleted(position)
                }
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }
        })
    }

    /**
     * 保存排序结果
     * @param list 排序后的货架号列表
     */
    fun sortShelfBoxNumber(list: List<BindGoodsShelfListInfo>) {
        sendShowLoadingDialogMessage()
        // list carries the shelfSort values assigned by the adapter's commitSort.
        model?.saveShelfSorts(list, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    view?.onSortUpdated()
                }
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                sendShowToastMessage(msg)
            }
        })
    }
}
