/*
 * Loads the label tree for a label detail view: it sends UserGuard's base user parameters to a
 * LabelRemote model and passes the returned LabelParentBean to the view. The class is open, so
 * subclasses inherit loadLabels and createModel, and they can override both.
 */
package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.LabelContract
import app.express.contract.LabelDetailView
import app.express.contract.LabelListView
import app.data.repo.LabelRemote
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

open class LabelPresenter(context: Context) : BasePresenter<LabelDetailView, LabelContract>(context)
        , LabelListView {
    override fun loadLabels() {
        if (isViewAttached) {
            // showMessage gets null here, where other presenters pass an empty string, and both
            // callbacks end the loading with hideLoading.
            view.showMessage(null)
            val params = UserGuard.getBaseParamsHaveUserInfo(context)
            model.requestLabels(params, object : HttpCallback<LabelParentBean>() {
                override fun onSuccess(t: LabelParentBean) {
                    if (isViewAttached) {
                        view.hideLoading()
                        view.showLabel(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        // Errors only toast, so the view keeps whatever labels it already shows.
                        ToastUtils.showNonEmpty(context, errorMsg)
                    }
                }

            })
        }
    }

    override fun createModel(): LabelContract {
        return LabelRemote(context)
    }
}
