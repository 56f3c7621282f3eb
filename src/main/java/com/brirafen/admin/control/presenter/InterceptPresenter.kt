/*
 * Saves, deletes and pages intercept records through an UploadRepository model, sending each
 * method's key field with the base request params and the user token. Every call first shows
 * loading. Every callback, on success or error, calls showSaveSuccess before anything else, so
 * that call ends each request whatever the outcome. Callbacks do nothing once the view is
 * detached. Failures are reported differently per method: save reports through the view, while
 * delete and list use toasts.
 */
package com.brirafen.admin.control.presenter

import android.content.Context

import com.brirafen.admin.db.bean.InterceptBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

import app.data.repo.UploadRepository
import app.express.contract.InterceptContract
import app.express.contract.InterceptView
import app.express.contract.ListRefreshView

class InterceptPresenter(context: Context) :
    BasePresenter<InterceptView, InterceptContract>(
        context
    ), ListRefreshView<InterceptView> {
    override fun createModel(): InterceptContract? {
        return UploadRepository(context)
    }

    /**
     * Sends ExpressNo to saveIntercept; a false result shows a fixed error text rather than a
     * server message.
     */
    override fun showName(expressNo: String) {
        view.showLoading()
        val map = UserGuard.getRequestParams(context)
        map["ExpressNo"] = expressNo
        model.saveIntercept(
            map, UserGuard.getToken(),
            object : HttpCallback<ResponseBooleanBean>() {
                public override fun onSuccess(statisticsBean: ResponseBooleanBean) {
                    if (isViewAttached) {
                        // This runs for both flag values; the flag then picks either success or
                        // the fixed failure text.
                        view.showSaveSuccess()
                        if (statisticsBean.isExcuteResult) {
                            view.showSuccess()
                        } else {
                            view.showErrorMessage("添加失败")
                        }
                    }
                }

                public override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.showSaveSuccess()
                        view.showErrorMessage(errorMsg)
                    }
                }
            }
        )
    }

    /**
     * Sends Id to deleteIntercept; a false result is shown as a toast, not through the view.
     */
    override fun showAddress(id: String) {
        view.showLoading()
        val map = UserGuard.getRequestParams(context)
        map["Id"] = id
        model.deleteIntercept(
            map, UserGuard.getToken(),
            object : HttpCallback<ResponseBooleanBean>() {
                public override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        // Same order as in showName, but a false flag produces only a toast and no
                        // view error call.
                        view.showSaveSuccess()
                        if (t.isExcuteResult) {
                            view.showDeleteSuccess()
                        } else {
                            ToastUtils.showNotNull(context, "删除失败")
                        }
                    }
                }

                public override fun onError(code: Int, errorMsg: String) {
                    // errorMsg is toasted directly, unlike the fixed text used when the flag is
                    // false.
                    if (isViewAttached) {
                        view.showSaveSuccess()
                        ToastUtils.showNotNull(context, errorMsg)
                    }
                }
            }
        )
    }

    override fun showPhone(search: String) {
        view.showLoading()
        val map = UserGuard.getRequestParams(context)
        map["ExpressNo"] = search
        // Page comes from view.getInterceptReason(), and each page asks for at most 15 records.
        // The search text goes in under ExpressNo, the same key that showName uses.
        map["Page"] = view.getInterceptReason()
        map["Size"] = "15"
        model.requestIntercepts(map, UserGuard.getToken(),
            object : HttpCallback<InterceptBean>() {
                public override fun onSuccess(statisticsBean: InterceptBean) {
                    if (isViewAttached) {
                        view.showSaveSuccess()
                        view.showIntercept(statisticsBean)
                    }
                }

                public override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.showSaveSuccess()
                        // Only the error path switches the list to its empty view, in addition to
                        // the toast; success never calls it.
                        view.showEmptyView()
                        ToastUtils.showNotNull(context, errorMsg)
                    }
                }
            }
        )
    }
}
