/*
 * Builds a verify request from the base request params plus one group of extra params chosen by
 * position. It sends the request through the CellParamsRepo model made in createModel and turns
 * the boolean reply into a view update. A view must be attached when scrollToPosition runs,
 * because params are read from it before the request goes out. A true result resets the filter,
 * while a false result or an error shows the returned message.
 */
package com.brirafen.admin.control.presenter

import android.content.Context

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

import app.data.repo.CellParamsRepo
import app.express.contract.CustomerVerifyContract
import app.express.contract.FilterParamsView
import app.express.contract.ScrollPositionView

class BatchSubmitPresenter(context: Context) : BasePresenter<FilterParamsView, CustomerVerifyContract>(
    context
), ScrollPositionView<FilterParamsView> {
    override fun createModel(): CustomerVerifyContract? {
        return CellParamsRepo(context)
    }

    override fun scrollToPosition(position: Int) {
        val param = UserGuard.getRequestParams(context)
        // Each position adds its own group of request params
        when (position) {
            // A position outside 0..3 matches no branch, so the request carries only the base
            // params.
            0 -> param.putAll(view.getFilterParams())
            1 -> param.putAll(view.getSearchParams())
            2 -> param.putAll(view.getSortParams())
            3 -> param.putAll(view.getPageParams())
        }
        view.showMessage("")
        model.requestVerify(param, object : HttpCallback<ResponseBooleanBean>() {
            public override fun onSuccess(t: ResponseBooleanBean) {
                // Replies can arrive after the view detaches, and this check skips every view call
                // then.
                if (isViewAttached) {
                    view.hideLoading()
                    if (t.isExcuteResult) {
                        view.resetFilter()
                    } else {
                        view.showFilterResult(t.excuteMsg)
                    }
                }
            }

            public override fun onError(code: Int, errorMsg: String) {
                if (isViewAttached) {
                    view.hideLoading()
                    view.showFilterResult(errorMsg)
                }
            }
        })
    }
}
