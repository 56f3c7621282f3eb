/*
 * Reads and changes a switch state through GoodsShelfSettingRepository and reports the results to
 * a GoodsShelfSettingView. Each request first calls showMessage with an empty string, and each
 * callback calls hideLoading before it reports anything. setSwitchState keeps the on-screen switch
 * in line with the server: when the change is rejected or fails, it sets the switch to the
 * opposite of the requested state.
 */
package com.brirafen.admin.view.activity.mine.shelf

import android.content.Context
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxSwitchInfo
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Presenter

/**
 * 智能柜开关状态查询与设置
 */
class ShelfBoxSwitchPresenter(context: Context) : BasePresenter<GoodsShelfSettingView?, GoodsShelfSettingRepository?>(context), Presenter<GoodsShelfSettingView?> {

    /**
     * Builds the repository that both switch calls below go through.
     */
    override fun createModel(): GoodsShelfSettingRepository {
        return GoodsShelfSettingRepository(context)
    }

    fun loadSwitchInfo() {
        view?.showMessage("")
        model?.getSwitchInfo(object : DataCallback<ShelfBoxSwitchInfo> {
            override fun onSuccess(t: ShelfBoxSwitchInfo) {
                view?.hideLoading()
                view?.showSwitchInfo(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.hideLoading()
                view?.onResult(0, errorMsg)
            }
        })
    }

    fun setSwitchState(isSwitchOn: Boolean) {
        view?.showMessage("")
        model?.setSwitchStatus(isSwitchOn, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                view?.hideLoading()
                // A response that arrives with isExcuteResult false counts as a rejection. For
                // example, requesting true shows excuteMsg and leaves the switch at false.
                if (!t.isExcuteResult) {
                    view?.showError(t.excuteMsg)
                    view?.setSwitchOn(!isSwitchOn)
                } else {
                    view?.setSwitchOn(isSwitchOn)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.hideLoading()
                view?.onResult(0, errorMsg)
                // A failed request also reverts the switch, so the view never shows a state that
                // was not saved.
                view?.setSwitchOn(!isSwitchOn)
            }
        })
    }

}
